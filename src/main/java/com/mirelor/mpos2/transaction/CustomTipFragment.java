/*
 * Custom tip entry screen: keypad input goes to tipPresenter, a VoidActivity created in
 * onCreateView, and the presenter reports back over EventBus. TipUpdateEvent refreshes the amount
 * and label, and limit events become toasts. InitializingEvent opens a progress dialog that
 * NextFragmentEvent or NfcDeadEvent dismisses. NextFragmentEvent moves to whatever screen
 * tipProvider returns for TransactionAction.TIP_CUSTOM. The presenter is started in onStart and
 * stopped in onStop, which both run after onCreateView has created it.
 */
package com.mirelor.mpos2.transaction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.di.DialogFactory;
import app.inject.AmountPresenter;
import app.inject.CatalogDao;
import app.inject.FlowNavigator;
import app.inject.TransactionPresenter;
import app.inject.VoidActivity;
import app.core.ui.BaseScreenFragment;
import app.core.ui.FragmentFactory;
import app.history.money.Money;
import app.history.money.TransactionAction;

import com.mirelor.mpos2.keypad.KeypadView;
import com.samsung.android.spaytouch.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomTipFragment extends BaseScreenFragment {
    @BindView(R.id.keypad) public KeypadView keypad;
    @BindView(R.id.amount_label_amount)
    public TextView amount;
    @BindView(R.id.custom_tip_header) public TextView header;
    @BindView(R.id.toolbar_title) public TextView title;
    @BindView(R.id.custom_tip_label) public TextView label;

    @Inject
    public FlowNavigator tipProvider;
    @Inject
    public CatalogDao transaction;
    /**
     * Created per view rather than injected; onStart and onStop depend on it already being set.
     */
    public VoidActivity tipPresenter;

    public Unbinder unbinder;
    public Toast toast;
    /**
     * Set only by OnInitializing, so OnNextFragment and OnNfcDeadEvent expect that event to have
     * arrived first.
     */
    public ProgressDialog progressDialog;

    public static CustomTipFragment newInstance() {
        return new CustomTipFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnAmountTooHigh(final VoidActivity.AmountTooHighEvent e) {
        showToast(String.format(getString(R.string.custom_tip_too_high),
                DialogFactory.formatAmount(e.maximum)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFinalAmountTooLow(final VoidActivity.FinalAmountTooLowEvent e) {
        showToast(String.format(getString(R.string.custom_tip_too_low),
                DialogFactory.formatAmount(e.minimum)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnInitializing(final VoidActivity.InitializingEvent e) {
        progressDialog = DialogFactory.createProgressDialog(requireContext());
        progressDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNextFragment(final VoidActivity.NextFragmentEvent e) {
        cancelToast();
        progressDialog.dismiss();
        requireFlowActivity().navigateTo(FragmentFactory.createFragment(
                tipProvider.nextScreen(TransactionAction.TIP_CUSTOM)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNfcDeadEvent(final VoidActivity.NfcDeadEvent e) {
        progressDialog.dismiss();
        DialogFactory.showNfcDeadDialog((Activity) requireFlowActivity());
    }

    @OnClick(R.id.toolbar_back_button)
    public void OnToolbarBackPressed(final View view) {
        // Pops this screen at once, returning to the previous fragment on the back stack.
        requireFragmentManager().popBackStackImmediate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUpdateTip(final VoidActivity.TipUpdateEvent e) {
        // TIP_AMOUNT and TIP_PERCENT show the tip in the amount label and the total below it;
        // FINAL_AMOUNT shows the final amount, with e.total as the original amount. For example,
        // percent 15 puts the percent_sign_with_int text for "15" in the amount label.
        switch (e.mode) {
            case TIP_AMOUNT:
                amount.setText(DialogFactory.formatAmount(e.amount));
                label.setText(getString(R.string.custom_tip_total_prefix_and_total,
                        DialogFactory.formatAmount(e.total)));
                break;
            case TIP_PERCENT:
                amount.setText(getString(R.string.percent_sign_with_int,
                        String.valueOf(e.percent)));
                label.setText(getString(R.string.custom_tip_total_prefix_and_total,
                        DialogFactory.formatAmount(e.total)));
                break;
            case FINAL_AMOUNT:
                amount.setText(DialogFactory.formatAmount(e.amount));
                label.setText(getString(R.string.custom_tip_original_amount_prefix_and_amount,
                        DialogFactory.formatAmount(e.total)));
                break;
            default:
                break;
        }

        // The presenter decides through clearKeypad when the typed input is discarded.
        if (e.clearKeypad) {
            keypad.clearInput();
        }

        // Based on e.amount in every mode, including TIP_PERCENT, where the label shows a
        // percentage instead.
        amount.setEnabled(!Money.ZERO.equals(Money.of(e.amount)));
    }

    public final void showToast(final String text) {
        cancelToast();
        toast = DialogFactory.showToast(requireContext(), text, 362);
    }

    public final void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.fragment_custom_tip, container, false);
        unbinder = ButterKnife.bind(this, view);
        TransactionPresenter.getComponent().inject(this);
        tipPresenter = new VoidActivity();

        // The label is blanked on each change and stays blank until the presenter's next
        // TipUpdateEvent rewrites it.
        keypad.setOnNumberChangedCallback(value -> {
            label.setText("");
            tipPresenter.setInput(value);
        });
        keypad.setKeyPressedCallback(value -> tipPresenter.onKeyPressed());
        keypad.setOnConfirmClicked(() -> {
            // Cancels the current toast first so an earlier limit message is gone before the
            // presenter confirms.
            cancelToast();
            tipPresenter.confirm();
        });

        title.setText(R.string.header_custom_tip);

        keypad.setKeypadMode(KeypadView.KeypadMode.AMOUNT);
        keypad.refreshKeys();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvalidAmountToast(final AmountPresenter.InvalidAmountEvent e) {
        final String text;

        // Limits come from the injected transaction, not the presenter; INVALID_INTEGER and any
        // other type fall to the empty default, which still shows an empty toast.
        switch (e.type) {
            case INVALID_AMOUNT_UNDER:
                text = String.format(getString(R.string.invalid_amount_under),
                        DialogFactory.formatAmount(transaction.getMinimumAmount()));
                break;
            case INVALID_AMOUNT_OVER:
                text = String.format(getString(R.string.invalid_amount_over),
                        DialogFactory.formatAmount(transaction.getMaximumAmount()));
                break;
            default:
                text = "";
                break;
        }

        showToast(text);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Started only after onCreateView has created the presenter, so it can post events to
        // views that are already bound.
        tipPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Matches start() in onStart, so the presenter runs only while the fragment is started.
        tipPresenter.stop();
    }
}
