/*
 * Builds a number pad in code: three rows of digits, a row of clear, zero and delete, and a row
 * with the confirm key. In AMOUNT mode each digit is added to input, a string of cents; getNumber
 * turns it into a two-decimal BigDecimal, and notifyNumberChanged fires both number callbacks and
 * then refreshKeys. In PIN mode digit and delete edit inputField directly and fire no number
 * callback. Every setter that changes the mode, the limit or an action flag calls refreshKeys, so
 * the keys' enabled state follows the current settings.
 */
package com.mirelor.mpos2.keypad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number pad. In AMOUNT mode the typed digits are an amount in cents; in PIN mode each digit is
 * appended to the input field.
 */
public class KeypadView extends LinearLayout {

    public enum KeypadMode {
        AMOUNT,
        PIN
    }

    public interface NumberCallback {
        void onNumber(BigDecimal number);
    }

    public interface ActionCallback {
        void onAction();
    }

    /**
     * Indexed by digit value, so digitKeys[7] is the key labelled 7.
     */
    public final Button[] digitKeys = new Button[10];
    public Button clearKey;
    public Button deleteKey;
    public Button confirmKey;

    public KeypadMode keypadMode = KeypadMode.AMOUNT;
    /**
     * Digits in cents without a leading zero; "1235" reads as 12.35.
     */
    public StringBuilder input = new StringBuilder();
    /**
     * Nine digits allow amounts up to 9999999.99.
     */
    public int maxInputLength = 9;

    public boolean clearActionEnabled = true;
    public boolean deleteActionEnabled = true;
    public boolean confirmActionEnabled = true;

    /**
     * Both number callbacks get the same value on every change; numberChangedCallback is called
     * first.
     */
    public NumberCallback numberChangedCallback;
    public NumberCallback keyPressedCallback;
    public ActionCallback clearCallback;
    public ActionCallback confirmCallback;
    public EditText inputField;

    public KeypadView(Context context) {
        super(context);
        buildKeys();
    }

