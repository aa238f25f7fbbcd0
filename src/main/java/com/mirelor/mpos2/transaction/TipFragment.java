/*
 * Shows the tip-selection step of a payment flow and turns the user's choice into calls on a
 * ReceiptService. When that service reports back through main-thread event handlers, the fragment
 * moves the flow on. onCreateView binds the layout, injects the navigator and creates the service;
 * onStart starts the service and onStop stops it, keeping the two paired. Tapping a preset tip
 * selects it and confirms at once, and the primary button confirms the current selection without
 * changing it. Progress, cancel and error events drive dialogs, toasts and navigation.
 */
package com.mirelor.mpos2.transaction;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.model.enums.TransactionType;
import app.inject.ReceiptService;
import app.inject.FlowNavigator;
import app.inject.TransactionPresenter;
import app.di.DialogFactory;
import app.core.ui.FragmentFactory;
import app.history.money.TransactionAction;
import app.core.ui.BaseScreenFragment;

import com.samsung.android.spaytouch.R;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TipFragment extends BaseScreenFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * Created fresh in each onCreateView rather than injected, so a recreated view gets a new
     * service instance.
     */
    public ReceiptService receiptService;

    /**
     * The last toast shown, kept so a new too-high warning can cancel it first.
     */
    public Toast toast;

    @BindView(R.id.tip_button_1)
    public Button m_Button1;
    @BindView(R.id.tip_button_2)
    public Button m_Button2;
    @BindView(R.id.tip_button_3)
    public Button m_Button3;
    @BindView(R.id.tip_label_amount)
    public TextView m_Amount;
    @BindView(R.id.toolbar_title)
    public TextView m_ToolbarTitle;
    @BindView(R.id.base_primary_button)
    public Button m_PayButton;
    @BindView(R.id.base_secondary_button)
    public Button m_CustomTipButton;

    /**
     * Supplies the screen that follows the tip step in OnNextFragment.
     */
    @Inject
    public FlowNavigator transactionFactory;

    /**
     * Created on each InitializingEvent; dismissed when the next screen or an NFC failure event
     * arrives.
     */
    public ProgressDialog progressDialog;

    public static TipFragment newInstance() {
        return new TipFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_tip, container, false);

        // Binding must precede setToolbarTitle below, which writes to m_ToolbarTitle.
        unbinder = ButterKnife.bind(this, rootView);

        // Injection fills transactionFactory; receiptService is built directly on the next line.
        TransactionPresenter.getComponent().inject(this);
        receiptService = new ReceiptService();
        requireFlowActivity().onSessionEnd();
        setToolbarTitle();
        measureDimension(R.dimen.cardview_toolbar_height);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings after the base class has torn down the view.
        unbinder.unbind();
    }

    /**
     * The primary button doubles as the no-tip choice: only its label changes here, while its
     * click handler just confirms.
     */
    public void showTipButtons() {
        m_PayButton.setVisibility(View.VISIBLE);
        m_CustomTipButton.setVisibility(View.VISIBLE);

        m_PayButton.setText(R.string.no_tip);
        m_CustomTipButton.setText(R.string.header_custom_tip);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Labels are reset on every start before the service is started.
        showTipButtons();
        receiptService.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        receiptService.stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUpdateTipEvent(ReceiptService.UpdateTipEvent event) {
        updateAmount(event.amount, event.tipAmount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnInitializeTips(ReceiptService.InitializeTipsEvent event) {

        // Fills the amount label and the three preset labels with the strings exactly as the event
        // carries them.
        updateAmount(event.amount, event.tipAmount);

        setButtonText(m_Button1, event.tip1);
        setButtonText(m_Button2, event.tip2);
        setButtonText(m_Button3, event.tip3);
    }

    /**
     * Shows amount in the amount label, formatted by DialogFactory as a Purchase.
     */
    public final void updateAmount(BigDecimal amount, BigDecimal currency) {
        m_Amount.setText(DialogFactory.formatTransactionAmount(amount, TransactionType.Purchase));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCancelTransaction(ReceiptService.CancelTransactionEvent event) {
        // Navigates to the screen FragmentFactory builds for CANCEL_TRANSACTION.
        requireFlowActivity().navigateTo(
                FragmentFactory.createFragment(TransactionAction.CANCEL_TRANSACTION));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNextFragment(ReceiptService.NextFragmentEvent event) {
        // Closes any progress dialog from an InitializingEvent, then asks the navigator which
        // screen follows the TIP step.
        dismissProgress();
        requireFlowActivity().navigateTo(
                FragmentFactory.createFragment(transactionFactory.nextScreen(TransactionAction.TIP)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCancelTransactionPopup(ReceiptService.CancelTransactionPopupEvent event) {

        // Only the OK button gets a handler here. It closes the dialog, cancels through the
        // service and then returns to the flow's default screen, in that order.
        Dialog dialog = DialogFactory.createDialog(
                requireContext(),
                R.string.cancel_transaction,
                R.string.cancel_transaction_body);

        Button button = dialog.findViewById(R.id.base_primary_button);
        button.setText(R.string.ok);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(view -> {
            dialog.dismiss();
            receiptService.cancelTransaction();
            requireFlowActivity().navigateTo(FragmentFactory.createFragment(FlowNavigator.defaultScreen()));
        });

        Button secondaryButton = dialog.findViewById(R.id.base_secondary_button);

        secondaryButton.setText(R.string.discard);

        dialog.show();

    }

    /**
     * Each preset tap selects its option and confirms immediately, with no separate pay step; for
     * example tip_button_2 selects TIP2 and then calls confirm.
     */
    @OnClick(R.id.tip_button_1)
    public void OnButton1CheckChanged() {
        setTipSelection(ReceiptService.TipOption.TIP1, true);
        receiptService.confirm();
    }

    @OnClick(R.id.tip_button_2)
    public void OnButton2CheckChanged() {
        setTipSelection(ReceiptService.TipOption.TIP2, true);
        receiptService.confirm();
    }

    @OnClick(R.id.tip_button_3)
    public void OnButton3CheckChanged() {
        setTipSelection(ReceiptService.TipOption.TIP3, true);
        receiptService.confirm();
    }

    /**
     * Confirms whatever option the service currently holds; nothing is selected here.
     */
    @OnClick(R.id.base_primary_button)
    public void OnConfirmClicked() {
        receiptService.confirm();
    }

    /**
     * Leaves this screen for the custom tip screen instead of confirming.
     */
    @OnClick(R.id.base_secondary_button)
    public void OnCustomTipClicked() {
        requireFlowActivity().navigateTo(
                FragmentFactory.createFragment(TransactionAction.TIP_CUSTOM));
    }

    /**
     * Only asks the service to cancel; this handler does no navigation itself.
     */
    @OnClick(R.id.toolbar_close_button)
    public void OnCancelClick() {
        receiptService.requestCancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnAmountTooHigh(ReceiptService.AmountTooHighEvent event) {
        // Cancels the previous warning so repeated too-high events do not queue toasts.
        if (null != toast) {
            toast.cancel();
        }

        // The message fills the custom_tip_too_high format with the event's maximum amount,
        // formatted by DialogFactory.
        toast = DialogFactory.showToast(
                requireContext(),
                String.format(
                        getString(R.string.custom_tip_too_high),
                        DialogFactory.formatAmount(event.maxAmount)),
                362);
    }

    public final void setToolbarTitle() {
        m_ToolbarTitle.setText(R.string.tips_title);
    }

    public final void setButtonText(Button button, String amount) {
        button.setText(amount);
    }

    /**
     * When state is true, option is selected; when false, the choice is cleared to NONE whatever
     * option is passed. Every caller in this class passes true.
     */
    public final void setTipSelection(ReceiptService.TipOption option, boolean state) {
        if (state) {
            receiptService.selectTip(option);
        } else {
            receiptService.selectTip(ReceiptService.TipOption.NONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnInitializing(ReceiptService.InitializingEvent event) {
        // Each InitializingEvent replaces the field with a new dialog.
        progressDialog = DialogFactory.createProgressDialog(requireContext());
        progressDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNfcDeadEvent(ReceiptService.NfcDeadEvent event) {
        // DialogFactory then handles the NFC failure on the hosting flow activity, which must be
        // an Activity for this cast to succeed.
        dismissProgress();
        DialogFactory.handleNfcDead((Activity) requireFlowActivity());
    }

    /**
     * Does nothing if no InitializingEvent has created a progress dialog.
     */
    public final void dismissProgress() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

}
