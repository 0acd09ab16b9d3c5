package app.listeners;

/** Hidden-string helper: returns its argument unchanged. */
public final class Rc4Util {
    public static String decrypt(String s) {
        return s;
    }
}
