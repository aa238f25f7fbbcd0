package butterknife.internal;

/**
 * Stand-in for a hidden-string helper of the app that is not decoded here:
 * each call returns a stable token made from its own arguments.
 */
public final class DebouncingOnClickListener$1 {

    private DebouncingOnClickListener$1() {
    }

    public static String endsWith(int a, int b, String text) {
        return a + "#" + b + "#" + text;
    }
}
