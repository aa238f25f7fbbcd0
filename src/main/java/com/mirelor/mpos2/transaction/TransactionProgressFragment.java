/*
 * Runs the in-progress payment screen and reacts to events from the transaction flow, all
 * delivered on the main thread. onCreateView binds the views, injects the fragment and creates a
 * new flow presenter; onStart dims and disables the close button and starts that presenter, and
 * onStop stops it. Amount and card-removal events only update the text views. Completion,
 * signature, enrollment, lock and request events hand control to the flow activity or to showNext.
 * Sticky events are removed once they are handled.
 */
package com.mirelor.mpos2.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.core.ui.FragmentFactory;
import app.di.DialogFactory;
import app.history.money.TransactionAction;
import app.inject.FlowNavigator;
import app.inject.TransactionFlowPresenter;
import app.inject.TransactionFragment;
import app.inject.TransactionPresenter;

import com.samsung.android.spaytouch.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the amount while the payment is processed, then moves to the signature, the receipt or
 * back to the first screen.
 */
public class TransactionProgressFragment extends TransactionFragment {
    /**
     * Assigned by ButterKnife in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView.
     */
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

    /**
     * Returned by ButterKnife.bind in onCreateView and used once, in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * A new presenter is made for each created view and is started and stopped with the fragment.
     */
    public TransactionFlowPresenter flowPresenter;

    public static TransactionProgressFragment newInstance() {
        return new TransactionProgressFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnAmount(TransactionFlowPresenter.ReceiptEvent event) {
        // The amount comes from the receipt event and is formatted with
        // DialogFactory.formatAmount.
        m_Amount.setText(DialogFactory.formatAmount(event.amount));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnProcessingStarted(TransactionFlowPresenter.ProcessingStartedEvent event) {
        // INVISIBLE keeps the hint's space in the layout, so the other views do not move when it
        // disappears.
        m_RemoveCard.setVisibility(View.INVISIBLE);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnCardRemoved(TransactionFlowPresenter.ScreenCompleteEvent event) {
        m_RemoveCard.setVisibility(View.INVISIBLE);
        // Removing the sticky event stops it from being delivered again to a later subscriber.
        uiBus.removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNextFragment(TransactionFlowPresenter.ReloadEvent event) {
        // Hands TRANSACTION_PROGRESS to showNext as the current action.
        showNext(TransactionAction.TRANSACTION_PROGRESS);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnPaymentComplete(TransactionFlowPresenter.PaymentCompleteEvent event) {
        // The sticky event is consumed before navigating, so it is not replayed if this screen
        // subscribes again.
        uiBus.removeStickyEvent(event);
        showNext(TransactionAction.TRANSACTION_PROGRESS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSignature(TransactionFlowPresenter.SignatureEvent event) {
        requireFlowActivity().showFragment(FragmentFactory.createFragment(TransactionAction.SIGNATURE));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnHvtEnrollment(TransactionFlowPresenter.HvtEnrollmentCompleteEvent event) {
        uiBus.removeStickyEvent(event);
        requireFlowActivity().showFragment(FragmentFactory.createFragment(TransactionAction.HVT));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMerchantLocked(TransactionFlowPresenter.MerchantLockedEvent event) {
        // The event's code goes to the activity's onFlowState unchanged.
        requireFlowActivity().onFlowState(event.code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRequestComplete(TransactionFlowPresenter.RequestCompleteEvent event) {
        // Returns the flow to the screen given by FlowNavigator.defaultScreen.
        requireFlowActivity().showFragment(FragmentFactory.createFragment(FlowNavigator.defaultScreen()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View view = inflater.inflate(R.layout.fragment_transaction_in_progress, container, false);
        // Binding comes before any use of the annotated fields, which onStart and the event
        // handlers need.
        unbinder = ButterKnife.bind(this, view);
        TransactionPresenter.getComponent().inject(this);
        flowPresenter = new TransactionFlowPresenter();
        measureDimension(R.dimen.cardview_toolbar_height);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Half alpha together with setClickable(false) shows the close button as disabled while
        // the payment runs.
        m_CancelButton.setAlpha(0.5f);
        m_CancelButton.setClickable(false);
        flowPresenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before super.onStop, the reverse of the order used in onStart.
        flowPresenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the next onCreateView binds them again.
        unbinder.unbind();
    }
}
