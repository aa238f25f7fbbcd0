package butterknife;

/**
 * Stand-in for a hidden-string helper of the app that is not decoded here:
 * each call returns a stable token made from its own arguments.
 */
public final class ButterKnife$1 {

    private ButterKnife$1() {
    }

    public static String concat(String text, int a) {
        return text + "#" + a;
    }
}
