package com.amulyakhare.textdrawable;

/**
 * Stand-in for a hidden-string helper of the app that is not decoded here:
 * each call returns a stable token made from its own arguments (characters outside printable
 * ASCII are written as \\uXXXX escapes, so that a token can stand in an HTTP header).
 */
public final class BuildConfig$1 {

    private BuildConfig$1() {
    }

    public static String equals(int a, int b, String text) {
        return a + "#" + b + "#" + printable(text);
    }

    static String printable(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            out.append(c >= 0x20 && c < 0x7f && c != '\\' ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        return out.toString();
    }
}
