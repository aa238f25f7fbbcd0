package com.amulyakhare.textdrawable;

/**
 * Stand-in for a hidden-string helper of the app that is not decoded here:
 * each call returns a stable token made from its own arguments.
 */
public final class BuildConfig$1 {

    private BuildConfig$1() {
    }

    public static String equals(int a, int b, String text) {
        return a + "#" + b + "#" + text;
    }
}
