/*
 * Base receipt screen for one transaction, driven by a ReceiptPresenter that subclasses assign and
 * that runs from onStart to onStop. Main-thread presenter events fill in the amounts, the tip
 * split, the status and the card brand. Other events rebuild the related-transaction rows, set the
 * banner texts and carry the e-mail flow. The primary button has two modes, tracked by
 * emailEntryShown: before the e-mail field appears it runs the subclass action, and after that it
 * sends the trimmed address, with a progress dialog until a sent or failed event arrives.
 * Subclasses override the empty hooks to pick buttons and to react to clicks and to a sent
 * receipt.
 */
package com.mirelor.mpos2.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.core.ui.BaseScreenFragment;
import app.core.ui.ReceiptPresenter;
import app.di.DialogFactory;
import app.di.InputViews;
import app.di.KeyboardUtils;
import app.payment.model.CardInfo;

import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.pelvinex.SensoryBrandingView;
import com.samsung.android.spaytouch.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receipt of one transaction with its related transactions. The primary button first asks for
 * the e-mail address, then sends the receipt to it.
 */
public abstract class BaseReceiptFragment extends BaseScreenFragment {
    public ReceiptPresenter presenter;

    @BindView(R.id.toolbar_title) public TextView m_Title;
    @BindView(R.id.history_details_amount) public TextView m_Amount;
    @BindView(R.id.history_details_merchant_name) public TextView m_MerchantName;
    @BindView(R.id.history_details_merchant_suburb) public TextView m_MerchantSuburb;
    @BindView(R.id.history_details_terminal_value) public TextView m_Terminal;
    @BindView(R.id.history_details_merchant_id_value) public TextView m_MerchantId;
    @BindView(R.id.history_details_action_code_label) public TextView m_ActionCodeLabel;
    @BindView(R.id.history_details_action_code_value) public TextView m_ActionCode;
    @BindView(R.id.history_details_card_name_label) public TextView m_CardNameLabel;
    @BindView(R.id.history_details_card_name_value) public TextView m_CardName;
    @BindView(R.id.history_details_card_number_value) public TextView m_CardNumber;
    @BindView(R.id.history_details_aid_label) public TextView m_AidLabel;
    @BindView(R.id.history_details_aid_value) public TextView m_Aid;
    @BindView(R.id.history_details_tvr_label) public TextView m_TvrLabel;
    @BindView(R.id.history_details_tvr_value) public TextView m_Tvr;
    @BindView(R.id.history_details_tsi_label) public TextView m_TsiLabel;
    @BindView(R.id.history_details_tsi_value) public TextView m_Tsi;
    @BindView(R.id.history_details_irc_label) public TextView m_IssuerResponseCodeLabel;
    @BindView(R.id.history_details_irc_value) public TextView m_IssuerResponseCode;
    @BindView(R.id.parent_transaction_label) public LinearLayout m_ParentTransactionsLabels;
    @BindView(R.id.parent_transaction_value) public LinearLayout m_ParentTransactionsValues;
    @BindView(R.id.history_details_date_value) public TextView m_Date;
    @BindView(R.id.history_details_time_value) public TextView m_Time;
    @BindView(R.id.history_details_amount_details_label) public TextView m_AmountDetailsLabel;
    @BindView(R.id.history_details_amount_details_value) public TextView m_AmountDetails;
    @BindView(R.id.history_details_tips_value) public TextView m_Tips;
    @BindView(R.id.history_details_tips_label) public TextView m_TipsLabel;
    @BindView(R.id.history_details_total_label) public TextView m_TotalLabel;
    @BindView(R.id.history_details_total_value) public TextView m_Total;
    @BindView(R.id.related_transaction_label) public LinearLayout m_ChildTransactionsLabels;
    @BindView(R.id.related_transaction_value) public LinearLayout m_ChildTransactionsValues;
    @BindView(R.id.history_details_balance_label) public TextView m_BalanceLabel;
    @BindView(R.id.history_details_balance_value) public TextView m_Balance;
    @BindView(R.id.history_details_auth_number_value) public TextView m_AuthNumber;
    @BindView(R.id.history_details_auth_number_label) public TextView m_AuthNumberLabel;
    @BindView(R.id.history_details_signature) public ImageView m_SignatureView;
    @BindView(R.id.base_primary_button) public Button m_PrimaryButton;
    @BindView(R.id.base_secondary_button) public Button m_SecondaryButton;
    @BindView(R.id.receipt_error_info_text) public TextView m_ErrorInfoText;
    @BindView(R.id.receipt_transaction_info_layout) public LinearLayout m_TransactionInfoLayout;
    @BindView(R.id.toolbar_back_button) public ImageView m_VoidButton;
    @BindView(R.id.errorFilter_emailField) public TextInputLayoutWithoutErrorFilter errorFilter_emailField;
    @BindView(R.id.receipt_status_info_header) public TextView m_TransactionStatus;
    @BindView(R.id.receipt_icon_layout) public FrameLayout receiptIconLayout;
    @BindView(R.id.visa_sensory_branding_view) public SensoryBrandingView m_TransactionStatusVisa;
    @BindView(R.id.receipt_status_info_icon) public ImageView m_TransactionStatusIcon;
    @BindView(R.id.history_receipt_status_header) public TextView m_TransactionStatusTop;

