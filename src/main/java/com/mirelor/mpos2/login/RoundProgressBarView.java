/*
 * Draws a horizontal progress bar as a foreground view stretched over a background view, with a
 * percent label. The first changed layout measures the background and sets the foreground to a
 * minimum width. setProgress then scales the foreground between that minimum and the full
 * background width, and refreshes the label.
 */
package com.mirelor.mpos2.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.spaytouch.R;

/**
 * Draws a round progress bar
 */

public class RoundProgressBarView extends RelativeLayout {
    public boolean laidOut = false;
    public View backgroundView;
    public View foregroundView;
    public TextView percentText;
    public int progress = 0;
    public int baseWidth = 0;
    public int minWidth = 0;

    public RoundProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.progress_bar_view, this);
        backgroundView = findViewById(R.id.progress_bar_background);
        foregroundView = findViewById(R.id.progress_bar_foreground);
        percentText = (TextView) findViewById(R.id.progress_bar_text);
    }

    public final void measureBar() {
        minWidth = getContext().getResources().getDimensionPixelSize(R.dimen.progress_bar_size);
        baseWidth = backgroundView.getWidth();
        int baseHeight = backgroundView.getHeight();
        LayoutParams lps = new LayoutParams(minWidth, baseHeight);
        foregroundView.setLayoutParams(lps);
        laidOut = true;
    }

    /**
     * Before the first layout, minWidth and baseWidth are still 0, so the foreground gets width 0
     * here.
     */
    public void setProgress(int p_Progress) {
        this.progress = p_Progress;
        updateForegroundWidth();
        updatePercentText();
    }

    public final void updateForegroundWidth() {
        int baseHeight = backgroundView.getHeight();
        // Width grows linearly from minWidth at 0 to baseWidth at 100. For example, minWidth 20,
        // baseWidth 220 and progress 50 give 20 + 200*50/100 = 120. Multiplying before dividing
        // keeps integer precision, and values outside 0..100 are not clamped.
        int width = minWidth + (baseWidth-minWidth) * progress / 100;
        LayoutParams lps = new LayoutParams(width, baseHeight);
        foregroundView.setLayoutParams(lps);
    }

    public final void updatePercentText() {
        percentText.setText(getContext().getString(R.string.percent_sign_with_int, String.valueOf(progress)));
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // laidOut is never reset, so measuring happens only once. Because measureBar sets the
            // foreground to minWidth, progress set before this point is not shown in the width
            // until the next setProgress.
            if (!laidOut) {
                measureBar();
                updatePercentText();
            }
        }
    }
}
