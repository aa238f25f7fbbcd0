/*
 * Drives one purchase screen that either collects a phone number to send a secure link or collects
 * a card security code, plus a postal code in some cases. The choice comes from the current
 * draft's fromBuilder flag, read in onViewCreated and again in onPrimaryClick and onDestroyView.
 * Events from the PaymentSessionController handlers switch the page to a waiting state, show a
 * message dialog, or open the next screen. A valid phone number goes to
 * presenter.onSessionIdChanged. A valid code goes to startPurchase, which writes the entries onto
 * a new builder and opens the progress screen.
 */
package com.mirelor.mpos2.transaction;

import android.app.Dialog;
import android.content.OperationApplicationException;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.mirelor.mpos2.history.InfoDialogFragment;
import com.samsung.android.spaytouch.R;

import app.log.AppLog;
import app.model.enums.CardBrand;
import app.model.enums.TransactionType;
import app.util.PreferenceStore;
import app.settings.AppSettings;
import api.auth.TransactionBuilder;
import app.payment.model.TransactionDraft;
import app.di.KeyboardUtils;
import core.mpos.ui.UiUtils;
import app.inject.CatalogDao;
import app.model.enums.TransactionMode;
import app.inject.FlowNavigator;
import app.inject.PaymentSessionController;
import app.inject.TransactionPresenter;
import app.core.ui.BaseScreenFragment;
import app.core.ui.FragmentFactory;
import app.history.money.TransactionAction;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HvtFragment extends BaseScreenFragment {

    /**
     * Created in onCreateView and released in onDestroyView; the bound view fields below are only
     * usable between those two calls.
     */
    public Unbinder unbinder;
    public static HvtFragment newInstance() {
        return new HvtFragment();
    }

    @Inject
    public PreferenceStore preferences;

    @Inject
    public FlowNavigator paymentFlow;

    @BindView(R.id.toolbar_close_button) public ImageView cancelButton;
    @BindView(R.id.toolbar_help_button) public ImageView helpButton;
    @BindView(R.id.toolbar_title) public TextView title;

    @BindView(R.id.transaction_amount) public TextView amount;

    @BindView(R.id.edit_phone_number) public EditText editPhoneNumber;
    @BindView(R.id.page_icon) public View pageIcon;
    @BindView(R.id.waiting_confirmation_body) public TextView waitingConfirmationText;
    @BindView(R.id.confirm_required_header) public TextView header;
    @BindView(R.id.progress_bar) public View progressBar;
    @BindView(R.id.bottom_bar) public View bottomBar;
    @BindView(R.id.base_primary_button) public Button primaryButton;
    @BindView(R.id.base_secondary_button) public Button secondaryButton;
    @BindView(R.id.phone_number_layout) public View phoneNumberEditLayout;


    @BindView(R.id.edit_cvv) public EditText cvvEdit;
    @BindView(R.id.edit_postal_code) public EditText postalCodeEdit;
    @BindView(R.id.cvv_layout) public View cvvEditLayout;
    @BindView(R.id.postal_code_layout) public View postalCodeEditLayout;
    @BindView(R.id.cvv_label) public TextView cvvLabel;


    /**
     * Created per view in onCreateView rather than injected; onStart calls registerBus on it,
     * onStop calls release, and onDestroyView calls disconnect only in phone-entry mode.
     */
    public PaymentSessionController presenter;
    /**
     * Set true only after showInfoDialog has actually shown the dialog, which needs a fragment
     * manager.
     */
    public boolean infoDialogShown = false;

    @Inject
    public CatalogDao transactionManager;

    /**
     * Holds the most recent dialog built here; the invalid-code, invalid-phone and cancel dialogs
     * call dismissDialog before replacing it, while showMessageDialog replaces it without doing
     * so.
     */
    public Dialog dialog;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnAmount(PaymentSessionController.AmountEvent amountEvent) {

        // A null amount leaves the previously shown amount text unchanged.
        if (amountEvent.amount != null) {
            String amount = UiUtils.formatAmount(amountEvent.amount, TransactionType.Purchase);
            this.amount.setText(amount);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHVTResendSecureLinkEvent(PaymentSessionController.StringEvent event) {

        // Puts the event's string into the waiting body as the phone number and shows it in a
        // dismissible dialog, leaving the page layout as it is.
        showMessageDialog(R.string.hvt_waiting_for_cardholder_header, formatWaitingBody(event.value));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHVTWaitForCardHolderEvent(PaymentSessionController.PurchaseConfirmedEvent event) {

        // Switches the page itself into the waiting state, passing the event's sessionId as the
        // value formatted into the body text.
        showWaitingForCardholder(event.sessionId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHvtAuthenticatedEvent(PaymentSessionController.ChallengeCompletedEvent event) {

        // Unlike the session-error and decline handlers, goes straight to the progress screen
        // instead of asking FlowNavigator for the next one.
        getFlowActivity().showFragment(FragmentFactory.createFragment(TransactionAction.TRANSACTION_PROGRESS));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHvtSessionError(PaymentSessionController.ProcessingStartedEvent event) {
        // Dismiss the dialog, as we want to move to new screen
        dismissDialog();
        getFlowActivity().showFragment(FragmentFactory.createFragment(paymentFlow.nextScreen(TransactionAction.HVT)));


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNextFragment(PaymentSessionController.DeclinedEvent event) {

        // Unlike the handler above, this does not close an open dialog before navigating.
        getFlowActivity().showFragment(FragmentFactory.createFragment(paymentFlow.nextScreen(TransactionAction.HVT)));
    }

    @OnTextChanged(value = R.id.edit_phone_number,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void OnPhoneNumberChanged() {
        // Only keeps the button's enabled state in step with each edit; the phone format is
        // checked at click time in onPrimaryClick.
        updatePrimaryButtonState();
    }


    public final String formatWaitingBody(String phoneNumber) {
        // The resource must hold one format placeholder, which receives phoneNumber.
        return getString(R.string.hvt_waiting_for_cardholder_body, phoneNumber);
    }

    public final void showMessageDialog(int title, String body) {

        // The dialog's layout must contain a base_primary_button view, because the lookup result
        // is used directly.
        dialog = UiUtils.createDialog(requireContext(), getString(title), body);

        Button button = dialog.findViewById(R.id.base_primary_button);
        button.setText(R.string.got_it);
        // The lambda reads the field when clicked, so it dismisses whatever dialog the field holds
        // at that moment.
        button.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    public void showWaitingForCardholder(String phoneNumber) {


        // Hides every input and both buttons and shows the spinner, so only the toolbar stays
        // usable; the page changes again only when another event arrives.
        pageIcon.setVisibility(View.GONE);
        phoneNumberEditLayout.setVisibility(View.GONE);
        header.setText(R.string.hvt_waiting_for_cardholder_header);
        waitingConfirmationText.setText(formatWaitingBody(phoneNumber));
        waitingConfirmationText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.GONE);
        primaryButton.setVisibility(View.GONE);
        secondaryButton.setVisibility(View.GONE);


        // The phone field has just been hidden, so the keyboard opened for it is closed here.
        KeyboardUtils.hideKeyboard(editPhoneNumber);
    }

    public void showCvvEntry() {


        KeyboardUtils.showKeyboardWithDelay(cvvEdit, true);
        TransactionDraft currentDraft = transactionManager.getCurrentDraft();
        pageIcon.setVisibility(View.VISIBLE);
        phoneNumberEditLayout.setVisibility(View.GONE);
        cvvEditLayout.setVisibility(View.VISIBLE);

        // For example an AMEX draft gets the hvt_cid label, which is substituted into the field
        // label here and into the invalid-code dialog.
        String cvv = cvvLabelFor(currentDraft.cardType);

        cvvLabel.setText(String.format(getString(R.string.hvt_cvv_enter_cvv), cvv));

        // The draft's archived flag decides whether the postal code field is shown and which
        // header string wraps the formatted tipAmount.
        if (currentDraft != null && currentDraft.archived) {
            postalCodeEditLayout.setVisibility(View.VISIBLE);
            header.setText(String.format(getString(R.string.hvt_cvv_postal_code_header), UiUtils.formatDisplayValue(currentDraft.tipAmount)));
        } else {
            postalCodeEditLayout.setVisibility(View.GONE);
            header.setText(String.format(getString(R.string.hvt_cvv_header), UiUtils.formatDisplayValue(currentDraft.tipAmount)));
        }

        waitingConfirmationText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        secondaryButton.setVisibility(View.GONE);
        bottomBar.setVisibility(View.VISIBLE);
        primaryButton.setVisibility(View.VISIBLE);
        primaryButton.setText(R.string.continue_button);
        // Unlike the phone layout, the button starts enabled; digits and length are only checked
        // when it is tapped.
        primaryButton.setEnabled(true);
    }

    /**
     * Every brand other than AMEX and MasterCard falls to the CVV label, and a null brand makes
     * the switch throw NullPointerException.
     */
    public final String cvvLabelFor(CardBrand cardBrand) {
        int label;
        switch (cardBrand) {
            case AMEX:
                label = R.string.hvt_cid;
                break;
            case MasterCard:
                label = R.string.hvt_cvc;
                break;
            default:
                label = R.string.hvt_cvv;
        }
        return getString(label);
    }

    // AMEX security codes have 4 digits, the other brands 3
    public final int cvvLength(CardBrand cardBrand) {
        switch (cardBrand) {
            case AMEX:
                return 4;
            default:
                return 3;
        }
    }

    /**
     * The entered code goes into the builder's note and the postal code, possibly empty, into ref;
     * both are written before the mode is set to HVT_PURCHASE and the progress screen opens.
     */
    public final void startPurchase(String cvv, String postalCode) {

        TransactionBuilder draft = transactionManager.createBuilder();
        draft.note = cvv;
        draft.ref = postalCode;
        transactionManager.setStatus(TransactionMode.HVT_PURCHASE);
        getFlowActivity().showFragment(FragmentFactory.createFragment(TransactionAction.TRANSACTION_PROGRESS));
    }

    public final void showInfoDialog(boolean forceShow) {

        // The help button passes true, which skips both the per-instance flag and the stored
        // preference.
        if (!forceShow) {
            if (infoDialogShown) {
                // shown at most once per fragment instance unless requested
                return;
            }
            // The stored preference is read with false as its default; a true value suppresses the
            // automatic dialog.
            if (preferences.getBoolean(BuildConfig$1.equals(627, 123, ""), false)) {
                return;
            }
        }

        // If reading the settings throws, the value stays false, which selects the CVV variant of
        // the details text.
        boolean isCardReaderEnabled = false;
        try {
            isCardReaderEnabled = AppSettings.getInstance().isCardReaderEnabled();
        } catch (OperationApplicationException e) {
            AppLog.logError(UiUtils.class, e.getMessage(), e);
        }

        int detailsText = isCardReaderEnabled ? R.string.hvt_info_how_to_details : R.string.hvt_cvv_info_how_to_details;
        InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance();
        dialogFragment.setContentWithResourceBody(R.string.hvt_info_how_to_title, detailsText, R.drawable.ic_hvt_info, TextDrawable$2.split("", -40, 31), false);
        // Without a fragment manager nothing is shown and infoDialogShown stays false, so a later
        // automatic call can try again.
        if (getFragmentManager() != null) {
            dialogFragment.show(getFragmentManager(), InfoDialogFragment.class.getSimpleName());
            infoDialogShown = true;
        }
    }

    public final void updatePrimaryButtonState() {
        // disable the primary button if the edit phone text is empty
        String enteredPhone = editPhoneNumber.getText().toString();
        // Because of trim, a field that holds only spaces counts as empty and keeps the button
        // disabled.
        primaryButton.setEnabled(!enteredPhone.trim().isEmpty());


    }

    public final boolean isValidPhone(String phone) {
        // Needs more than six characters and a full match of the platform phone pattern; for
        // example "555-12" has six characters and fails on length alone.
        return phone.length()>6 && Patterns.PHONE.matcher(phone).matches();
    }

    public final void dismissDialog() {
        // Does nothing when no dialog has been created yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void showPhoneNumberEntry() {

        KeyboardUtils.showKeyboardWithDelay(editPhoneNumber, true);
        pageIcon.setVisibility(View.VISIBLE);
        phoneNumberEditLayout.setVisibility(View.VISIBLE);
        cvvEditLayout.setVisibility(View.GONE);
        postalCodeEditLayout.setVisibility(View.GONE);

        TransactionDraft currentDraft = transactionManager.getCurrentDraft();

        // With no draft, the header keeps whatever text it already had.
        if (currentDraft != null) {
            header.setText(String.format(getString(R.string.hvt_3ds_header), UiUtils.formatDisplayValue(currentDraft.tipAmount)));
        }

        waitingConfirmationText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        secondaryButton.setVisibility(View.GONE);
        bottomBar.setVisibility(View.VISIBLE);
        primaryButton.setVisibility(View.VISIBLE);
        primaryButton.setText(R.string.send_secure_link);
        // Starts disabled; OnPhoneNumberChanged enables it once the field holds non-blank text.
        primaryButton.setEnabled(false);
    }

    public final void showInvalidCvvDialog() {
        // Closes any open dialog first, so that only one is on screen.
        dismissDialog();
        TransactionDraft currentDraft = transactionManager.getCurrentDraft();

        String cvv = cvvLabelFor(currentDraft.cardType);

        // The code's name, such as CVC for MasterCard, serves as the dialog title and is also
        // formatted into the body.
        dialog = UiUtils.createDialog(requireContext(), cvv, String.format(getString(R.string.hvt_cvv_enter_valid_cvv_body), cvv));

        Button button = dialog.findViewById(R.id.base_primary_button);
        button.setText(R.string.got_it);
        button.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    public final void showInvalidPhoneDialog() {
        dismissDialog();

        // Passes resource ids directly for the title and body, unlike the String overload used in
        // the other dialogs.
        dialog = UiUtils.createDialog(requireContext(), R.string.hvt_enter_valid_phone_number_title, R.string.hvt_enter_valid_phone_number_body);

        Button button = dialog.findViewById(R.id.base_primary_button);
        button.setText(R.string.got_it);
        button.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    @OnClick(R.id.toolbar_close_button)
    public void onCloseButton(View v) {
        dismissDialog();
        // Confirming ends the presenter's session and jumps to FlowNavigator's default screen; the
        // secondary button only closes the dialog and leaves the transaction on this page.
        dialog = UiUtils.createDialog(requireContext(), R.string.cancel_transaction, R.string.cancel_transaction_body);
        Button confirmButton = dialog.findViewById(R.id.base_primary_button);
        confirmButton.setText(R.string.confirm);
        confirmButton.setOnClickListener(view13 -> {
            dialog.dismiss();
            presenter.endSession();
            getFlowActivity().showFragment(FragmentFactory.createFragment(FlowNavigator.defaultScreen()));
        });
        Button closeButton = dialog.findViewById(R.id.base_secondary_button);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setText(R.string.close);
        closeButton.setOnClickListener(view12 -> dialog.dismiss());
        dialog.show();
    }

    @OnClick(R.id.toolbar_help_button)
    public void onHelpButton(View v) {
        // Passes true so the dialog appears even if it was shown before or is turned off in
        // preferences.
        showInfoDialog(true);
    }

    @OnClick(R.id.base_primary_button)
    public void onPrimaryClick(Button button) {

        // With no current draft, a tap does nothing.
        TransactionDraft currentDraft = transactionManager.getCurrentDraft();
        if (currentDraft != null) {
            // fromBuilder selects the phone path, the same test onViewCreated used to choose the
            // layout.
            if (currentDraft.fromBuilder) {

                String enteredPhone = UiUtils.normalizePhoneNumber(editPhoneNumber.getText().toString());
                // The isEmpty test is also covered by isValidPhone's length rule; either failure
                // shows the invalid-phone dialog.
                if (enteredPhone.isEmpty() || !isValidPhone(enteredPhone)) {
                    showInvalidPhoneDialog();
                } else {
                    presenter.onSessionIdChanged(enteredPhone);
                }

            } else {
                String enteredCvv = cvvEdit.getText().toString();
                String enteredPostalCode = postalCodeEdit.getText().toString();
                // For AMEX, "1234" passes and "123" fails; every other brand needs exactly three
                // digits, and an empty entry passes isDigitsOnly but fails the length test.
                if (!TextUtils.isDigitsOnly(enteredCvv) || enteredCvv.length() != cvvLength(currentDraft.cardType)) {
                    showInvalidCvvDialog();
                } else {
                    // The postal code is forwarded without any check, even when its field is
                    // hidden.
                    startPurchase(enteredCvv, enteredPostalCode);
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_hvt, container, false);
        // Binding must happen before any bound view field is used below.
        unbinder = ButterKnife.bind(this, view);

        // Fills preferences, paymentFlow and transactionManager; this must run before
        // onViewCreated, which reads transactionManager.
        TransactionPresenter.getComponent().inject(this);
        title.setText(R.string.purchase_title);
        // A new controller for each created view; the lifecycle methods below start and stop it.
        presenter = new PaymentSessionController();
        measureDimension(R.dimen.cardview_toolbar_height);

        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);

        TransactionDraft currentDraft = transactionManager.getCurrentDraft();
        // The formatting watcher is added only in phone mode, and onPrimaryClick normalizes the
        // text before validating it.
        if (currentDraft != null && currentDraft.fromBuilder) {
            editPhoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
            showPhoneNumberEntry();
        } else {
            showCvvEntry();
        }
        // Automatic call, skipped once the dialog has been shown or when the stored preference is
        // set.
        showInfoDialog(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reads the draft again at teardown, so disconnect happens only if the draft is still in
        // phone mode at that point.
        if (transactionManager.getCurrentDraft() != null && transactionManager.getCurrentDraft().fromBuilder) {
            // phone entry step
            presenter.disconnect();
        }
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with release in onStop.
        presenter.registerBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.release();
    }
}
