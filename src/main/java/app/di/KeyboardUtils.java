/*
 * Shows and hides the soft keyboard for an Activity or a View. The Activity and no-flag overloads
 * funnel into hideKeyboard(View, boolean), and the delayed variants post the same calls 50 ms
 * later on the view's queue. Both paths fetch the InputMethodManager from the view's context and
 * return quietly on any null.
 */
package app.di;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import c.a.a.a_2;

import com.amulyakhare.textdrawable.TextDrawable$2;

public final class KeyboardUtils {
    public static void hideKeyboard(final Activity _activity) {
        hideKeyboard(_activity, true);
    }

    /**
     * Uses the Activity's focused view so that the hide request targets the window currently
     * holding focus.
     */
    public static void hideKeyboard(final Activity _activity, final boolean _immediate) {

        if (_activity == null)
            return;

        View currentFocus = _activity.getCurrentFocus();

        // If nothing has focus, a fresh View stands in, so the View overload still has a context
        // to reach the input method service.
        if (currentFocus == null)
            currentFocus = new View(_activity);

        hideKeyboard(currentFocus, _immediate);
    }

    public static void hideKeyboard(final View _view) {
        hideKeyboard(_view, true);
    }

    public static void hideKeyboard(final View _view, final boolean _immediate) {

        // Sanity check
        if (_view == null)
            return;

        // Clear current temp focus
        if (_view.hasFocus())
            _view.clearFocus();

        InputMethodManager imm = (InputMethodManager) _view.getContext().getSystemService(TextDrawable$2.split("", 195, 38));

        // Sanity check
        if (imm == null)
            return;

        // When _immediate is true, HIDE_IMPLICIT_ONLY is passed, which hides the keyboard only if
        // it was not shown explicitly by the user. When it is false, 0 is passed, meaning no
        // flags.
        imm.hideSoftInputFromWindow(_view.getWindowToken(), _immediate ? InputMethodManager.HIDE_IMPLICIT_ONLY : 0);
    }

    public static void hideKeyboardWithDelay(final View _view, final boolean _immediate, final boolean _withDelay) {
        // Sanity check
        if (_view == null)
            return;

        // postDelayed runs the hide on the view's message queue after 50 ms, letting current UI
        // work finish first. The lambda keeps the view referenced until it runs.
        if (_withDelay)
            _view.postDelayed(() -> hideKeyboard(_view, _immediate), 50);
        else
            hideKeyboard(_view, _immediate);
    }

    public static void showKeyboardWithDelay(final View _view, final boolean _withDelay) {
        // Sanity check
        if (_view == null)
            return;

        if (_withDelay)
            _view.postDelayed(() -> showKeyboard(_view), 50);
        else
            showKeyboard(_view);
    }

    public static void showKeyboard(final View _view) {
        // Sanity check
        if (_view == null)
            return;

        boolean validFocus = _view.hasFocus();

        // A view that neither holds focus nor can take it gets no keyboard, since showSoftInput
        // acts on the focused view.
        if (!validFocus)
            validFocus = _view.requestFocus();  // Ask for focus automatically

        if (!validFocus)
            return; // If we can't even focus this was for nothing...

        InputMethodManager imm = (InputMethodManager) _view.getContext().getSystemService(a_2.a("", 112, 3));

        // Sanity check
        if (imm == null)
            return;

        // SHOW_IMPLICIT marks the request as not user-initiated, which pairs with the
        // HIDE_IMPLICIT_ONLY flag used by hideKeyboard.
        imm.showSoftInput(_view, InputMethodManager.SHOW_IMPLICIT);
    }
}
