/*
 * Static factories for the four basic view animations. Each builds the Animation from its
 * arguments, sets the duration in milliseconds and turns on fill-after, so the target keeps its
 * final alpha, rotation, scale or offset when the animation ends instead of snapping back. The
 * caller still has to start the returned animation, for example with View.startAnimation.
 */
package com.pelvinex;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimUtils {

    public static Animation alphaAnimation(float fromAlpha, float toAlpha, long duration) {
        Animation alpha = new AlphaAnimation(fromAlpha, toAlpha);
        alpha.setFillAfter(true);
        alpha.setDuration(duration);
        return alpha;
    }

    /**
     * The pivot types take Animation constants such as RELATIVE_TO_SELF. With that type and pivot
     * values of 0.5f, the view rotates around its center.
     */
    public static Animation rotateAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue, long duration) {

        Animation rotate = new RotateAnimation(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
        rotate.setFillAfter(true);
        rotate.setDuration(duration);

        return rotate;
    }

    public static Animation scaleAnimation(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue, long duration) {
        Animation scale = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        scale.setFillAfter(true);
        scale.setDuration(duration);
        return scale;
    }

    /**
     * Each coordinate is paired with its own type, so with RELATIVE_TO_SELF a toX of 1.0f moves
     * the view by its full width.
     */
    public static Animation translateAnimation(int fromXType, float fromX, int toXType, float toX, int fromYType, float fromY, int toYType, float toY, long duration) {
        Animation translate = new TranslateAnimation(fromXType, fromX, toXType, toX, fromYType, fromY, toYType, toY);

        translate.setFillAfter(true);
        translate.setDuration(duration);

        return translate;
    }
}
