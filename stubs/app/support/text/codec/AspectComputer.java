package app.support.text.codec;

/**
 * Stand-in for a hidden-string helper of the app that is not decoded here:
 * each call returns a stable token made from its own arguments.
 */
public final class AspectComputer {

    private AspectComputer() {
    }

    public static String decode(int a, int b, String text) {
        return a + "#" + b + "#" + text;
    }
}
