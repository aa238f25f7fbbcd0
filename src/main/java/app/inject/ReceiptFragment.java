/*
 * Shows a transaction receipt with email and no-email buttons, and forwards every button click to
 * an UploadService presenter. onCreateView injects appState and hides the void button. onStart
 * locks portrait orientation, creates a new presenter and shows the receipt buttons. Events posted
 * on the main thread drive the rest: the card brand animates a Visa mark or notifies MainActivity,
 * a signature event shows its bitmap, and the other events navigate to history, settlement, PIN
 * entry or the next screen.
 */
package app.inject;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.ui.FragmentFactory;
import app.history.TransactionScreen;
import app.history.money.TransactionAction;
import app.model.enums.CardBrand;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;
import app.payment.model.CardInfo;

import com.mirelor.mpos2.MainActivity;
import com.mirelor.mpos2.base.BaseReceiptFragment;
import com.mirelor.mpos2.history.HistoryListFragment;
import com.samsung.android.spaytouch.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiptFragment extends BaseReceiptFragment {
    @Inject
    public FlowNavigator appState;

    /**
     * Set by the first card-brand event, so that every later brand event on this fragment instance
     * returns at once. Nothing here resets it.
     */
    public boolean brandingShown = false;

    @Override
    public void updateVoidButton(final CardInfo card) {
        // The void button shows only for an accepted, online purchase or refund. For example, an
        // accepted purchase marked offline, or an accepted transaction of any other type, hides
        // it.
        if (card.status != TransactionStatus.Accepted || card.offline || (card.type != TransactionType.Purchase && card.type != TransactionType.Refund)) {
            m_VoidButton.setVisibility(View.GONE);
        } else {
            m_VoidButton.setVisibility(View.VISIBLE);
        }
    }

    public static ReceiptFragment newInstance() {
        return new ReceiptFragment();
    }

    /**
     * Each click handler casts presenter to UploadService. These casts rely on onStart having
     * assigned one; any other presenter type would throw ClassCastException.
     */
    @Override
    public void onPrimaryClick() {
        UploadService service = (UploadService) presenter;
        service.onPrimaryClick();
    }

    @Override
    public void onSecondaryClick() {
        UploadService service = (UploadService) presenter;
        service.onSecondaryClick();
    }

    @Override
    public void onVoidClick() {
        UploadService service = (UploadService) presenter;
        service.onVoidClick();
    }

    @Override
    public void onRetryClick() {
        UploadService service = (UploadService) presenter;
        service.onRetryClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs first, so appState is set before the base class builds the view or any
        // event handler can use it.
        TransactionPresenter.getComponent().inject(this);
        View result = super.onCreateView(inflater, container, savedInstanceState);

        // Hidden as soon as the base view exists. Only updateVoidButton shows it again.
        m_VoidButton.setVisibility(View.GONE);

        return result;
    }

    @Override
    public void onStart() {
        // The activity is forced to portrait each time this fragment starts.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // A new presenter replaces the old one on every start, before super.onStart runs. A return
        // to this screen therefore gets a fresh UploadService.
        presenter = new UploadService();

        super.onStart();
        // Called after super.onStart, so these button settings are applied after the base class's
        // own start handling.
        showReceiptButtons();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The status views are set before super.onViewCreated runs.
        showTransactionStatus();

        super.onViewCreated(view, savedInstanceState);
    }

    public void showReceiptButtons() {
        m_PrimaryButton.setVisibility(View.VISIBLE);
        m_SecondaryButton.setVisibility(View.VISIBLE);
        setPrimaryButtonText(R.string.receipt_email);
        setSecondaryButtonText(R.string.receipt_no_email);
    }

    /**
     * Hides the void button and the top status view and shows the main status view. onViewCreated
     * calls it, so a receipt always starts in this layout.
     */
    public final void showTransactionStatus() {
        m_VoidButton.setVisibility(View.GONE);
        m_TransactionStatus.setVisibility(View.VISIBLE);
        m_TransactionStatusTop.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCardBranding(final UploadService.CardBrandEvent event) {
        if (brandingShown)
            return;

        brandingShown = true;
        if (event.getCardBrand() == CardBrand.Visa && null != m_TransactionStatusVisa) {
            m_TransactionStatusIcon.setVisibility(View.INVISIBLE);
            m_TransactionStatusVisa.setHapticFeedbackEnabled(false);
            m_TransactionStatusVisa.setCheckMarkShown(false);
            m_TransactionStatusVisa.setVisibility(View.VISIBLE);
            m_TransactionStatusVisa.post(() -> m_TransactionStatusVisa.animate(animation -> {
                m_TransactionStatusVisa.setVisibility(View.INVISIBLE);
                showIcon(R.drawable.ic_check_circle);
            }));
        }

        if (event.getCardBrand() == CardBrand.MasterCard) {
            ((MainActivity) requireFlowActivity()).handleEvent(event.getCardBrand());
            ((MainActivity) requireFlowActivity()).setProcessing(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHistory(final UploadService.HistoryEvent event) {
        ((MainActivity) requireFlowActivity()).switchFragment(new TransactionScreen(), new HistoryListFragment(), 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnShowSignature(final UploadService.SignatureEvent event) {
        // The event's bitmap goes into the signature view, which is then made visible. Nothing
        // else on the screen changes.
        m_SignatureView.setImageBitmap(event.getBitmap());
        m_SignatureView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLockSettlement(final UploadService.SettlementLockEvent event) {
        // Leaves the receipt for the screen that FragmentFactory builds for SETTLE_NOW.
        requireFlowActivity().navigateTo(FragmentFactory.createFragment(TransactionAction.SETTLE_NOW));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNextFragment(final UploadService.NextFragmentEvent event) {
        ((MainActivity) requireFlowActivity()).selectDrawerItem(11);
        // The drawer selection is changed first. The next screen is the one appState.nextScreen
        // returns for RECEIPT, so the navigation order lives in FlowNavigator and not here.
        requireFlowActivity().navigateTo(FragmentFactory.createFragment(appState.nextScreen(TransactionAction.RECEIPT)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnVoidOrRefund(final UploadService.VoidOrRefundEvent event) {
        // A void or refund request always continues to a new PinEntryFragment.
        requireFlowActivity().navigateTo(new PinEntryFragment());
    }
}
