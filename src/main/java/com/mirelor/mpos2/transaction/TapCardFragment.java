/*
 * Runs the card reading screen. It shows the amount, a tap animation and a countdown, then reacts
 * to events from a TransactionController on the main thread by switching between waiting, reading,
 * error and progress states. The controller is created in onCreateView and registered in onStart.
 * In onStop it is told to finish or cancel, and any progress dialog is closed. Cancel and manual
 * entry abort the transaction before moving on; try again resets the waiting view and asks the
 * controller to retry. A finished transaction moves to the screen the flow navigator picks after a
 * tap.
 */
package com.mirelor.mpos2.transaction;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.core.ui.BaseScreenFragment;
import app.core.ui.FragmentFactory;
import app.di.DialogFactory;
import app.di.NavigationState;
import app.history.money.Money;
import app.history.money.TransactionAction;
import app.inject.FlowNavigator;
import app.inject.TransactionController;
import app.inject.TransactionPresenter;

import com.samsung.android.spaytouch.R;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Waits for the card on the reader, with a countdown. A failed read offers to try again or to
 * enter the card by hand.
 */
public class TapCardFragment extends BaseScreenFragment {
    /**
     * Used as the countdown bar's maximum, so a tick of 30 fills the bar and a tick of 0 empties
     * it.
     */
    public static final int TAP_TIMEOUT_SECONDS = 30;

    @Inject
    public ExecutorService executor;
    @Inject
    public NavigationState navigationState;
    @Inject
    public FlowNavigator flowNavigator;

    @BindView(R.id.tap_card_amount_label) public TextView m_Amount;
    @BindView(R.id.tap_card_text) public TextView m_Text;
    @BindView(R.id.tap_card_title) public TextView m_Header;
    @BindView(R.id.transaction_state_image) public ImageView m_TransactionStateImage;
    @BindView(R.id.toolbar_close_button) public ImageView m_CancelButton;
    @BindView(R.id.toolbar_tap_timeout) public ProgressBar m_CountDown;
    @BindView(R.id.toolbar_tap_timeout_text) public TextView m_CountDownText;
    @BindView(R.id.bottom_bar) public View m_ButtonLayout;
    @BindView(R.id.footer_logo_layout) public LinearLayout m_LogoLayout;
    @BindView(R.id.toolbar_title) public TextView m_Title;
    @BindView(R.id.visa_logo) public ImageView m_VisaLogo;
    @BindView(R.id.mastercard_logo) public ImageView m_MastercardLogo;
    @BindView(R.id.interac_logo) public ImageView m_InteracLogo;
    @BindView(R.id.card_view) public CardView m_CardView;
    @BindView(R.id.base_secondary_button) public Button m_ManualEntry;
    @BindView(R.id.base_primary_button) public Button m_TryAgain;
    @BindView(R.id.tap_card_animation) public ImageView m_tapCardImageView;

    public Unbinder unbinder;

    /**
     * Created fresh with each new view, so a recreated view gets a new controller.
     */
    public TransactionController presenter;

    /**
     * Holds at most one dialog, and is null when none is showing.
     */
    public ProgressDialog progressDialog;

    public static TapCardFragment newInstance() {
        return new TapCardFragment();
    }

    @OnClick(R.id.toolbar_close_button)
    public void OnCancelClicked() {
        // Aborts before showing the cancel screen, so the controller stops this transaction before
        // the screen changes.
        presenter.abortTransaction();
        requireFlowActivity().showFragment(FragmentFactory.createFragment(TransactionAction.CANCEL_TRANSACTION));
    }

    @OnClick(R.id.base_secondary_button)
    public void OnManualEntryClicked() {
        presenter.abortTransaction();
        // Uses the same order as cancel: abort first, then show the manual entry screen.
        requireFlowActivity().showFragment(FragmentFactory.createFragment(TransactionAction.LOCK_MANUAL_ENTRY));
    }

    @OnClick(R.id.base_primary_button)
    public void OnTryAgain() {
        // Resets the view before the retry, so the error header and buttons are gone by the time
        // the controller reports again.
        showWaitingForCard();
        presenter.retryTransaction();
    }

