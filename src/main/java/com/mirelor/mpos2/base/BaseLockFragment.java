/*
 * Base PIN entry screen driven by a PinPresenter that subclasses assign. Digits reach a hidden
 * EditText from the keypad or the soft keyboard, and its after-text-changed callback copies each
 * character into six display boxes, passes the PIN to the presenter and submits it at six
 * characters. registerBus and unregisterBus bracket onStart to onStop, and the main-thread events
 * then drive the screen: a progress dialog while the PIN is checked, error texts, no-internet and
 * generic error dialogs, and lock states that hide the entry or navigate away. Clearing the hidden
 * field is how every path empties the boxes, because the callback redraws them.
 */
package com.mirelor.mpos2.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import app.core.ui.BaseFragmentActivity;
import app.core.ui.BlockReason;
import app.core.ui.BaseScreenFragment;
import app.core.ui.PinBasePresenter;
import app.core.ui.PinPresenter;
import app.core.ui.PinRejectedEvent;
import app.core.ui.errors.UnhandledErrorEvent;
import app.di.DialogFactory;
import app.di.KeyboardUtils;

import com.mirelor.mpos2.keypad.KeypadView;
import com.mirelor.mpos2.login.MerchantLockedFragment;
import com.samsung.android.spaytouch.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * PIN entry screen. The PIN is typed into a hidden field, from the keypad or the keyboard, and
 * shown in six boxes; a full PIN is handed to the presenter.
 */
public abstract class BaseLockFragment extends BaseScreenFragment {
    /**
     * Number of display boxes and the keypad's input limit; reaching it triggers submission.
     */
    public static final int PIN_LENGTH = 6;

    public PinPresenter presenter;

    @BindView(R.id.keypad)
    public KeypadView m_Keypad;

    @BindView(R.id.lock_text)
    public TextView m_Text;

    @BindView(R.id.tv_baseLockHeader)
    public TextView m_Header;

    @BindView(R.id.tv_lock_header_no_permission)
    public TextView lockHeaderNoPermission;

    @BindView(R.id.layout_no_permission)
    public LinearLayout layoutHeaderNoPermission;

    @BindView(R.id.base_primary_button)
    public Button m_PrimaryButton;

    @BindView(R.id.base_secondary_button)
    public Button m_SecondaryButton;

    @BindView(R.id.forgotPinBottomAction)
    public View forgotPinBottomAction;

    @BindView(R.id.base_lock_text_header)
    public TextView m_InfoText;

    @BindView(R.id.base_lock_text_note)
    public TextView m_InfoText_note;

    @BindView(R.id.tv_pinEntryErrorMessage)
    public TextView tv_pinEntryErrorMessage;

    @BindView(R.id.lyt_accountLockedNote)
    public View lyt_accountLockedNote;

    @BindView(R.id.include_enterPin)
    public View include_enterPin;

    @BindView(R.id.et_pinNumber1)
    public EditText editTextPinNumber1;

    @BindView(R.id.et_pinNumber2)
    public EditText editTextPinNumber2;

    @BindView(R.id.et_pinNumber3)
    public EditText editTextPinNumber3;

    @BindView(R.id.et_pinNumber4)
    public EditText editTextPinNumber4;

    @BindView(R.id.et_pinNumber5)
    public EditText editTextPinNumber5;

    @BindView(R.id.et_pinNumber6)
    public EditText editTextPinNumber6;

    @BindView(R.id.et_hiddenPinHolder)
    public EditText hiddenPinHolder;

    @BindView(R.id.lock_bank_logo)
    public ImageView m_bankLogo;

    public Unbinder unbinder;

    public ProgressDialog loadingDialog;

