/*
 * Receipt screen shown after a transaction, driven by a TransactionResultPresenter created in
 * onStart. The primary button asks the presenter for the next step, which either posts the email
 * or, after a failed result, moves straight on. The secondary button and back both reset FlowState
 * through confirmAndFinish. In every case the presenter's NextFragmentEvent returns the user to
 * the history list, while cancel opens the lock-void screen.
 */
package app.history;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.history.money.TransactionAction;
import app.core.ui.FragmentFactory;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;
import app.payment.model.CardInfo;

import com.mirelor.mpos2.base.BaseReceiptFragment;
import com.mirelor.mpos2.history.HistoryListFragment;
import com.samsung.android.spaytouch.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiptEmailFragment extends BaseReceiptFragment {



    @Override
    public void updateButtons(CardInfo info) {
        // Hides the void button unless the transaction is an accepted, non-voided purchase; this
        // method never shows it again.
        if (!((info.status == TransactionStatus.Accepted) &&
                (info.type == TransactionType.Purchase) && !info.voided)) {
            m_VoidButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        // Fixes portrait orientation each time the fragment starts.
        requireFlowActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A new presenter is created on every start, before super.onStart, so it is in place when
        // the base class's start logic runs. Its handled flag therefore begins false on each
        // start.
        presenter = new TransactionResultPresenter();
        super.onStart();
        // Called after super.onStart, so these visibilities and labels are the last ones applied
        // during start.
        showButtons();
    }

    public void showButtons() {
        m_PrimaryButton.setVisibility(View.VISIBLE);
        m_SecondaryButton.setVisibility(View.VISIBLE);
        setPrimaryText(R.string.receipt_email);
        setSecondaryText(R.string.receipt_no_email);
    }

    @Override
    public void goBack() {
        ((TransactionResultPresenter)presenter).confirmAndFinish();
    }

    @Override
    public void onCancel() {
        requireFlowActivity().navigateTo(FragmentFactory.createFragment(TransactionAction.LOCK_VOID));
    }

    @Override
    public void onPrimaryAction() {
        ((TransactionResultPresenter)presenter).onNextPressed();
    }

    @Override
    public void onSecondaryAction() {
        ((TransactionResultPresenter)presenter).confirmAndFinish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TransactionScreen.getComponent().inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Posted by confirmAndFinish, and by onNextPressed after a failed result. It is delivered on
     * the main thread, so navigation can run here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNextFragment(TransactionResultPresenter.NextFragmentEvent ev) {
        requireFlowActivity().navigateTo(new HistoryListFragment());
    }
}
