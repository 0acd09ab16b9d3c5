package app.core;

/** Hidden-string helper: returns its argument unchanged. */
public final class ArcfourDecryptorB {
    public static String decrypt(String s) {
        return s;
    }
}
