package com.pelvinex;

import static androidx.core.graphics.ColorUtils.calculateContrast;

import android.content.Context;

/**
 * Collection of utility methods used to determine the correct
 * color for text shown on a given background color.
 */

public class ColorUtils {

    /**
     * Return the contrast color for a specified color
     * @param context The activity context
     * @param color The color to base the contrast color
     *
     * @return The contrast color, either white or dark_blue.
     */
    public static int contrastColorForBackgroundColor(Context context, int color) {
        final int white = context.getResources().getColor(android.R.color.white);
        final int dark_blue = context.getResources().getColor(R.color.dark_blue);

        final double whiteConstrast = calculateContrast(white, color);
        final double darkBlueContrast = calculateContrast(dark_blue, color);

        if (whiteConstrast > darkBlueContrast) {
            return white;

        } else {
            return dark_blue;
        }
    }

    /**
     * Verifies if white or dark_blue text on a background color will produce
     * a correct contrast ratio.
     *
     * @param context The activity context
     * @param backgroundColor The background color
     * @return True if it produced a valid ratio.
     */
    public static boolean isValidColorRatio(Context context, int backgroundColor) {
        final int white = context.getResources().getColor(android.R.color.white);
        final int dark_blue = context.getResources().getColor(R.color.dark_blue);

        // Minimum contrast ratio required
        final double invertedRatio = 3;

        if (calculateContrast(white, backgroundColor) > invertedRatio) {
            return true;

        } else if (calculateContrast(dark_blue, backgroundColor) > invertedRatio) {
            return true;
        }

        return false;
    }
}
