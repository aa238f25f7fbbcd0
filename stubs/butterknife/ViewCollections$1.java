package butterknife;

/**
 * Stand-in for a hidden-string helper of the app that is not decoded here:
 * each call returns a stable token made from its own arguments.
 */
public final class ViewCollections$1 {

    private ViewCollections$1() {
    }

    public static String substring(String text, int a) {
        return text + "#" + a;
    }
}
