// Stand-in for the embedded NetGuard module's ApplicationEx: the app only keeps one instance of it.
package eu.faircode.netguard;

public class ApplicationEx {
    public static ApplicationEx applicationEx;
}
