package com.amulyakhare.textdrawable;

/**
 * Stand-in for a hidden-string helper of the app that is not decoded here:
 * each call returns a stable token made from its own arguments.
 */
public final class TextDrawable$2 {

    private TextDrawable$2() {
    }

    public static String split(String text, int a, int b) {
        return text + "#" + a + "#" + b;
    }
}
