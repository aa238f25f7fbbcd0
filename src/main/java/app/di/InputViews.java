/*
 * Static helpers for form input on Android views. They validate text, numbers, e-mails and dates,
 * and switch an EditText and its TextInputLayoutWithoutErrorFilter between normal and error
 * styling. They also build InputFilter chains that insert separators while the user types, and
 * keep spinners, search views and text views in step with data without rewriting values already
 * shown. applyValidation joins the validation and styling parts: a check result goes in, and both
 * clearError and showError go through applyErrorState. The spinner helpers share one selection
 * rule through setSelectionIfChanged and selectItemSilently, and report fallbacks through
 * CompletionCallback.
 */
package app.di;

import androidx.core.content.ContextCompat;

import androidx.core.util.Pair;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import app.ui.spinner.PairSpinnerAdapter;

import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

import java.text.Collator;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import android.text.TextUtils;

public final class InputViews {

    /**
     * Created once when the class loads, for the default locale at that moment. sortByLabel uses
     * it so labels sort by that locale's rules rather than by raw character codes.
     */
    public static final Collator collator = Collator.getInstance();

    /**
     * Character test passed to containsCharNotMatching; it receives each char widened to int.
     */
    public interface CharMatcher {
        boolean matches2(int c);
    }

    /**
     * Keeps only the characters for which Character.isDigit is true, in their original order. Null
     * or empty input gives an empty string. Example: "(555) 12-3" becomes "555123".
     */
    public static String extractDigits(String value) {
        final StringBuilder builder = new StringBuilder();
        if (value != null && !value.isEmpty()) {
            for (char c : value.toCharArray()) {
                if (Character.isDigit(c)) {
                    builder.append(c);
                }
            }
        }
        return builder.toString();
    }

    /**
     * color is a color resource id, resolved against the EditText's own context. A null EditText
     * is ignored.
     */
    public static void setTextColorRes(final int color, final EditText editText) {
        if (editText != null) {
            final int c = ContextCompat.getColor(editText.getContext(), color);
            editText.setTextColor(c);
        }
    }

    /**
     * Resolves the message through the given context, then hands it to showError, so the error
     * background and the layout message are set together.
     */
    public static void setErrorFromResource(Context mContext, EditText editText, final TextInputLayoutWithoutErrorFilter layout, int errorStringResId) {
        String errString = mContext.getString(errorStringResId);
        showError(editText, layout, errString);
    }

    /**
     * res is a drawable resource id. A null view leaves nothing to change, so the method returns
     * at once.
     */
    public static void setBackgroundRes(final View view, final int res) {
        if (view == null) {
            return;
        }
        Drawable background = ContextCompat.getDrawable(view.getContext(), res);
        view.setBackground(background);
    }

