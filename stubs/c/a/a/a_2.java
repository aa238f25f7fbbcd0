package c.a.a;

/**
 * Stand-in for a hidden-string helper of the app that is not decoded here:
 * each call returns a stable token made from its own arguments.
 */
public final class a_2 {

    private a_2() {
    }

    public static String a(String text, int a, int b) {
        return text + "#" + a + "#" + b;
    }
}
