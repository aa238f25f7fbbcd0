package app.res.strings;

/**
 * Stand-in for a hidden-string helper of the app that is not decoded here:
 * each call returns a stable token made from its own arguments.
 */
public final class StringTable {

    private StringTable() {
    }

    public static String lookup(String text, int a, int b) {
        return text + "#" + a + "#" + b;
    }
}
