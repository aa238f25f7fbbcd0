package c.a.a.b;

/**
 * Stand-in for a hidden-string helper of the app that is not decoded here:
 * each call returns a stable token made from its own arguments.
 */
public final class b_2 {

    private b_2() {
    }

    public static String a(int a, int b, String text) {
        return a + "#" + b + "#" + text;
    }
}
