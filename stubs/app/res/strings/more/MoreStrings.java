package app.res.strings.more;

/**
 * Stand-in for a hidden-string helper of the app that is not decoded here:
 * each call returns a stable token made from its own arguments.
 */
public final class MoreStrings {

    private MoreStrings() {
    }

    public static String lookup(int a, int b, String text) {
        return a + "#" + b + "#" + text;
    }
}
