package app.lock;

/** Hidden-string helper: returns its argument unchanged. */
public final class Rc4DecryptorSecondary {
    public static String decrypt(String s) {
        return s;
    }
}
