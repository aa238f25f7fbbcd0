/*
 * Shows a payment-method choice for the purchase, with the amount in the header and two buttons.
 * Contactless asks TransactionPresenter2 to prepare the transaction and stays on the page. Mobile
 * wallet opens the screen FlowNavigator names after HVT_PAYMENT_METHOD, the same screen a
 * RefreshEvent leads to. The presenter is created per view; onStart calls postAmount and onStop
 * calls clearState, while AmountEvent updates the amount text. The info and cancel dialogs follow
 * the same rules as on the phone/CVV screen.
 */
package com.mirelor.mpos2.transaction;

import android.app.Dialog;
import android.content.OperationApplicationException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.history.InfoDialogFragment;
import com.samsung.android.spaytouch.R;

import app.log.AppLog;
import app.model.enums.TransactionType;
import app.util.PreferenceStore;
import app.settings.AppSettings;
import core.mpos.ui.UiUtils;
import app.inject.CatalogDao;
import app.inject.FlowNavigator;
import app.inject.TransactionPresenter;
import app.inject.TransactionPresenter2;
import app.core.ui.BaseScreenFragment;
import app.core.ui.FragmentFactory;
import app.history.money.TransactionAction;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HvtPaymentMethodFragment extends BaseScreenFragment {

    public Unbinder unbinder;

    @Inject
    public FlowNavigator paymentFlow;

    public static HvtPaymentMethodFragment newInstance() {
        return new HvtPaymentMethodFragment();
    }

    @BindView(R.id.toolbar_close_button) public ImageView m_CancelButton;
    @BindView(R.id.toolbar_help_button) public ImageView m_HelpButton;
    @BindView(R.id.toolbar_title) public TextView m_Title;

    @BindView(R.id.transaction_amount) public TextView m_Amount;
    @BindView(R.id.contactless_button) public Button m_ContactlessButton;
    @BindView(R.id.mobile_wallet_button) public Button m_MobileWalletButton;

    /**
     * Created in onCreateView rather than injected; onStart and onStop call postAmount and
     * clearState on it.
     */
    public TransactionPresenter2 presenter;
    /**
     * Set true only after the info dialog is actually shown, which needs a fragment manager.
     */
    public boolean infoDialogShown = false;

    @Inject
    public CatalogDao transactionManager;

    @Inject
    public PreferenceStore preferences;
    /**
     * Only ever holds the cancel confirmation; dismissDialog closes it before a new one replaces
     * it.
     */
    public Dialog dialog;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnAmount(TransactionPresenter2.AmountEvent amountEvent) {

        // A null amount keeps the current text.
        if (amountEvent.amount != null) {
            String amount = UiUtils.formatAmount(amountEvent.amount, TransactionType.Purchase);
            m_Amount.setText(amount);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNextFragment(TransactionPresenter2.RefreshEvent event) {
        // Same destination as the mobile wallet button.
        getFlowActivity().showFragment(FragmentFactory.createFragment(paymentFlow.nextScreen(TransactionAction.HVT_PAYMENT_METHOD)));
    }

    public final void showInfoDialog(boolean forceShow) {

        // The help button passes true to get past both checks below.
        if (!forceShow) {
            if (infoDialogShown) {
                // shown at most once per fragment instance unless requested
                return;
            }
            // A true stored preference, false by default, suppresses the automatic dialog.
            if (preferences.getBoolean(c.a.a.b.b_2.a(2, 1855, ""), false)) {
                return;
            }
        }

        // If reading the settings throws, the value stays false, which selects the CVV details
        // text.
        boolean isCardReaderEnabled = false;
        try {
            isCardReaderEnabled = AppSettings.getInstance().isCardReaderEnabled();
        } catch (OperationApplicationException e) {
            AppLog.logError(UiUtils.class, e.getMessage(), e);
        }

        int detailsText = isCardReaderEnabled ? R.string.hvt_info_how_to_details : R.string.hvt_cvv_info_how_to_details;
        InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance();
        dialogFragment.setContentWithResourceBody(R.string.hvt_info_how_to_title, detailsText, R.drawable.ic_hvt_info, ColorGenerator$1.lastIndexOf("", 3, 35), false);
        // Without a fragment manager nothing is shown and the flag stays false.
        if (getFragmentManager() != null) {
            dialogFragment.show(getFragmentManager(), InfoDialogFragment.class.getSimpleName());
            infoDialogShown = true;
        }
    }

    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @OnClick(R.id.toolbar_close_button)
    public void onCloseButton(View v) {
        dismissDialog();
        dialog = UiUtils.createDialog(requireContext(), R.string.cancel_transaction, R.string.cancel_transaction_body);
        Button confirmButton = dialog.findViewById(R.id.base_primary_button);
        confirmButton.setText(R.string.confirm);
        // Confirming finishes the presenter's transaction and then goes to FlowNavigator's default
        // screen; Close only dismisses the dialog.
        confirmButton.setOnClickListener(view13 -> {
            dialog.dismiss();
            presenter.finishTransaction();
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
        showInfoDialog(true);
    }

    @OnClick(R.id.contactless_button)
    public void onContactlessButton(View v) {
        // Does not navigate; only the RefreshEvent handler or the wallet button opens the next
        // screen.
        presenter.prepareTransaction();
    }

    @OnClick(R.id.mobile_wallet_button)
    public void onMobileWalletButton(View v) {
        getFlowActivity().showFragment(FragmentFactory.createFragment(paymentFlow.nextScreen(TransactionAction.HVT_PAYMENT_METHOD)));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_hvt_payment_method, container, false);
        unbinder = ButterKnife.bind(this, view);

        TransactionPresenter.getComponent().inject(this);
        // Calls onSessionEnd on the flow activity each time the view is created, before this
        // screen's presenter exists.
        getFlowActivity().onSessionEnd();
        m_Title.setText(R.string.purchase_title);
        presenter = new TransactionPresenter2();
        measureDimension(R.dimen.cardview_toolbar_height);

        // Automatic call made during onCreateView, before the view is returned.
        showInfoDialog(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with clearState in onStop.
        presenter.postAmount();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.clearState();
    }
}
