/*
 * Calculator tab where the seller types an amount on a keypad and can add a text description.
 * Keypad input becomes the draft price on the activity-scoped CartViewModel it shares with
 * CartFragment. Clear resets the draft and empties the cart, and confirm saves the draft. The
 * fragment observes totals, validity, limits, loading states, payment results and the draft name,
 * and updates the keypad, labels, dialogs and snackbars from them. The description field switches
 * between an editing mode (keyboard shown, keypad hidden) and a keypad mode. Resume, pause,
 * swiping away and back or enter keys all return the field to keypad mode.
 */
package com.mirelor.mpos2.cart.calculator;

import androidx.lifecycle.ViewModelProviders;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener$1;

import app.log.AppLog;
import app.model.enums.TransactionType;
import app.cart.CartViewModel;
import app.core.ui.BaseFragmentActivity;
import app.core.ui.FragmentFactory;
import app.di.DialogFactory;
import app.di.KeyboardUtils;
import app.di.InputViews;
import app.history.money.Money;
import app.history.money.TransactionAction;
import app.inject.CatalogDao;

import com.mirelor.mpos2.base.CursorEditText;
import com.mirelor.mpos2.keypad.KeypadView;
import com.samsung.android.spaytouch.R;

public class CalculatorFragment extends Fragment {
    @BindView(R.id.add_description_button) public CursorEditText addDescriptionView;
    @BindView(R.id.keypad) public KeypadView keypad;
    @BindView(R.id.amount_label_amount) public TextView amount;
    @BindView(R.id.cv_InvalidAmount) public CoordinatorLayout coordinatorInvalidAmount;
    @BindView(R.id.include_keypadView) public View includeKeypadView;
    @BindView(R.id.lock_header) public TextView header;
    @BindView(R.id.forgotPinBottomAction) public View bottomBarView;

    public Unbinder unbinder;
    public CartViewModel viewModel;
    public Dialog progressDialog;
    public Dialog processingDialog;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isResumed check applies this only once views are bound and showing; a swipe to
        // another tab then closes the keyboard and restores the keypad.
        if (!isVisibleToUser && isResumed()) {
            disableDescriptionEditing();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the tab resumes or pauses, it starts in keypad mode with the keyboard hidden.
        disableDescriptionEditing();
    }

    @Override
    public void onPause() {
        super.onPause();
        disableDescriptionEditing();
    }

    /* ================ view binding ================ */