    public Unbinder unbinder;

    public ProgressDialog sendingDialog;

    /**
     * True from the e-mail request until the receipt is sent; it turns the primary button from the
     * subclass action into sending.
     */
    public boolean emailEntryShown = false;

    /**
     * Lets the subclass show the buttons that fit the transaction.
     */
    public void updateButtons(CardInfo info) {
    }

    public void updateVoidButton(CardInfo card) {
    }

    /**
     * Clicks pass through two layers of hooks. The handlers call onPrimaryAction,
     * onSecondaryAction or onCancel, which by default forward to onPrimaryClick, onSecondaryClick
     * or onVoidClick, so a subclass may override either layer.
     */
    public void onPrimaryAction() {
        onPrimaryClick();
    }

    public void onSecondaryAction() {
        onSecondaryClick();
    }

    public void onCancel() {
        onVoidClick();
    }

    public void onPrimaryClick() {
    }

    public void onSecondaryClick() {
    }

    /**
     * Reached from the toolbar back button through onCancel.
     */
    public void onVoidClick() {
    }

    public void onRetryClick() {
    }

    /**
     * Leaves the receipt once it was sent.
     */
    public void goBack() {
    }

    @OnClick(R.id.base_primary_button)
    public void OnPrimaryClicked() {
        // While the e-mail field is showing, the click sends the receipt instead of running the
        // subclass action.
        if (emailEntryShown) {
            sendReceipt();
        } else {
            onPrimaryAction();
        }
    }

    @OnClick(R.id.base_secondary_button)
    public void OnSecondaryClicked() {
        onSecondaryAction();
    }

    @OnClick(R.id.toolbar_back_button)
    public void OnVoidClicked() {
        onCancel();
    }

    public void setPrimaryText(int resId) {
        m_PrimaryButton.setText(resId);
    }

    public void setSecondaryText(int resId) {
        m_SecondaryButton.setText(resId);
    }

    public void setPrimaryButtonText(int resId) {
        setPrimaryText(resId);
    }

    public void setSecondaryButtonText(int resId) {
        setSecondaryText(resId);
    }

    public void showIcon(int resId) {
        m_TransactionStatusIcon.setImageResource(resId);
        m_TransactionStatusIcon.setVisibility(View.VISIBLE);
    }

    public final EditText emailField() {
        // Null once the input layout is unbound; the callers that use the field return early in
        // that case.
        return errorFilter_emailField == null ? null : errorFilter_emailField.getEditText();
    }

    public final void sendReceipt() {
        EditText field = emailField();
        if (field == null) {
            return;
        }
        KeyboardUtils.hideKeyboard(field);
        // The address is trimmed, so leading and trailing spaces never reach the presenter.
        presenter.validateAndSend(field.getText().toString().trim(), false);
    }

