package com.mirelor.mpos2.transaction;

/**
 * How a screen of the payment flow uses the display.
 */
public enum ScreenMode {
    FULL_SCREEN
}