    public KeypadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildKeys();
    }

    public final void buildKeys() {
        setOrientation(VERTICAL);

        for (int digit = 0; digit < 10; digit++) {
            // A final copy of the loop variable is needed for the lambda to capture.
            final int value = digit;
            digitKeys[digit] = createKey(String.valueOf(digit), v -> onDigit(value));
        }
        clearKey = createKey("C", v -> onClear());
        deleteKey = createKey("\u232B", v -> onDelete());
        // The label is the platform's own "OK" string, so it follows the device language.
        confirmKey = createKey(getContext().getString(android.R.string.ok), v -> onConfirm());

        addRow(digitKeys[1], digitKeys[2], digitKeys[3]);
        addRow(digitKeys[4], digitKeys[5], digitKeys[6]);
        addRow(digitKeys[7], digitKeys[8], digitKeys[9]);
        addRow(clearKey, digitKeys[0], deleteKey);
        // Confirm sits alone in its own row, which applyMode hides as a whole in PIN mode.
        addRow(confirmKey);

        // Must run after addRow: applyMode reaches the confirm row through confirmKey.getParent().
        applyMode();
    }

    public final Button createKey(String label, View.OnClickListener listener) {
        Button key = new Button(getContext());
        key.setText(label);
        key.setOnClickListener(listener);
        return key;
    }

    public final void addRow(View... keys) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        for (View key : keys) {
            // Width 0 with weight 1 gives every key in a row the same width.
            row.addView(key, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Height 0 with weight 1 gives every row the same height.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setKeypadMode(KeypadMode mode) {
        keypadMode = mode;
        // refreshKeys follows because the mode changes which keys may be enabled.
        applyMode();
        refreshKeys();
    }

    public final void applyMode() {
        // A PIN has no clear and confirm actions; it is submitted by its field.
        int amountOnly = keypadMode == KeypadMode.AMOUNT ? View.VISIBLE : View.INVISIBLE;
        // INVISIBLE keeps clear's space in the row, so zero stays in the middle; the confirm row
        // uses GONE and gives up its space.
        clearKey.setVisibility(amountOnly);
        ((View) confirmKey.getParent()).setVisibility(keypadMode == KeypadMode.AMOUNT ? View.VISIBLE : View.GONE);
    }

    public void setInputField(EditText field) {
        inputField = field;
    }

    public void setMaxInputLength(int length) {
        maxInputLength = length;
        // Shortening cuts the newest digits: "12345" with a limit of 3 becomes "123", or 1.23,
        // without calling any callback.
        if (input.length() > maxInputLength) {
            input.setLength(maxInputLength);
        }
        refreshKeys();
    }

    public void setInitialNumber(BigDecimal number) {
        input.setLength(0);
        if (number != null && number.signum() > 0) {
            // Rounds to cents and keeps the digits: 12.345 becomes 12.35 and then "1235"; null,
            // zero and negative values leave the input empty.
            input.append(number.setScale(2, RoundingMode.HALF_UP).unscaledValue().toString());
        }
        refreshKeys();
    }

    public void setOnNumberChangedCallback(NumberCallback callback) {
        numberChangedCallback = callback;
    }

    public void setKeyPressedCallback(NumberCallback callback) {
        keyPressedCallback = callback;
    }

    public void setOnClearClicked(ActionCallback callback) {
        clearCallback = callback;
    }

    public void setOnConfirmClicked(ActionCallback callback) {
        confirmCallback = callback;
    }

    public void setClearActionEnabled(boolean enabled) {
        clearActionEnabled = enabled;
        refreshKeys();
    }

    public void setDeleteActionEnabled(boolean enabled) {
        deleteActionEnabled = enabled;
        refreshKeys();
    }

    public void setConfirmActionEnabled(boolean enabled) {
        confirmActionEnabled = enabled;
        refreshKeys();
    }

    /**
     * Drops the typed digits without calling any callback.
     */
    public void clearInput() {
        input.setLength(0);
        refreshKeys();
    }

    /**
     * Drops the typed digits and enables every action again, without calling any callback.
     */
    public void resetInput() {
        input.setLength(0);
        clearActionEnabled = true;
        deleteActionEnabled = true;
        confirmActionEnabled = true;
        refreshKeys();
    }

    public void initialize() {
        // resetInput refreshes the keys, and applyMode then sets visibility for the current mode.
        resetInput();
        applyMode();
    }

    public void refreshKeys() {
        // The PIN field is also typed into from the keyboard, so its keys stay enabled.
        boolean pin = keypadMode == KeypadMode.PIN;
        // In PIN mode the digit keys stay enabled; in AMOUNT mode they turn off once input reaches
        // maxInputLength.
        boolean hasRoom = pin || input.length() < maxInputLength;
        for (Button key : digitKeys) {
            key.setEnabled(hasRoom);
        }
        // In PIN mode delete is enabled even with nothing typed; in AMOUNT mode it also needs at
        // least one digit.
        deleteKey.setEnabled(deleteActionEnabled && (pin || input.length() > 0));
        clearKey.setEnabled(clearActionEnabled);
        confirmKey.setEnabled(confirmActionEnabled);
    }

    public BigDecimal getNumber() {
        if (input.length() == 0) {
            // Empty input reads as 0.00, with two decimals like every other result.
            return BigDecimal.ZERO.setScale(2);
        }
        // movePointLeft(2) turns the cents back into units: "1235" becomes 12.35.
        return new BigDecimal(input.toString()).movePointLeft(2);
    }

    public final void onDigit(int digit) {
        if (keypadMode == KeypadMode.PIN) {
            // In PIN mode the limit applies to the field's text, and a digit is dropped when no
            // field is set.
            if (inputField != null && inputField.getText().length() < maxInputLength) {
                inputField.getText().append(String.valueOf(digit));
            }
            return;
        }
        // A zero is not accepted as the first digit, so the amount never starts with zero; digits
        // past the limit are ignored.
        if (input.length() >= maxInputLength || (input.length() == 0 && digit == 0)) {
            return;
        }
        input.append(digit);
        notifyNumberChanged();
    }

    public final void onDelete() {
        if (keypadMode == KeypadMode.PIN) {
            if (inputField != null && inputField.getText().length() > 0) {
                int length = inputField.getText().length();
                // Removes only the last character of the field's text.
                inputField.getText().delete(length - 1, length);
            }
            return;
        }
        if (input.length() == 0) {
            return;
        }
        // Drops the newest digit: "1235" becomes "123", or 1.23.
        input.setLength(input.length() - 1);
        notifyNumberChanged();
    }

    public final void onClear() {
        input.setLength(0);
        // Observers get 0.00 before clearCallback runs.
        notifyNumberChanged();
        if (clearCallback != null) {
            clearCallback.onAction();
        }
    }

    public final void onConfirm() {
        if (confirmCallback != null) {
            confirmCallback.onAction();
        }
    }

    public final void notifyNumberChanged() {
        BigDecimal number = getNumber();
        if (numberChangedCallback != null) {
            numberChangedCallback.onNumber(number);
        }
        if (keyPressedCallback != null) {
            keyPressedCallback.onNumber(number);
        }
        // The keys are refreshed after the callbacks, so their state matches the new input length.
        refreshKeys();
    }
}