    /**
     * Shows the typed PIN in the boxes and hands it to the presenter; a full PIN is submitted.
     */
    @OnTextChanged(value = R.id.et_hiddenPinHolder, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPinChanged(Editable s) {
        String pin = s.toString();
        EditText[] boxes = pinBoxes();
        // Box i shows character i of the PIN or nothing: for "123", boxes 1 to 3 show 1, 2 and 3,
        // and boxes 4 to 6 are emptied.
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < pin.length() ? String.valueOf(pin.charAt(i)) : "");
        }
        // An empty PIN, as after clearPinFields, keeps the current error, so a message set right
        // after a clear stays visible.
        if (!pin.isEmpty()) {
            tv_pinEntryErrorMessage.setText("");
        }
        // Without a presenter only the boxes are updated.
        if (presenter == null) {
            return;
        }
        // Every change, including a clear, reaches the presenter, so its copy of the PIN follows
        // the field.
        presenter.setPin(pin);
        // Submits only at exactly six characters; a shorter PIN waits for more input or for the
        // primary button.
        if (pin.length() == PIN_LENGTH) {
            presenter.submitPin();
        }
    }

    public final EditText[] pinBoxes() {
        // Builds a new array on each call, in display order.
        return new EditText[]{editTextPinNumber1, editTextPinNumber2, editTextPinNumber3,
                editTextPinNumber4, editTextPinNumber5, editTextPinNumber6};
    }

    public void clearPinFields() {
        // Emptying the hidden field fires onPinChanged, which blanks the boxes and passes the
        // empty PIN to the presenter.
        hiddenPinHolder.setText("");
    }

    /**
     * Drops the typed PIN and its error. Views that are not bound yet are left alone.
     */
    public void resetInput() {
        // hiddenPinHolder is the test for bound views: it is null before onCreateView and after
        // unbind.
        if (hiddenPinHolder != null) {
            clearPinFields();
            tv_pinEntryErrorMessage.setText("");
        }
    }

    public void hideKeypad() {
        m_Keypad.setVisibility(View.GONE);
    }

    public void focusPinInput() {
        // Opens the soft keyboard on the hidden field, so typed digits take the same path through
        // onPinChanged as keypad input.
        KeyboardUtils.showKeyboardWithDelay(hiddenPinHolder, true);
    }

    /**
     * Brings back the PIN entry after a lock or a list was shown.
     */
    public void refreshLayout() {
        // Undoes what OnBlocked hid or showed, then empties the PIN and focuses entry again.
        m_Header.setVisibility(View.VISIBLE);
        m_Keypad.setVisibility(View.VISIBLE);
        include_enterPin.setVisibility(View.VISIBLE);
        tv_pinEntryErrorMessage.setVisibility(View.VISIBLE);
        tv_pinEntryErrorMessage.setText("");
        lyt_accountLockedNote.setVisibility(View.GONE);
        layoutHeaderNoPermission.setVisibility(View.GONE);
        clearPinFields();
        focusPinInput();
    }

    /**
     * Starts the PIN flow of a PIN change presenter again from its first step.
     */
    public void refreshPinState() {
        clearPinFields();
        // Only a PinBasePresenter has a flow to restart; other presenters just receive the cleared
        // PIN.
        if (presenter instanceof PinBasePresenter) {
            ((PinBasePresenter) presenter).startPinFlow();
        }
    }

    public void setHeaderText(int resId) {
        m_Header.setText(resId);
    }

    public void setBodyText(int resId) {
        m_Text.setText(resId);
        m_Text.setVisibility(View.VISIBLE);
    }

    /**
     * This accessor and the next two all return the same activity from requireFlowActivity.
     */
    public BaseFragmentActivity getLockHost() {
        return requireFlowActivity();
    }

    public BaseFragmentActivity getNavigator() {
        return requireFlowActivity();
    }

    public BaseFragmentActivity getBaseActivity() {
        return requireFlowActivity();
    }

    /**
     * Hook for subclasses that show their own progress while the presenter works.
     */
    public void hideProgress() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLoading(PinPresenter.ShowLoadingEvent event) {
        // Drops any open dialog first so repeated loading events leave only one on screen.
        dismissLoading();
        loadingDialog = new ProgressDialog(requireContext());
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(getString(R.string.checking_pin));
        loadingDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingDone(PinPresenter.ProgressEvent event) {
        dismissLoading();
    }

    public final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvalidPin(PinPresenter.ClearPinEvent event) {
        // The clear comes before the message because onPinChanged wipes the error only for a
        // non-empty PIN.
        clearPinFields();
        tv_pinEntryErrorMessage.setText(R.string.reset_pin_invalid_old_pin_header);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMissingPin(PinPresenter.MissingPinEvent event) {
        tv_pinEntryErrorMessage.setText(R.string.enter_your_pin);
    }

    /**
     * Missing and empty PIN events show the same prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShortPin(PinPresenter.EmptyPinEvent event) {
        tv_pinEntryErrorMessage.setText(R.string.enter_your_pin);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNoInternetEvent(PinPresenter.NetworkErrorEvent event) {
        hideProgress();
        // The PIN is cleared so it must be typed again after the dialog.
        clearPinFields();
        Dialog dialog = DialogFactory.createNoInternetDialog(requireContext());
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUnhandledErrorEvent(PinPresenter.PinRejectedEvent event) {
        hideProgress();
        showUnhandledError();
    }

    public void OnUnhandledErrorEvent(PinRejectedEvent event) {
        showUnhandledError();
    }

    public void OnUnhandledErrorEvent(UnhandledErrorEvent event) {
        showUnhandledError();
    }

    public final void showUnhandledError() {
        clearPinFields();
        Dialog dialog = DialogFactory.createUnhandledErrorDialog(requireContext());
        dialog.show();
    }

    /**
     * A locked account or terminal replaces the PIN entry with the lock note.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBlocked(PinPresenter.StatusEvent event) {
        hideProgress();
        clearPinFields();
        // A merchant lock leaves for MerchantLockedFragment, a failed attestation shows the
        // generic error dialog, and every other status falls through to the lock note below.
        if (event.getStatus() == BlockReason.MERCHANT_LOCKED) {
            requireFlowActivity().navigateTo(new MerchantLockedFragment());
            return;
        }
        if (event.getStatus() == BlockReason.ATTESTATION_FAILED) {
            showUnhandledError();
            return;
        }
        hideKeypad();
        include_enterPin.setVisibility(View.GONE);
        tv_pinEntryErrorMessage.setText("");
        lyt_accountLockedNote.setVisibility(View.VISIBLE);
        m_InfoText.setVisibility(View.VISIBLE);
        m_InfoText.setText(R.string.you_ve_exceeded_your_pin_entry_attempts);
        // An admin lock gets its own note; every other remaining status shows the
        // ask-your-administrator note.
        m_InfoText_note.setText(event.getStatus() == BlockReason.ADMIN_LOCKED
                ? R.string.account_locked_admin
                : R.string.ask_your_administrator);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_lock, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The keypad writes straight into the hidden field, so its input goes through the same
        // callback as typed text.
        m_Keypad.setKeypadMode(KeypadView.KeypadMode.PIN);
        m_Keypad.setInputField(hiddenPinHolder);
        m_Keypad.setMaxInputLength(PIN_LENGTH);
        include_enterPin.setOnClickListener(v -> focusPinInput());
        // Submits whatever PIN the presenter last received, which can be shorter than six
        // characters.
        m_PrimaryButton.setOnClickListener(v -> presenter.submitPin());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.registerBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStop() {
        // Unregistering before the dismiss means no new loading event can reopen the dialog while
        // the fragment stops.
        presenter.unregisterBus();
        dismissLoading();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog goes before the views are released; dismissLoading does nothing if onStop
        // already cleared it.
        dismissLoading();
        unbinder.unbind();
    }
}
