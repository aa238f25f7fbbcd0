/*
 * Progress screen for a refund or void. It creates a RefundController, starts it once the screen
 * is started, and updates its labels from the controller's bus events until a DoneEvent moves the
 * flow to the receipt email screen. The controller is registered on the bus in onCreate and
 * unregistered in onDestroy, so it spans the fragment's whole lifetime. The bound views live only
 * between onCreateView and onDestroyView.
 */
package com.mirelor.mpos2.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.di.DialogFactory;
import app.core.ui.BaseScreenFragment;
import app.history.ReceiptEmailFragment;
import app.history.RefundController;
import app.history.TransactionScreen;

import com.samsung.android.spaytouch.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransactionProgressFragment extends BaseScreenFragment {
    public RefundController presenter;
    public Unbinder unbinder;

    @BindView(R.id.transaction_progress_amount)
    public TextView m_Amount;
    @BindView(R.id.transaction_progress_header)
    public TextView m_Header;
    @BindView(R.id.transaction_progress_remove_card)
    public TextView m_RemoveCard;
    @BindView(R.id.toolbar_title)
    public TextView m_Title;

    @BindView(R.id.toolbar_close_button)
    public ImageView m_CancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A fresh controller for each fragment instance. It stays on the bus across view
        // re-creation until onDestroy.
        presenter = new RefundController();

        presenter.registerBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View fragmentView = inflater.inflate(R.layout.fragment_transaction_in_progress, container, false);

        unbinder = ButterKnife.bind(this, fragmentView);
        // Injection runs after binding, once the view fields are set.
        TransactionScreen.getComponent().inject(this);
        measureDimension(R.dimen.cardview_toolbar_height);
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        presenter.unregisterBus();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they are set again if onCreateView runs once more.
        unbinder.unbind();
    }

    /**
     * MAIN thread mode delivers on the UI thread, which each handler here needs because it touches
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNextFragment(RefundController.DoneEvent event) {
        // Replaces this screen with the receipt email step once the controller reports completion.
        requireFlowActivity().showFragment(new ReceiptEmailFragment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNoTapCard(RefundController.ProcessingStartedEvent event) {
        // INVISIBLE hides the remove-card prompt but keeps its space, so the surrounding layout
        // does not shift.
        m_RemoveCard.setVisibility(View.INVISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRefundEvent(RefundController.RefundStartedEvent event) {
        m_Title.setText(R.string.refund_title);
        // Title and header switch to the refund wording; OnVoidEvent does the same with the void
        // strings.
        m_Header.setText(R.string.transaction_progress_processing_refund);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTransactionInformation(RefundController.RefundEvent event) {
        // The event carries both amount and mode, and formatAmount combines them into the
        // displayed text.
        m_Amount.setText(DialogFactory.formatAmount(event.amount, event.mode));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnVoidEvent(RefundController.VoidStartedEvent event) {
        m_Title.setText(R.string.void_title);
        m_Header.setText(R.string.transaction_progress_processing_void);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The close button is dimmed to half opacity and made unclickable, so the toolbar offers
        // no cancel while the transaction runs.
        m_CancelButton.setAlpha(0.5f);
        m_CancelButton.setClickable(false);
        // The controller starts only after the views are bound and the toolbar is disabled.
        presenter.start();
    }
}
