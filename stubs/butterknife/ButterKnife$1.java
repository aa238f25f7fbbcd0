package butterknife;

/**
 * Stand-in for a hidden-string helper of the app that is not decoded here:
 * each call returns a stable token made from its own arguments (characters outside printable
 * ASCII are written as \\uXXXX escapes, so that a token can stand in an HTTP header).
 */
public final class ButterKnife$1 {

    private ButterKnife$1() {
    }

    public static String concat(String text, int a) {
        return printable(text) + "#" + a;
    }

    static String printable(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            out.append(c >= 0x20 && c < 0x7f && c != '\\' ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        return out.toString();
    }
}
