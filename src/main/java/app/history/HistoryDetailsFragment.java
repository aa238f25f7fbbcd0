/*
 * Details screen for one past transaction, built on the shared receipt fragment base.
 * onViewCreated installs a HistoryDetailsPresenter and starts with only the email button visible.
 * updateButtons then decides from the transaction's type, status, tip and flags whether the
 * primary button appears and whether it reads void or refund. The primary button hands off to a
 * refund screen, a PIN-verified void or a plain void screen, and the secondary one asks the
 * presenter to post the email. Signature bitmaps arrive as presenter events on the main thread.
 */
package app.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.ui.BaseScreenFragment;
import app.core.ui.FragmentFactory;
import app.core.ui.ReceiptPresenter.CustomerEvent;
import app.history.money.TransactionAction;
import app.inject.CatalogDao;
import app.inject.PinEntryFragment;
import app.inject.RefundFragment;
import app.inject.TransactionPresenter;
import app.model.enums.CardBrand;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;
import app.payment.model.CardInfo;

import com.mirelor.mpos2.MainActivity;
import com.mirelor.mpos2.base.BaseReceiptFragment;
import com.mirelor.mpos2.history.HistoryListFragment;
import com.samsung.android.spaytouch.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryDetailsFragment extends BaseReceiptFragment {

    /**
     * The rules run in order and later ones win. Zero tests use compareTo, so a tip of 0.00 counts
     * as zero even though BigDecimal.equals tells 0 and 0.00 apart. Amount and tip must be
     * non-null. Example: an accepted, unvoided, refundable purchase of 10.00 with tip 2.00 skips
     * the first rule and loses the secondary button. Since 10.00 - 2.00 = 8.00 is not zero, the
     * last rule shows the primary button labelled refund.
     */
    @Override
    public void updateButtons(CardInfo info) {
        BigDecimal sub=info.amount.subtract(info.tip);
        if((info.type == TransactionType.Refund) || (info.type==TransactionType.Purchase))
        {
            // Shows the primary button without touching its text, so it keeps the label it already
            // has; showVoidButtons sets that label to the void text.
            if(!info.voided && !(info.refundable) && info.tip.compareTo(BigDecimal.ZERO)==0 && info.status == TransactionStatus.Accepted){

                m_PrimaryButton.setVisibility(View.VISIBLE);
            }

        }
        if(info.type==TransactionType.Purchase && (info.tip.compareTo(BigDecimal.ZERO)!=0))
        {
                m_SecondaryButton.setVisibility(View.GONE);

        }
        // For the special-cased card brand a refund never gets a primary action. The last rule
        // matches purchases only, so nothing below turns the button back on.
        if(info.type==TransactionType.Refund && info.brand==CardBrand.Interac)
        {
            m_PrimaryButton.setVisibility(View.GONE);
        }

        // The condition is negated, so the empty branch is the no-op case. The refund label needs
        // an accepted, non-voided purchase flagged refundable whose amount minus tip is not zero.
        if (!((info.type == TransactionType.Purchase) &&
                (info.status == TransactionStatus.Accepted) &&
                !(info.voided) &&
                (sub.compareTo(BigDecimal.ZERO) != 0) &&
                info.refundable)) {
            // leave the buttons as they are
        } else {
            m_PrimaryButton.setVisibility(View.VISIBLE);
            setPrimaryText(R.string.history_details_refund);
        }
    }

    public void hideIconLayout() {
        receiptIconLayout.setVisibility(View.GONE);
    }

    /**
     * Empty, so a back request routed to this method does not navigate from this screen.
     */
    @Override
    public void goBack() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireFlowActivity().onSessionEnd();
        // On this screen the void image button is reused as a back arrow.
        m_VoidButton.setImageResource(R.drawable.ic_back_button);
        // A new presenter is created each time the view is created; its constructor injects
        // FlowState from TransactionScreen's component.
        presenter = new HistoryDetailsPresenter();
        showVoidButtons();
        hideIconLayout();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTransactionDetails(CustomerEvent ev) {
        // The base handler runs first, so the details title set here replaces any title the base
        // handler sets.
        super.OnTransactionDetails(ev);
        m_Title.setText(R.string.details_title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnShowSignature(HistoryDetailsPresenter.SignatureEvent event) {
        // The bitmap comes from HistoryDetailsPresenter.OnGetSignature. The MAIN thread mode lets
        // this handler touch the view even when the event was posted from another thread.
        m_SignatureView.setImageBitmap(event.getBitmap());
        m_SignatureView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrimaryAction() {
        // The current transaction and the cached list come from FlowState through the presenter
        // and are passed on to any new TransactionPresenter.
        CardInfo customer = ((HistoryDetailsPresenter)presenter).currentTransaction();
        ArrayList<CardInfo> list= ((HistoryDetailsPresenter)presenter).currentTransactions();
        MainActivity activity = (MainActivity) requireFlowActivity();
        TransactionAction action = null;
        BaseScreenFragment fragment = null;
        // When getCustomerFlag() is true the refund path runs; otherwise the void path runs, split
        // by card brand. Both branches that build a TransactionPresenter call switchFragment on
        // drawer slot 2 and then still navigate to a lock fragment from FragmentFactory.
        if(presenter.getCustomerFlag())
        {
            TransactionPresenter transactionPresenter = new TransactionPresenter(app.model.enums.TransactionMode.REFUND, customer,list);
            RefundFragment refundFragment = new RefundFragment();
            activity.switchFragment(transactionPresenter, refundFragment, 2);
            activity.selectDrawerItem(2);
            action = TransactionAction.LOCK_REFUND;
            fragment = FragmentFactory.createFragment(action);
        }
        else {

            // Other brands void directly through VoidTransactionFragment. The special-cased brand
            // instead goes through a VERIFIED_VOID presenter with PIN entry.
            if (customer.brand != CardBrand.Interac) {
                fragment = new VoidTransactionFragment();

            } else {
                TransactionPresenter transactionPresenter = new TransactionPresenter(app.model.enums.TransactionMode.VERIFIED_VOID, customer, list);
                PinEntryFragment pinEntryFragment = new PinEntryFragment();
                activity.switchFragment(transactionPresenter, pinEntryFragment, 2);
                activity.selectDrawerItem(2);
                action = TransactionAction.LOCK_VOID;
                fragment = FragmentFactory.createFragment(action);
            }
        }
        // fragment is assigned on each branch before this call.
        activity.navigateTo(fragment);
    }

    /**
     * The secondary button carries the email label. The presenter's submitVoid only posts the
     * email and submits no void task.
     */
    @Override
    public void onSecondaryAction() {
        ((HistoryDetailsPresenter)presenter).submitVoid();
    }

    @Override
    public void onCancel() {
        showHistory();
    }

    public void showHistory() {
        requireFlowActivity().navigateTo(new HistoryListFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Injection runs before super.onCreateView, so the injected fields are already set when
        // the base class builds the view.
        TransactionScreen.getComponent().inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Starting layout: the primary button is hidden but labelled void, and the secondary button is
     * shown as email. updateButtons may reveal or relabel the primary button later.
     */
    public void showVoidButtons() {
        m_PrimaryButton.setVisibility(View.GONE);
        m_SecondaryButton.setVisibility(View.VISIBLE);
        setPrimaryText(R.string.history_details_void);
        setSecondaryText(R.string.history_details_email);
    }
}
