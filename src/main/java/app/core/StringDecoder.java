package app.core;

/** Hidden-string helper: returns its argument unchanged. */
public final class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