    public final String formatAmount(BigDecimal amount) {
        // A null amount shows as blank instead of reaching the formatter.
        return amount == null ? "" : DialogFactory.formatAmount(amount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTransactionDetails(ReceiptPresenter.CustomerEvent ev) {
        CardInfo info = ev.getCustomer();
        // An event without a card leaves the screen unchanged.
        if (info == null) {
            return;
        }
        // The headline and the total both show the full amount, which includes any tip.
        m_Amount.setText(formatAmount(info.amount));
        m_Total.setText(formatAmount(info.amount));
        // A non-zero tip splits the amount: with an amount of 25 and a tip of 5, the tip row shows
        // 5 and the amount details show 20. A null or zero tip hides the tip row, and the details
        // show the full amount.
        if (info.tip != null && info.tip.signum() != 0) {
            m_Tips.setText(formatAmount(info.tip));
            m_AmountDetails.setText(formatAmount(info.amount.subtract(info.tip)));
            m_Tips.setVisibility(View.VISIBLE);
            m_TipsLabel.setVisibility(View.VISIBLE);
        } else {
            m_Tips.setVisibility(View.GONE);
            m_TipsLabel.setVisibility(View.GONE);
            m_AmountDetails.setText(formatAmount(info.amount));
        }
        // The status appears in both the info header and the top header.
        m_TransactionStatus.setText(String.valueOf(info.status));
        m_TransactionStatusTop.setText(String.valueOf(info.status));
        m_CardName.setText(String.valueOf(info.brand));
        // The subclass hooks run last, once every field shows this transaction.
        updateButtons(info);
        updateVoidButton(info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRelatedTransactions(ReceiptPresenter.CustomersEvent ev) {
        // Rows are cleared before the null check, so an event without a list empties the section.
        // Each item then adds one label, with its type, and one value, with its formatted amount,
        // so the two columns stay in step.
        m_ChildTransactionsLabels.removeAllViews();
        m_ChildTransactionsValues.removeAllViews();
        ArrayList<CardInfo> list = ev.getList();
        if (list == null) {
            return;
        }
        for (CardInfo item : list) {
            TextView label = new TextView(requireContext());
            label.setText(String.valueOf(item.type));
            m_ChildTransactionsLabels.addView(label);
            TextView value = new TextView(requireContext());
            value.setText(formatAmount(item.amount));
            m_ChildTransactionsValues.addView(value);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBanner(ReceiptPresenter.BannerTexts texts) {
        // The three banner texts fill the merchant name, the suburb and the error info line, in
        // that order.
        m_MerchantName.setText(texts.getText1());
        m_MerchantSuburb.setText(texts.getText2());
        m_ErrorInfoText.setText(texts.getText3());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEmailRequested(ReceiptPresenter.EmailEvent event) {
        EditText field = emailField();
        // With the field unbound nothing changes, so the primary button keeps its subclass action.
        if (field == null) {
            return;
        }
        emailEntryShown = true;
        errorFilter_emailField.setVisibility(View.VISIBLE);
        // A null e-mail keeps whatever was typed before; a given one replaces it.
        if (event.getEmail() != null) {
            field.setText(event.getEmail());
        }
        // The primary button is forced visible and relabelled because it now sends.
        m_PrimaryButton.setVisibility(View.VISIBLE);
        setPrimaryText(R.string.receipt_email);
        KeyboardUtils.showKeyboard(field);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnInvalidEmail(ReceiptPresenter.ClearEvent event) {
        // Shows the empty-address error on the field; emailEntryShown stays true, so the next
        // click tries again.
        InputViews.showError(emailField(), errorFilter_emailField, getString(R.string.error_empty_email));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSending(ReceiptPresenter.RefreshEvent event) {
        // The old field error is cleared as sending starts, and any earlier dialog is dismissed so
        // that only one shows.
        InputViews.clearError(emailField(), errorFilter_emailField);
        dismissSending();
        sendingDialog = new ProgressDialog(requireContext());
        sendingDialog.setIndeterminate(true);
        sendingDialog.setCancelable(false);
        sendingDialog.setMessage(getString(R.string.sending_request));
        sendingDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReceiptSent(ReceiptPresenter.TextEvent event) {
        dismissSending();
        // Switches back to the first mode and hides the field before goBack, so a subclass that
        // stays on screen gets its own action on the next click.
        emailEntryShown = false;
        errorFilter_emailField.setVisibility(View.GONE);
        goBack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReceiptFailed(ReceiptPresenter.EmptyEvent event) {
        // On failure the e-mail mode stays on, so the next primary click sends again.
        dismissSending();
        Dialog dialog = DialogFactory.createErrorDialog(requireContext());
        dialog.show();
    }

    public final void dismissSending() {
        if (sendingDialog != null) {
            sendingDialog.dismiss();
            sendingDialog = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_receipt, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onStop() {
        // The presenter stops before the dialog is dismissed, so no later send event can reopen it
        // during stop.
        presenter.stop();
        dismissSending();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
