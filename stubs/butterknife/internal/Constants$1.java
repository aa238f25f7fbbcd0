package butterknife.internal;

/**
 * Stand-in for a hidden-string helper of the app that is not decoded here:
 * each call returns a stable token made from its own arguments.
 */
public final class Constants$1 {

    private Constants$1() {
    }

    public static String valueOf(int a, String text) {
        return a + "#" + text;
    }
}
