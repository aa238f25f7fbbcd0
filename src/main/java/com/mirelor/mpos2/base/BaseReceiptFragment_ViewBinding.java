/*
 * Binds the views of a transaction receipt layout onto a BaseReceiptFragment and routes three
 * clicks to fragment methods. The constructor writes each looked-up view into a target field. Most
 * lookups are required and throw if the id or type does not match. The email error filter and the
 * sensory branding view are optional and end up null when the layout lacks them. The primary,
 * secondary and toolbar back views get debounced listeners that call OnPrimaryClicked,
 * OnSecondaryClicked and OnVoidClicked. Those views are kept in fields so unbind can remove the
 * listeners after clearing every target field. unbind may run once; a second call throws.
 */
package com.mirelor.mpos2.base;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import strings.decoding.text.StringHelper;
import strings.decoding.text.extra.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;
import com.pelvinex.SensoryBrandingView;

public class BaseReceiptFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views and click callbacks; nulled by unbind to mark this binding
     * as spent.
     */
    public BaseReceiptFragment target;

    /**
     * The three view fields hold the clickable views untyped, since unbind has already nulled the
     * fragment's typed fields by the time it removes the listeners.
     */
    public View primaryButtonView;
    public View secondaryButtonView;
    public View voidButtonView;

    public BaseReceiptFragment_ViewBinding(final BaseReceiptFragment target, View source) {
        this.target = target;

        // Required lookups throw IllegalStateException when the id is absent under source or the
        // view is of another type; the third argument is the description used in that message.
        target.m_Title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, ViewCollections$1.substring("", 7), TextView.class);
        target.m_Amount = Utils.findRequiredViewAsType(source, R.id.history_details_amount, Utils$1.indexOf(6, ""), TextView.class);
        target.m_MerchantName = Utils.findRequiredViewAsType(source, R.id.history_details_merchant_name, ButterKnife$1.concat("", 6), TextView.class);
        target.m_MerchantSuburb = Utils.findRequiredViewAsType(source, R.id.history_details_merchant_suburb, Constants$1.valueOf(3, ""), TextView.class);
        target.m_Terminal = Utils.findRequiredViewAsType(source, R.id.history_details_terminal_value, Utils$1.indexOf(4, ""), TextView.class);
        target.m_MerchantId = Utils.findRequiredViewAsType(source, R.id.history_details_merchant_id_value, ButterKnife$1.concat("", 451), TextView.class);
        target.m_ActionCodeLabel = Utils.findRequiredViewAsType(source, R.id.history_details_action_code_label, Utils$1.indexOf(531, ""), TextView.class);
        target.m_ActionCode = Utils.findRequiredViewAsType(source, R.id.history_details_action_code_value, BuildConfig$1.equals(66, 55, ""), TextView.class);
        target.m_CardNameLabel = Utils.findRequiredViewAsType(source, R.id.history_details_card_name_label, BuildConfig$1.equals(33, 66, ""), TextView.class);
        target.m_CardName = Utils.findRequiredViewAsType(source, R.id.history_details_card_name_value, StringHelper.decode("", 41, 15), TextView.class);
        target.m_CardNumber = Utils.findRequiredViewAsType(source, R.id.history_details_card_number_value, StringHelper.decode("", 97, 3), TextView.class);
        target.m_AidLabel = Utils.findRequiredViewAsType(source, R.id.history_details_aid_label, Utils$1.indexOf(273, ""), TextView.class);
        target.m_Aid = Utils.findRequiredViewAsType(source, R.id.history_details_aid_value, StringHelper.decode("", 59, 24), TextView.class);
        target.m_TvrLabel = Utils.findRequiredViewAsType(source, R.id.history_details_tvr_label, ViewCollections$1.substring("", 4), TextView.class);
        target.m_Tvr = Utils.findRequiredViewAsType(source, R.id.history_details_tvr_value, TextDrawable$2.split("", -67, 4), TextView.class);
        target.m_TsiLabel = Utils.findRequiredViewAsType(source, R.id.history_details_tsi_label, ButterKnife$1.concat("", -28), TextView.class);
        target.m_Tsi = Utils.findRequiredViewAsType(source, R.id.history_details_tsi_value, ButterKnife$1.concat("", 99), TextView.class);
        target.m_IssuerResponseCodeLabel = Utils.findRequiredViewAsType(source, R.id.history_details_irc_label, StringHelper.decode("", 17, 1045), TextView.class);
        target.m_IssuerResponseCode = Utils.findRequiredViewAsType(source, R.id.history_details_irc_value, DebouncingOnClickListener$1.endsWith(87, 71, ""), TextView.class);
        // The parent and child transaction label and value containers are bound as LinearLayouts,
        // so the fragment can add rows to them rather than set a single text.
        target.m_ParentTransactionsLabels = Utils.findRequiredViewAsType(source, R.id.parent_transaction_label, DebouncingOnClickListener$1.endsWith(495, 30, ""), LinearLayout.class);
        target.m_ParentTransactionsValues = Utils.findRequiredViewAsType(source, R.id.parent_transaction_value, Constants$1.valueOf(725, ""), LinearLayout.class);
        target.m_Date = Utils.findRequiredViewAsType(source, R.id.history_details_date_value, ColorGenerator$1.lastIndexOf("", 5, 117), TextView.class);
        target.m_Time = Utils.findRequiredViewAsType(source, R.id.history_details_time_value, Utils$1.indexOf(7, ""), TextView.class);
        target.m_AmountDetailsLabel = Utils.findRequiredViewAsType(source, R.id.history_details_amount_details_label, ButterKnife$1.concat("", -114), TextView.class);
        target.m_AmountDetails = Utils.findRequiredViewAsType(source, R.id.history_details_amount_details_value, Constants$1.valueOf(42, ""), TextView.class);
        target.m_Tips = Utils.findRequiredViewAsType(source, R.id.history_details_tips_value, ViewCollections$1.substring("", 137), TextView.class);
        target.m_TipsLabel = Utils.findRequiredViewAsType(source, R.id.history_details_tips_label, StringDecryptor.decrypt(88, 220, ""), TextView.class);
        target.m_TotalLabel = Utils.findRequiredViewAsType(source, R.id.history_details_total_label, StringDecryptor.decrypt(70, 1711, ""), TextView.class);
        target.m_Total = Utils.findRequiredViewAsType(source, R.id.history_details_total_value, DebouncingOnClickListener$1.endsWith(2773, 62, ""), TextView.class);
        target.m_ChildTransactionsLabels = Utils.findRequiredViewAsType(source, R.id.related_transaction_label, StringHelper.decode("", 104, 1485), LinearLayout.class);
        target.m_ChildTransactionsValues = Utils.findRequiredViewAsType(source, R.id.related_transaction_value, ViewCollections$1.substring("", 435), LinearLayout.class);
        target.m_BalanceLabel = Utils.findRequiredViewAsType(source, R.id.history_details_balance_label, BuildConfig$1.equals(5, 72, ""), TextView.class);
        target.m_Balance = Utils.findRequiredViewAsType(source, R.id.history_details_balance_value, ViewCollections$1.substring("", -29), TextView.class);
        target.m_AuthNumber = Utils.findRequiredViewAsType(source, R.id.history_details_auth_number_value, BuildConfig$1.equals(363, 72, ""), TextView.class);
        target.m_AuthNumberLabel = Utils.findRequiredViewAsType(source, R.id.history_details_auth_number_label, StringDecryptor.decrypt(76, 2, ""), TextView.class);
        target.m_SignatureView = Utils.findRequiredViewAsType(source, R.id.history_details_signature, StringHelper.decode("", 98, 1275), ImageView.class);
        // Clickable views are found untyped, then cast into the typed field, so the untyped View
        // can also be kept for unbind.
        View view = Utils.findRequiredView(source, R.id.base_primary_button, ViewCollections$1.substring("", 2365));
        target.m_PrimaryButton = Utils.castView(view, R.id.base_primary_button, ButterKnife$1.concat("", 101), Button.class);
        primaryButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap produces only one OnPrimaryClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnPrimaryClicked();
            }
        });
        // The same view variable is reused for each clickable view; its value is copied into
        // secondaryButtonView before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.base_secondary_button, BuildConfig$1.equals(18, 22, ""));
        target.m_SecondaryButton = Utils.castView(view, R.id.base_secondary_button, StringDecryptor.decrypt(4, 3, ""), Button.class);
        secondaryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnSecondaryClicked();
            }
        });
        target.m_ErrorInfoText = Utils.findRequiredViewAsType(source, R.id.receipt_error_info_text, BuildConfig$1.equals(148, 77, ""), TextView.class);
        target.m_TransactionInfoLayout = Utils.findRequiredViewAsType(source, R.id.receipt_transaction_info_layout, StringHelper.decode("", 98, 1581), LinearLayout.class);
        // The toolbar back button id is bound to m_VoidButton, and its click goes to OnVoidClicked
        // rather than to any back navigation.
        view = Utils.findRequiredView(source, R.id.toolbar_back_button, DebouncingOnClickListener$1.endsWith(5, 67, ""));
        target.m_VoidButton = Utils.castView(view, R.id.toolbar_back_button, StringDecryptor.decrypt(89, -42, ""), ImageView.class);
        voidButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnVoidClicked();
            }
        });
        // Optional lookup returns null when the layout has no such id, so the fragment must
        // null-check errorFilter_emailField before using it.
        target.errorFilter_emailField = Utils.findOptionalViewAsType(source, R.id.errorFilter_emailField, DebouncingOnClickListener$1.endsWith(609, 115, ""), TextInputLayoutWithoutErrorFilter.class);
        target.m_TransactionStatus = Utils.findRequiredViewAsType(source, R.id.receipt_status_info_header, ButterKnife$1.concat("", 85), TextView.class);
        target.receiptIconLayout = Utils.findRequiredViewAsType(source, R.id.receipt_icon_layout, Utils$1.indexOf(217, ""), FrameLayout.class);
        // Also optional, so m_TransactionStatusVisa is null for layouts without the branding view;
        // the status icon and headers around it are still required.
        target.m_TransactionStatusVisa = Utils.findOptionalViewAsType(source, R.id.visa_sensory_branding_view, BuildConfig$1.equals(133, 63, ""), SensoryBrandingView.class);
        target.m_TransactionStatusIcon = Utils.findRequiredViewAsType(source, R.id.receipt_status_info_icon, TextDrawable$2.split("", 4, 105), ImageView.class);
        target.m_TransactionStatusTop = Utils.findRequiredViewAsType(source, R.id.history_receipt_status_header, TextDrawable$2.split("", 2337, 31), TextView.class);
    }

    @Override
    public void unbind() {
        // Local copy keeps the fragment reachable while its fields are cleared after this.target
        // has been reset.
        BaseReceiptFragment target = this.target;
        // A null target means unbind already ran; without this check the listener removal below
        // would hit already-nulled view fields and throw NullPointerException.
        if (target == null) {
            throw new IllegalStateException(StringDecryptor.decrypt(122, -27, ""));
        }
        this.target = null;

        // Every field set in the constructor is nulled here, including the optional ones, so the
        // fragment keeps no views after unbind.
        target.m_Title = null;
        target.m_Amount = null;
        target.m_MerchantName = null;
        target.m_MerchantSuburb = null;
        target.m_Terminal = null;
        target.m_MerchantId = null;
        target.m_ActionCodeLabel = null;
        target.m_ActionCode = null;
        target.m_CardNameLabel = null;
        target.m_CardName = null;
        target.m_CardNumber = null;
        target.m_AidLabel = null;
        target.m_Aid = null;
        target.m_TvrLabel = null;
        target.m_Tvr = null;
        target.m_TsiLabel = null;
        target.m_Tsi = null;
        target.m_IssuerResponseCodeLabel = null;
        target.m_IssuerResponseCode = null;
        target.m_ParentTransactionsLabels = null;
        target.m_ParentTransactionsValues = null;
        target.m_Date = null;
        target.m_Time = null;
        target.m_AmountDetailsLabel = null;
        target.m_AmountDetails = null;
        target.m_Tips = null;
        target.m_TipsLabel = null;
        target.m_TotalLabel = null;
        target.m_Total = null;
        target.m_ChildTransactionsLabels = null;
        target.m_ChildTransactionsValues = null;
        target.m_BalanceLabel = null;
        target.m_Balance = null;
        target.m_AuthNumber = null;
        target.m_AuthNumberLabel = null;
        target.m_SignatureView = null;
        target.m_PrimaryButton = null;
        target.m_SecondaryButton = null;
        target.m_ErrorInfoText = null;
        target.m_TransactionInfoLayout = null;
        target.m_VoidButton = null;
        target.errorFilter_emailField = null;
        target.m_TransactionStatus = null;
        target.receiptIconLayout = null;
        target.m_TransactionStatusVisa = null;
        target.m_TransactionStatusIcon = null;
        target.m_TransactionStatusTop = null;

        // Listeners are removed through the stored views because the fragment's button fields are
        // already null; this stops late clicks from calling into an unbound fragment.
        primaryButtonView.setOnClickListener(null);
        primaryButtonView = null;
        secondaryButtonView.setOnClickListener(null);
        secondaryButtonView = null;
        voidButtonView.setOnClickListener(null);
        voidButtonView = null;
    }
}
