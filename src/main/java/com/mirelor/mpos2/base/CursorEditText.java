/*
 * An EditText that reports every selection change, and hands pre-IME key events, to optional
 * listeners set through its setters.
 */
package com.mirelor.mpos2.base;

import androidx.appcompat.widget.AppCompatEditText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * An EditText that gets the selection position passed to it using the interface
 * SelectionListener
 */
public class CursorEditText extends AppCompatEditText {
    public SelectionListener selectionListener;
    public KeyPreImeListener keyPreImeListener;

    public CursorEditText(Context context) {
        super(context);
    }

    public CursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CursorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public void setOnKeyChangedListener(KeyPreImeListener keyPreImeListener) {
        this.keyPreImeListener = keyPreImeListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // While a listener is set, every pre-IME key, including Back, is consumed by returning
        // true, so neither the IME nor the default handling sees it.
        if (keyPreImeListener != null) {
            keyPreImeListener.onKey(keyCode, event);
            return true;
        }

        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // The superclass runs first so the widget's selection is already updated when the listener
        // reads it.
        super.onSelectionChanged(selStart, selEnd);
        if (selectionListener != null)
            selectionListener.onSelection(selStart, selEnd);
    }

    public interface KeyPreImeListener {
        void onKey(int keyCode, KeyEvent event);
    }

    public interface SelectionListener {
        void onSelection(int selStart, int selEnd);
    }
}