    /**
     * Sets the base waiting state: the tap header, an empty message, buttons hidden, the animation
     * and card logos visible, and the result image hidden. It runs on create, on start, retry and
     * reset events, and on try again.
     */
    public final void showWaitingForCard() {
        m_Header.setText(R.string.ui_tap_card_header);
        m_Text.setText("");
        m_ButtonLayout.setVisibility(View.GONE);
        m_tapCardImageView.setVisibility(View.VISIBLE);
        m_TransactionStateImage.setVisibility(View.GONE);
        m_LogoLayout.setVisibility(View.VISIBLE);
    }

    public final void showAmount(Money amount) {
        m_Amount.setText(DialogFactory.formatAmount(amount));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTransactionStart(TransactionController.TransactionStartEvent event) {
        showWaitingForCard();
        showAmount(event.transactionData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTapAgain(TransactionController.TransactionResultEvent event) {
        showWaitingForCard();
        showAmount(event.transactionData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTimerTick(TransactionController.TimerTickEvent event) {
        // Negative times are clamped to 0. For example, a tick with 12 left shows 12 and fills 12
        // of the 30 steps.
        int timeLeft = Math.max(event.timeLeft, 0);
        m_CountDown.setProgress(timeLeft);
        m_CountDownText.setText(String.valueOf(timeLeft));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCardRead(TransactionController.TapCardEvent event) {
        // The tap animation is hidden once a card is detected, and the message switches to reading
        // while the result is pending.
        m_tapCardImageView.setVisibility(View.GONE);
        m_Text.setText(R.string.ui_tap_card_reading);
    }

    /**
     * This event shows the button bar and changes nothing else on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnShowActions(TransactionController.ShowPinEvent event) {
        m_ButtonLayout.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnError(TransactionController.ErrorEvent event) {
        m_tapCardImageView.setVisibility(View.GONE);
        m_TransactionStateImage.setVisibility(View.VISIBLE);
        // Error code 2 selects the timeout header; any other code selects the general error
        // header. The retry button shows only when the event allows it, while manual entry is
        // offered on every error.
        m_Header.setText(event.code == 2 ? R.string.ui_tap_card_timeout : R.string.ui_tap_card_error);
        m_Text.setText("");
        m_ButtonLayout.setVisibility(View.VISIBLE);
        m_TryAgain.setVisibility(event.showRetry ? View.VISIBLE : View.GONE);
        m_ManualEntry.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCancelReady(TransactionController.CancelReadyEvent event) {
        // The cancel button is enabled when the controller reports that cancelling is possible.
        m_CancelButton.setEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCancelTransaction(TransactionController.CancelTransactionEvent event) {
        requireFlowActivity().showFragment(FragmentFactory.createFragment(TransactionAction.CANCEL_TRANSACTION));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTransactionReset(TransactionController.TransactionResetEvent event) {
        showWaitingForCard();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTransactionDone(TransactionController.TransactionDoneEvent event) {
        // After a done event, the next screen is chosen by the flow navigator for the tap action
        // and is not fixed here.
        requireFlowActivity().showFragment(FragmentFactory.createFragment(flowNavigator.nextScreen(TransactionAction.TAP_CARD)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnShowProgress(TransactionController.ShowProgressEvent event) {
        // Any earlier dialog is dismissed first, so a second show event cannot leave an extra
        // dialog on screen.
        dismissProgress();
        progressDialog = DialogFactory.createProgressDialog(requireContext());
        progressDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHideProgress(TransactionController.HideDialogEvent event) {
        dismissProgress();
    }

    public final void dismissProgress() {
        // The null check makes repeat calls do nothing, as happens when onStop follows a hide
        // event.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_tap_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        TransactionPresenter.getComponent().inject(this);
        presenter = new TransactionController();

        m_Title.setText(R.string.ui_tap_card_title);
        // Sets the bar's range before the first tick arrives.
        m_CountDown.setMax(TAP_TIMEOUT_SECONDS);
        showWaitingForCard();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This registration is paired with onFinishCancel in onStop.
        presenter.onRegister();
    }

    @Override
    public void onStop() {
        // Runs before super.onStop, ending the controller's work and closing any progress dialog
        // while the views are still bound.
        presenter.onFinishCancel();
        dismissProgress();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is destroyed; a second unbind on the same
        // unbinder would throw.
        unbinder.unbind();
    }
}
