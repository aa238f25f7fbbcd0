/*
 * Text input layout that keeps the edit text background's color filter unchanged through error
 * changes and drawable state updates. Each override reads the current filter, lets the parent
 * class run, then puts the saved filter back. That undoes any tint the parent applied to the
 * background.
 */
package com.mirelor.mpos2.ui;

import androidx.core.graphics.drawable.DrawableCompat;

import android.content.Context;
import android.graphics.ColorFilter;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputLayoutWithoutErrorFilter extends TextInputLayout {

    public TextInputLayoutWithoutErrorFilter(Context context) {
        super(context);
    }

    public TextInputLayoutWithoutErrorFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputLayoutWithoutErrorFilter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ColorFilter getBackgroundDefaultColorFilter() {
        // Null when there is no edit text or background, or when the background has no filter;
        // restoring a null filter then clears whatever filter the parent added.
        return getEditText() != null && getEditText().getBackground() != null ?
                DrawableCompat.getColorFilter(getEditText().getBackground()) : null;
    }

    public final void setBackgroundColorFilter(ColorFilter colorFilter) {
        if (getEditText() != null && getEditText().getBackground() != null)
            getEditText().getBackground().setColorFilter(colorFilter);
    }

    @Override
    public void drawableStateChanged() {
       // Read before super runs, because the parent may replace the filter during the state
       // update.
       ColorFilter colorFilter = getBackgroundDefaultColorFilter();
       super.drawableStateChanged();
       setBackgroundColorFilter(colorFilter);
    }

    @Override
    public void setError(CharSequence error) {
        ColorFilter colorFilter = getBackgroundDefaultColorFilter();
        // The error text still shows; only the background tint the parent may apply for the error
        // is undone right after.
        super.setError(error);
        setBackgroundColorFilter(colorFilter);
    }
}
