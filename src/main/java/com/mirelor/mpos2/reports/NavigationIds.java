package com.mirelor.mpos2.reports;

/**
 * Drawer item ids of the screens, as MainActivity adds them.
 */
public final class NavigationIds {
    public static final int REPORTS = 5;

    private NavigationIds() {
    }
}
