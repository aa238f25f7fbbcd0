package com.amulyakhare.textdrawable.util;

/**
 * Stand-in for a hidden-string helper of the app that is not decoded here:
 * each call returns a stable token made from its own arguments.
 */
public final class ColorGenerator$1 {

    private ColorGenerator$1() {
    }

    public static String lastIndexOf(String text, int a, int b) {
        return text + "#" + a + "#" + b;
    }
}
