/*
 * Reads a hand-typed card number, expiry and security code and checks them. When all three pass,
 * it writes them into a new transaction builder and the transaction manager, then moves to the
 * screen the flow navigator picks for a manual entry. Views are looked up in onCreateView after
 * injection. Continue runs every check and marks each bad field with an error, so all problems
 * show at once. The keyboard opens on the card number field at each resume.
 */
package com.mirelor.mpos2.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.core.ui.BaseScreenFragment;
import app.core.ui.FragmentFactory;
import app.di.InputViews;
import app.di.KeyboardUtils;
import app.history.money.TransactionAction;
import app.inject.FlowNavigator;
import app.inject.TransactionPresenter;
import app.model.enums.CardBrand;
import app.model.enums.TransactionMode;

import api.auth.TransactionBuilder;

import com.samsung.android.spaytouch.R;

import javax.inject.Inject;

/**
 * Card number, expiry date and security code typed by hand. A valid entry is put on the
 * transaction, which then goes on as a manual entry.
 */
public class ManualEntryFragment extends BaseScreenFragment {
    @Inject
    public FlowNavigator flow;

    public EditText cardNumber;
    public EditText expiry;
    public EditText securityCode;
    public Button continueButton;

    public static ManualEntryFragment newInstance() {
        return new ManualEntryFragment();
    }

    /**
     * Accepts 12 to 19 digits whose Luhn sum is a multiple of ten. The caller passes digits only,
     * so each character maps to 0 to 9.
     */
    public final boolean isValidCardNumber(String number) {
        if (number.length() < 12 || number.length() > 19) {
            return false;
        }
        // Luhn check digit
        int sum = 0;
        boolean doubled = false;
        // Walks from the rightmost digit, doubling every second digit and subtracting 9 from any
        // doubled result over 9. For 4111111111111111, the eight undoubled ones add 8, the seven
        // doubled ones add 14 and the doubled 4 adds 8, giving 30, which passes.
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * Takes MMYY as four digits and checks only that the month is 1 to 12; the year is not
     * compared with today, so 1399 fails and 0499 passes.
     */
    public final boolean isValidExpiry(String monthYear) {
        if (monthYear.length() != 4) {
            return false;
        }
        int month = Integer.parseInt(monthYear.substring(0, 2));
        return month >= 1 && month <= 12;
    }

    public final void onContinueClicked() {
        // Separators are stripped first, so an expiry typed as 04/27 is checked as 0427.
        String number = InputViews.extractDigits(cardNumber.getText().toString());
        String monthYear = InputViews.extractDigits(expiry.getText().toString());
        String code = InputViews.extractDigits(securityCode.getText().toString());

        boolean valid = true;
        if (!isValidCardNumber(number)) {
            cardNumber.setError(getString(R.string.ui_manual_entry_invalid_number));
            valid = false;
        }
        if (!isValidExpiry(monthYear)) {
            expiry.setError(getString(R.string.ui_manual_entry_invalid_expiry));
            valid = false;
        }
        // The security code is checked here: it must have three or four digits.
        if (code.length() < 3 || code.length() > 4) {
            securityCode.setError(getString(R.string.ui_manual_entry_invalid_code));
            valid = false;
        }
        if (!valid) {
            return;
        }

        // The keyboard is hidden only after every check passes; while errors are shown, it stays
        // up.
        KeyboardUtils.hideKeyboard(securityCode);
        TransactionBuilder builder = flow.transactionManager.createBuilder();
        builder.panNumber = number;
        // For a number ending in 1111, the masked value is 1111; with expiry 0427, the track 2
        // string below ends in =2704.
        builder.maskedPanNumber = number.substring(number.length() - 4);
        // Track 2 equivalent data: the card number, a separator and the expiry as YYMM.
        builder.track2Data = number + "=" + monthYear.substring(2) + monthYear.substring(0, 2);
        builder.note = code;
        flow.transactionManager.setCardNumber(number);
        // the brand of a typed card is not known here: the server finds it from the card number
        flow.transactionManager.setCardType(CardBrand.Undefined);
        flow.transactionManager.setStatus(TransactionMode.MANUAL_ENTRY);

        // The next screen comes from the flow navigator for the manual entry action and is not
        // fixed here.
        requireFlowActivity().showFragment(FragmentFactory.createFragment(flow.nextScreen(TransactionAction.MANUAL_ENTRY)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_manual_entry, container, false);
        TransactionPresenter.getComponent().inject(this);

        ((TextView) view.findViewById(R.id.toolbar_title)).setText(R.string.manual_entry_title);
        // Back pops this screen without writing anything to the transaction manager.
        view.findViewById(R.id.toolbar_back_button).setOnClickListener(v -> popBackStack());

        cardNumber = view.findViewById(R.id.manual_entry_card_number);
        expiry = view.findViewById(R.id.manual_entry_expiry);
        securityCode = view.findViewById(R.id.manual_entry_security_code);
        continueButton = view.findViewById(R.id.base_primary_button);
        continueButton.setText(R.string.continue_button);
        continueButton.setOnClickListener(v -> onContinueClicked());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the keyboard on the card number field each time the screen resumes.
        KeyboardUtils.showKeyboard(cardNumber);
    }
}