    public static boolean isValidEmail(final String email) {
        if (email == null) {
            return false;
        }
        return !email.trim().isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * month is 1-based and is converted to Calendar's 0-based field. With leniency off, getTime
     * throws for an impossible combination instead of rolling over, and any exception becomes
     * false. Month 2 with day 30 fails, while month 2 with day 28 passes.
     */
    public static boolean isValidDate(final int year, final int month, final int day) {
        try {
            Calendar c = Calendar.getInstance();
            c.setLenient(false);
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month - 1);
            c.set(Calendar.DATE, day);
            c.getTime();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Range check only, 1 to 31 whatever the month; null is invalid. isValidDate checks the day
     * against the month.
     */
    public static boolean isValidDay(final Integer day) {
        return day != null && day >= 1 && day <= 31;
    }

    /**
     * Null is invalid. The accepted range is 1 to 12, the same 1-based month that isValidDate
     * expects.
     */
    public static boolean isValidMonth(final Integer month) {
        return month != null && month >= 1 && month <= 12;
    }


    /**
     * Calls setChecked only when value differs from the button's current state, so an equal value
     * writes nothing. checkBox must not be null.
     */
    public static void setCheckedIfChanged(final CompoundButton checkBox, final boolean value) {
        if (value) {
            if (checkBox.isChecked()) return;
        } else if (!checkBox.isChecked()) return;

        checkBox.setChecked(value);
    }

    /**
     * Null, empty and whitespace-only strings all count as blank and return false.
     */
    public static boolean isNotBlank(final String value) {
        if (value == null) {
            return false;
        }
        return !value.trim().isEmpty();
    }

    /**
     * A null EditText returns false, so applyValidation treats it as non-empty. Only text of
     * length zero counts as empty; spaces alone do not.
     */
    public static boolean isEmpty(final EditText editText) {
        return editText != null && editText.getText().toString().isEmpty();
    }

    /**
     * Null returns false; zero is accepted.
     */
    public static boolean isNonNegative(final Integer value) {
        return value != null && value >= 0;
    }

    /**
     * An empty field is styled like a valid one, so a field the user has not filled in shows no
     * error. Otherwise the text turns the error color and the message from resId is shown; context
     * is needed only for that lookup.
     */
    public static void applyValidation(boolean isValid, final Context context, final EditText editText, final TextInputLayoutWithoutErrorFilter inputLayout, int resId){
        if (isValid || InputViews.isEmpty(editText)) {
            InputViews.setTextColorRes(R.color.text_highlight, editText);
            InputViews.clearError(editText, inputLayout);
        } else {
            InputViews.setTextColorRes(R.color.text_error, editText);
            InputViews.setErrorFromResource(context, editText, inputLayout, resId);
        }
    }

    /**
     * Passes a null message, the error flag false and the normal background selector.
     */
    public static void clearError(final EditText editText, final TextInputLayoutWithoutErrorFilter inputLayout) {
        applyErrorState(false, editText, inputLayout, null,
                R.drawable.mw_edit_text_bg_selector);
    }

    /**
     * Uses the error background with the given message and sets the layout's error flag to true.
     */
    public static void showError(final EditText editText, final TextInputLayoutWithoutErrorFilter inputLayout, final String text) {
        applyErrorState(true, editText, inputLayout, text,
                R.drawable.mw_edit_text_round_corner_error);
    }

    /**
     * Returns true at the first character the matcher rejects. Empty input returns false, and
     * input must not be null.
     */
    public static boolean containsCharNotMatching(final String input, final CharMatcher matcher) {
        for (int i = 0; i < input.length(); ++i) {
            if (!matcher.matches2(input.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts every digit anywhere in the string, ignoring separators. Null or empty input returns
     * false even when minDigits is zero. Example: "12-34" with minDigits 4 gives true.
     */
    public static boolean hasAtLeastDigits(final String value, final int minDigits) {
        if (value == null || value.isEmpty()) return false;
        int digits = 0;
        for (char c : value.toCharArray()) {
            if (Character.isDigit(c)) {
                ++digits;
            }
        }
        return digits >= minDigits;
    }

    /**
     * Same counting as hasAtLeastDigits with a fixed threshold of ten: "(555) 123-4567" holds ten
     * digits and passes.
     */
    public static boolean hasAtLeastTenDigits(final String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty()) return false;
        int digits = 0;
        for (char c : phoneNumber.toCharArray()) {
            if (Character.isDigit(c)) {
                ++digits;
            }
        }
        if (digits >= 10) {
            return true;
        }
        return false;
    }

    /**
     * Either view may be null and is then skipped. The message is set before the error flag, and
     * the flag comes from isError.
     */
    public static void applyErrorState(boolean isError,
                                       final EditText editText,
                                       final TextInputLayoutWithoutErrorFilter inputLayout,
                                       final String text,
                                       final int bgResId) {
        if (editText != null) {
            setBackgroundRes(editText, bgResId);
        }
        if (inputLayout != null) {
            inputLayout.setError(text);
            inputLayout.setErrorEnabled(isError);
        }
    }

    /**
     * Null, empty and any text with a non-digit give null; this includes a sign, as in "-5". A
     * digit string larger than Integer.MAX_VALUE makes parseInt throw NumberFormatException.
     */
    public static Integer parseIntOrNull(String text) {
        if (text == null || text.isEmpty()) return null;
        return !TextUtils.isDigitsOnly(text) ? null : Integer.parseInt(text);
    }

    /**
     * The length cap of 11 comes before the spacing filter, matching the "123 456 789" shape that
     * SpacedInputFilter produces.
     */
    public static InputFilter[] createSpacedFilters() {
        return new InputFilter[]{
                lengthFilter(11),
                new SpacedInputFilter()};
    }

    /**
     * Inserts a space after the character typed at index 2 and after the one typed at index 6.
     * Typing nine digits one by one gives "123 " after the third, "123 456 " after the sixth and
     * "123 456 789" at the end, 11 characters.
     */
    public static class SpacedInputFilter implements InputFilter {

        @Override
        public CharSequence filter(final CharSequence source,
                                   final int start,
                                   final int end,
                                   final Spanned dest,
                                   final int dstart,
                                   final int dend) {
            int PIN_FIELD_LIMIT = 11;

            // Returning null tells the framework to accept source as it is.
            if (dest != null && dest.toString().trim().length() > PIN_FIELD_LIMIT)  return null;
            // end > start means characters are being inserted; deletions pass through unchanged.
            if (end > start) {

                // Only single-character input gets a space, so pasted text keeps its own shape.
                if (source.length() == 1 && dstart == 2) {
                    return new StringBuilder().append(source.toString()).append(" ").toString();
                } else if (source.length() == 1 && dstart == 6) {
                    return new StringBuilder().append(source.toString()).append(" ").toString();
                }
            }
            return null;
        }
    }

    /**
     * The length cap of 7 fits the "123 456" shape that ShortSpacedInputFilter produces.
     */
    public static InputFilter[] createShortSpacedFilters() {
        return new InputFilter[]{
                lengthFilter(7),
                new ShortSpacedInputFilter()};
    }

    /**
     * Inserts one space after the character typed at index 2, so typing six digits gives "123
     * 456".
     */
    public static class ShortSpacedInputFilter implements InputFilter {

        @Override
        public CharSequence filter(final CharSequence source,
                                   final int start,
                                   final int end,
                                   final Spanned dest,
                                   final int dstart,
                                   final int dend) {
            int PIN_FIELD_LIMIT = 7;

            if (dest != null && dest.toString().trim().length() > PIN_FIELD_LIMIT)  return null;
            if (end > start && source.length() == 1 && dstart == 2) {

                return new StringBuilder().append(source.toString()).append(" ").toString();
            }
            return null;
        }
    }

    /**
     * Returns a single-element array, so callers can pass it straight to setFilters.
     */
    public static InputFilter[] createLengthFilters(int length) {
        return new InputFilter[]{lengthFilter(length)};
    }

    /**
     * Caps the field at length characters, spaces and separators included.
     */
    public static InputFilter.LengthFilter lengthFilter(int length) {
        return new InputFilter.LengthFilter(length);
    }

    /**
     * The length cap of 14 comes before PhoneInputFilter, which adds a bracket and separators as
     * the user types.
     */
    public static InputFilter[] createPhoneFilters() {
        return new InputFilter[]{
                lengthFilter(14),
                new PhoneInputFilter()};
    }

    /**
     * Formats a phone number during typing. A "(" goes before the first character, a separator
     * follows the character typed at index 3, and a "-" follows the one typed at index 8.
     */
    public static class PhoneInputFilter implements InputFilter {
        public static final int FIRST_SEPARATOR_INDEX = 3;
        /**
         * Equals 8, the first separator index plus 5.
         */
        public static final int SECOND_SEPARATOR_INDEX = FIRST_SEPARATOR_INDEX + 5;

        @Override
        public CharSequence filter(final CharSequence source,
                                   final int start,
                                   final int end,
                                   final Spanned dest,
                                   final int dstart,
                                   final int dend) {
            int PIN_FIELD_LIMIT = 14;

            if (dest != null && dest.toString().trim().length() > PIN_FIELD_LIMIT) return null;

            // Removes from the typed text every match of a pattern built at run time; the cases
            // below look only at what remains.
            CharSequence allowedString = source.toString().replaceAll(ColorGenerator$1.lastIndexOf("", 369, 9), "");
            if (end > start) {

                // Each case needs exactly one remaining character; when no position matches, null
                // keeps the source as typed. Typing at index 0 gives "(" plus the character, so
                // the first three digits sit at indexes 1 to 3, and the separator follows the
                // third.
                if (allowedString.length() == 1 && dstart == 0) {
                    return new StringBuilder().append("(").append(allowedString.toString()).toString();

                } else if (allowedString.length() == 1 && dstart == FIRST_SEPARATOR_INDEX) {
                    // Appends, after the character, the separator string returned by the helper
                    // call.
                    return new StringBuilder().append(allowedString.toString()).append(DebouncingOnClickListener$1.endsWith(875, 125, "")).toString();

                } else if (allowedString.length() == 1 && dstart == SECOND_SEPARATOR_INDEX) {
                    return new StringBuilder().append(allowedString.toString()).append("-").toString();
                }
            }
            return null;
        }
    }

    /**
     * Called by selectForKey and refreshSpinner in two cases: the selection falls back to position
     * 0 while the adapter has items, or a key appears at several positions.
     */
    public interface CompletionCallback {
        void onComplete();
    }

    /**
     * Skips setSelection when pos is already selected; the selection is made with animation off.
     */
    public static void setSelectionIfChanged(final Spinner spinner, final int pos) {
        if (spinner.getSelectedItemPosition() == pos) return;
        spinner.setSelection(pos, false);
    }



    public static void selectItemSilently(final Spinner spinner, final int pos) {
        // clear the selection first when the position is already selected
        if (spinner.getSelectedItemPosition() == pos) {
            // Moving to INVALID_POSITION first means the following setSelection moves from a
            // different position instead of repeating the current one.
            spinner.setSelection(AdapterView.INVALID_POSITION);
        }
        spinner.setSelection(pos, false);
    }

    /**
     * A null key does nothing. Otherwise the positions holding key are compared with the current
     * selection. If the current position is among them, it stays; exactly one match is selected
     * through selectItemSilently. None or several fall back to position 0 and call
     * completionCallback; with no match, the callback runs only if the adapter has items. Example:
     * with matches [2, 5], position 5 selected stays 5, while position 0 selected stays 0 and
     * completionCallback runs.
     */
    public static <K, V> void selectForKey(final Spinner spinner,
                                           final PairSpinnerAdapter<K, V> adapter,
                                           final K key,
                                           final CompletionCallback completionCallback) {
        if (key == null) {
            return;
        }

        final int oldPos = spinner.getSelectedItemPosition();
        final List<Integer> valuePositions = adapter.findPositions(key);

        if (valuePositions == null || valuePositions.isEmpty()) {
            // key not found: fall back to the first position
            setSelectionIfChanged(spinner, 0);
            if (adapter.hasItems()) {
                completionCallback.onComplete();
            }
        } else if (valuePositions.contains(oldPos)) {
            // the current position already holds the key
            setSelectionIfChanged(spinner, oldPos);
        } else if (valuePositions.size() == 1) {
            // single match: select it
            selectItemSilently(spinner, valuePositions.get(0));
        } else {
            // several matches: fall back to the first position
            setSelectionIfChanged(spinner, 0);
            completionCallback.onComplete();
        }
    }

    /**
     * Records the key at the current position before replacing the items, then reselects that key
     * in the new list by the same rules as selectForKey. findPositions returns positions in the
     * new list, while oldPos is the index from before the change. A null list does nothing. No
     * selection (a negative position) or a null key moves to position 0 without calling
     * completionCallback.
     */
    public static <K, V> void refreshSpinner(final Spinner spinner,
                                             final PairSpinnerAdapter<K, V> adapter,
                                             final List<Pair<K, V>> values,
                                             final CompletionCallback completionCallback) {
        if (values == null) {
            return;
        }

        final int oldPos = spinner.getSelectedItemPosition();
        final K actualValue = oldPos < 0 ? null : adapter.getKeyAt(oldPos);
        adapter.setItems(values);
        if (actualValue == null) {
            setSelectionIfChanged(spinner, 0);
            return;
        }

        final List<Integer> valuePositions = adapter.findPositions(actualValue);

        if (valuePositions == null || valuePositions.isEmpty()) {
            // key not found: fall back to the first position
            setSelectionIfChanged(spinner, 0);
            if (adapter.hasItems()) {
                completionCallback.onComplete();
            }
        } else if (valuePositions.contains(oldPos)) {
            // the current position already holds the key
            setSelectionIfChanged(spinner, oldPos);
        } else if (valuePositions.size() == 1) {
            // single match: select it
            selectItemSilently(spinner, valuePositions.get(0));
        } else {
            // several matches: fall back to the first position
            setSelectionIfChanged(spinner, 0);
            completionCallback.onComplete();
        }
    }

    /**
     * Looks up the search icon child by id and replaces its drawable. A SearchView without that
     * child is left unchanged.
     */
    public static void setSearchIconRes(final SearchView view, final int res) {
        final ImageView magView = view.findViewById(com.pelvinex.R.id.search_mag_icon);
        if (magView == null) {
            return;
        }

        final Drawable magDrawable = ContextCompat.getDrawable(view.getContext(), res);
        magView.setImageDrawable(magDrawable);
    }

    /**
     * Recolors the query text field found by id. res is a color resource id, and a missing child
     * is ignored.
     */
    public static void setSearchTextColorRes(final SearchView view, final int res) {
        final TextView textView = view.findViewById(com.pelvinex.R.id.search_src_text);
        if (textView == null) {
            return;
        }
        textView.setTextColor(ContextCompat.getColor(view.getContext(), res));
    }

    /**
     * @param position index within this spinner adapter
     */
    public static <K, V> void loadKeyAt(
            final PairSpinnerAdapter<K, V> adapter,
            final int position,
            final KeyConsumer<K> keyConsumer) {
        // keyConsumer runs only when the adapter returns a key for position; a null key returns
        // without calling it.
        K o = adapter.getKeyAt(position);
        if (o == null) return;

        keyConsumer.accept(o);
    }

    public interface KeyConsumer<K> {
        /**
         * Consumes a non-null key.
         */
        void accept(K key);
    }

    /**
     * Null text is ignored. setQuery runs only when the text differs from the current query, and
     * false keeps it from being submitted.
     */
    public static void setSearchQuery(final CharSequence text, final SearchView view) {
        if (text == null) return;
        if (view.getQuery().toString().contentEquals(text)) return;
        view.setQuery(text, false);
    }

    /**
     * text must not be null, because contentEquals throws NullPointerException on null. Only
     * characters are compared, so a text that differs from the shown one only in styling is not
     * written.
     */
    public static void setTextIfChanged(final CharSequence text, final TextView textView) {
        if (textView.getText().toString().contentEquals(text)) return;
        textView.setText(text);
    }

    /**
     * Null text writes nothing, which also keeps null away from setTextIfChanged.
     */
    public static void setTextIfNotNull(final CharSequence text, final TextView... textViews) {
        if (text == null) return;

        setTextOnAll(text, textViews);
    }

    /**
     * A null array returns at once and null entries are skipped. text itself is not checked here,
     * so callers must pass non-null text or use setTextIfNotNull.
     */
    public static void setTextOnAll(final CharSequence text, final TextView... textViews) {
        if (textViews == null) return;

        for (TextView view : textViews) {
            if (view != null) {
                setTextIfChanged(text, view);
            }
        }
    }

    /**
     * @param mutableList must be mutable
     */
    public static void sortByLabel(final List<Pair<String, CharSequence>> mutableList) {
        // Sorts the list in place by the label in second, using the shared collator so the order
        // follows locale rules; the key in first is not considered.
        Collections.sort(
                mutableList,
                (a, b) -> collator.compare(a.second, b.second));
    }
}
