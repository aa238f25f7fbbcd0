package app.util;

/**
 * Stand-in for a hidden-string helper of the app that is not decoded here:
 * each call returns a stable token made from its own arguments.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static String decode(String text, int a, int b) {
        return text + "#" + a + "#" + b;
    }

    public static String decrypt(String text, int a, int b) {
        return text + "#" + a + "#" + b;
    }
}
