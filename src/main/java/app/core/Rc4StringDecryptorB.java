package app.core;

/** Hidden-string helper: returns its argument unchanged. */
public final class Rc4StringDecryptorB {
    public static String decrypt(String s) {
        return s;
    }
}
