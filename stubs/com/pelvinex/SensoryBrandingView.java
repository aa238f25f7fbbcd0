package com.pelvinex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the card scheme's sensory branding view (its library is not served here):
 * animate() fades the view in and reports the end of the animation to the handler.
 */
public class SensoryBrandingView extends View {
    private static final long ANIMATION_DURATION = 1000L;

    private boolean checkMarkShown = true;

    public SensoryBrandingView(Context context) {
        super(context);
    }

    public SensoryBrandingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SensoryBrandingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCheckMarkShown(boolean checkMarkShown) {
        this.checkMarkShown = checkMarkShown;
    }

    public void animate(CompletionHandler handler) {
        setAlpha(0f);
        animate().alpha(1f)
                .setDuration(ANIMATION_DURATION)
                .withEndAction(() -> {
                    if (handler != null) {
                        handler.onComplete(null);
                    }
                })
                .start();
    }

    public interface CompletionHandler {
        void onComplete(Throwable error);
    }
}
