package app.support.text;

/**
 * Stand-in for a hidden-string helper of the app that is not decoded here:
 * each call returns a stable token made from its own arguments.
 */
public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decode(String text, int a, int b) {
        return text + "#" + a + "#" + b;
    }
}
