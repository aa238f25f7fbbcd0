package com.mirelor.mpos2;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: runs the main looper until a condition holds (the app's executors and buses
 * deliver), or fails after about five seconds. The rounds are counted, not timed: in the
 * instrumented packages the clock is Robolectric's and stands still.
 */
public final class Loop {

    private Loop() {
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 1000) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
    }
}