    @OnTextChanged(value = R.id.add_description_button, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onItemDescriptionTextChanged(CharSequence text) {
        // Every edit, not only the final value, is pushed to the view model as the draft name.
        viewModel.updateName(text.toString());
    }

    @OnFocusChange(R.id.add_description_button)
    public void onDescriptionFocusChange(boolean focused) {
        if(focused) {
            enableDescriptionEditing();
        }
        else {
            disableDescriptionEditing();
        }
    }



    @OnClick(R.id.add_description_button)
    public void onClickAddDescription() {
        // The field is non-focusable outside editing mode, so a tap cannot give it focus on its
        // own; this click handler is what switches editing on.
        enableDescriptionEditing();
    }

    /**
     * Throws ClassCastException if the host activity is not a BaseFragmentActivity.
     */
    public final BaseFragmentActivity getBaseActivity() { return (BaseFragmentActivity) requireActivity(); }

    public final void setMaxInputLength(Money maximum) {
        // A null maximum leaves the keypad's current length limit unchanged.
        if(null == maximum) return;

        int length = maximum.countDigits();
        keypad.setMaxInputLength(length);
    }

    public final void setClearEnabled(Money subtotal) {
        // Clear is disabled only while the subtotal equals Money.ZERO.
        keypad.setClearActionEnabled(!Money.ZERO.equals(subtotal));
    }

    public final void setConfirmEnabled(Boolean enabled) {
        keypad.setConfirmActionEnabled(Boolean.TRUE.equals(enabled));
    }

    public final void showAmountError(Money total) {

        // A zero total wipes the keypad input and disables both the amount label and delete. The
        // label is still set below in both cases, formatted as a purchase amount.
        if (Money.ZERO.equals(total)) {
            keypad.clearInput();
            amount.setEnabled(false);
            keypad.setDeleteActionEnabled(false);
        } else {
            amount.setEnabled(true);
            keypad.setDeleteActionEnabled(true);
        }
        amount.setText(DialogFactory.formatTransactionAmount(Money.amountOf(total), TransactionType.Purchase));

    }

    public final void onPaymentResult(TransactionAction action) {
        // A null action means no result yet, so nothing happens.
        if (null == action) {
            return;
        }

        // Navigates to the screen created for the action, then refreshes the view model for the
        // next sale.
        getBaseActivity().navigateTo(FragmentFactory.createFragment(action));

        viewModel.refresh();
    }

    public final void showValidationError(CatalogDao.AmountResult status) {
        String message;
        switch (status) {
            case INVALID_INTEGER:
                message = getString(R.string.invalid_amount);
                break;
            case INVALID_AMOUNT_UNDER:
                // Under and over messages include the configured limit, and an unset limit is
                // shown as zero.
                message = String.format(getString(R.string.invalid_amount_under),
                        DialogFactory.formatAmount(Money.amountOrFallback(viewModel.observeMinimum().getValue(), Money.ZERO)));
                break;
            case INVALID_AMOUNT_OVER:
                message = String.format(getString(R.string.invalid_amount_over),
                        DialogFactory.formatAmount(Money.amountOrFallback(viewModel.observeMaximum().getValue(), Money.ZERO)));
                break;
            // NONE means the amount is valid, so no message is shown.
            case NONE:
                return;
            default:
                // Any other status is only logged and no message is shown.
                AppLog.e(this, DebouncingOnClickListener$1.endsWith(-1, 38, ""));
                return;
        }

        showMessage(message);
    }

    public final void showMessage(String message) {
        // The snackbar is anchored to the coordinator layout that holds the invalid-amount area.
        DialogFactory.createSnackbar(getContext(), message, coordinatorInvalidAmount).show();
    }

    public final void showHeader() {
        header.setText(R.string.header_amount_purchase);
    }


    public final void enableDescriptionEditing() {
        // Focusability must be restored before the keyboard can attach to the field. The keypad is
        // then hidden so the keyboard takes its place.
        addDescriptionView.setFocusable(true);
        addDescriptionView.setFocusableInTouchMode(true);
        KeyboardUtils.showKeyboard(addDescriptionView);
        includeKeypadView.setVisibility(View.GONE);

    }

    public final void disableDescriptionEditing() {
        // The keyboard is hidden before focusability is removed, in the reverse order of
        // enableDescriptionEditing.
        KeyboardUtils.hideKeyboard(addDescriptionView);
        addDescriptionView.setFocusable(false);
        addDescriptionView.setFocusableInTouchMode(false);
        includeKeypadView.setVisibility(View.VISIBLE);
    }

    public final void setDescriptionText(final String description) {
        InputViews.setTextIfNotNull(description, addDescriptionView);
    }

    public final void toggleProgressDialog(Boolean loading) {
        if (Boolean.TRUE.equals(loading)) {
            // The dialog is created lazily once and reused; false or null dismisses it only if it
            // already exists.
            if (null == progressDialog) {
                progressDialog = DialogFactory.createProgressDialog(requireActivity());
            }

            progressDialog.show();
        } else {
            // hide dialog, if initialized
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
        }
    }


    public final void toggleProcessingDialog(Boolean loading) {
        if (Boolean.TRUE.equals(loading)) {
            if (null == processingDialog) {
                // Same lazy pattern as toggleProgressDialog, but built from the context rather
                // than the activity.
                processingDialog = DialogFactory.createProcessingDialog(requireContext());
            }

            processingDialog.show();
        } else {
            // hide dialog, if initialized
            if (null != processingDialog) {
                processingDialog.dismiss();
            }
        }

    }

    public final void observeViewModel() {
        // Called from onCreate before views exist. LiveData holds updates until the fragment is
        // started, so every target view is bound by the time these callbacks run.
        viewModel.getTotal().observe(this, this::showAmountError);

        viewModel.getValidity().observe(this, this::setConfirmEnabled);
        viewModel.observeStatus().observe(this, this::showValidationError);
        viewModel.observeMaximum().observe(this, this::setMaxInputLength);

        // payment status
        viewModel.observeLoading().observe(this, this::toggleProgressDialog);
        viewModel.observeBusy().observe(this, this::toggleProcessingDialog);
        viewModel.observeCategory().observe(this, this::onPaymentResult);


        //draft
        viewModel.getDraftName().observe(this, this::setDescriptionText);
        viewModel.getSubtotal().observe(this, this::setClearEnabled);


    }

    /* ================ lifecycle ================ */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this is the same CartViewModel that CartFragment observes.
        viewModel = ViewModelProviders.of(requireActivity()).get(CartViewModel.class);

        // subscribe to live data updates:
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_cart_calculator, container, false);

        // Must run first, because the listener setup and keypad calls below use the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        setupDescriptionListeners();


        // initialize keypad
        keypad.setOnNumberChangedCallback(input -> viewModel.setDraftPrice(Money.of(input)));
        keypad.setOnClearClicked(() -> {
            // Clear first drops the draft being typed, then empties the whole cart.
            viewModel.resetDraft();
            viewModel.clearCart();
        });
        keypad.setOnConfirmClicked(() -> viewModel.saveDraft());
        // The mode is set before initialize, so the keypad starts in amount mode.
        keypad.setKeypadMode(KeypadView.KeypadMode.AMOUNT);
        keypad.initialize();
        bottomBarView.setVisibility(View.GONE);

        showHeader();

        return rootView;
    }

    public final void setupDescriptionListeners() {
        // Two paths cover key input. One is CursorEditText's own key callback and the other is the
        // standard key listener; in both, back or enter returns to keypad mode.
        addDescriptionView.setOnKeyChangedListener((event, keyCode) -> {

            if (KeyEvent.KEYCODE_BACK == event) {
                disableDescriptionEditing();
            }
            else if (KeyEvent.KEYCODE_ENTER == event) {
                disableDescriptionEditing();
            }
        });

        addDescriptionView.setOnKeyListener((v, keyCode, event) -> {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                disableDescriptionEditing();
                // Returning true consumes back and enter, so back only closes editing here and
                // enter inserts nothing.
                return true;
            }
            else if (KeyEvent.KEYCODE_ENTER == keyCode) {
                disableDescriptionEditing();
                return true;
            }

            return false;
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; LiveData callbacks still use this fragment's lifecycle,
        // not the view's.
        unbinder.unbind();
    }
}
