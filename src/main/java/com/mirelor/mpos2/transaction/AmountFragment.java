/*
 * Amount entry screen for a purchase or a refund, chosen by
 * amountPresenter.getTransactionStatus(), which sets the header, title, toolbar, info text and
 * amount format. onCreateView binds the views, injects, and creates an AmountPresenter as
 * eventController. It wires the keypad so each typed number passes through onAmountChanged into
 * the presenter and each key press goes to checkRefundLimit. The presenter answers with EventBus
 * events handled on the main thread: limits become toasts, refund errors become a dialog, the
 * original amount seeds the keypad, and new terms open NewEULAFragment. A single toast field lets
 * each new message replace the last one.
 */
package com.mirelor.mpos2.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.model.enums.TransactionType;
import app.di.DialogFactory;
import app.inject.AmountPresenter;
import app.inject.CatalogDao;
import app.model.enums.TransactionMode;
import app.inject.TransactionPresenter;
import app.mpos.di.core.BaseAmountPresenter;
import app.history.money.Money;

import com.mirelor.mpos2.MainActivity;
import com.mirelor.mpos2.base.BaseAmountFragment;
import com.mirelor.mpos2.keypad.KeypadView;
import com.mirelor.mpos2.login.NewEULAFragment;
import com.samsung.android.spaytouch.R;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AmountFragment extends BaseAmountFragment {
    @BindView(R.id.keypad) public KeypadView m_Keypad;
    @BindView(R.id.amount_label_amount)
    public TextView amount;
    @BindView(R.id.amount_info_text)
    public TextView m_InfoText;
    @BindView(R.id.lock_header) public TextView m_Header;
    @BindView(R.id.forgotPinBottomAction)
    public View bottomBarView;

    public Unbinder unbinder;

    public Toast toast;

    public static AmountFragment newInstance() {
        return new AmountFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnAmountExceedsMaximum(final AmountPresenter.AmountExceedsMaximumEvent e) {
        showToast(getString(R.string.refund_amount_exceeds_maximum));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMaxSize(final AmountPresenter.MaxLengthEvent e) {
        m_Keypad.setMaxInputLength(e.maxLength);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNewTermsAndConditions(final AmountPresenter.TermsAndConditionsEvent e) {
        requireFlowActivity().navigateTo(new NewEULAFragment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOriginalAmount(final BaseAmountPresenter.AmountChangedEvent e) {
        m_Keypad.setInitialNumber(e.amount);
        currentAmount = e.amount;
        updateAmountDisplay(currentAmount);
        updateInfoText(currentAmount);
    }

    public final void showToast(final String text) {
        cancelToast();
        toast = DialogFactory.showToast(requireContext(), text, 354);
    }

    public final void updateAmountDisplay(final BigDecimal value) {
        final TransactionType type;

        if (amountPresenter.getTransactionStatus() == TransactionMode.REFUND) {
            type = TransactionType.Refund;
        } else {
            type = TransactionType.Purchase;
        }
        amount.setText(DialogFactory.formatTransactionAmount(value, type));
        // Disables the label when the amount, converted through Money.of, equals Money.ZERO.
        amount.setEnabled(!Money.ZERO.equals(Money.of(value)));
    }

    public void onAmountChanged(final BigDecimal value) {
        updateAmountDisplay(value);
        // Stored before the presenter is told, so the confirm handler, which validates
        // currentAmount, sees the latest keypad value.
        currentAmount = value;
        eventController.setAmount(value);
    }

    public final void setupRefundToolbar(final View view) {
        if (amountPresenter.getTransactionStatus() == TransactionMode.REFUND) {
            // Refund mode ends the session here and inflates a toolbar whose back button returns
            // to the transaction list at the refund's origin. ViewStub.inflate works only once,
            // which holds because each onCreateView inflates a fresh layout.
            requireFlowActivity().onSessionEnd();

            final View viewStub =
                    ((ViewStub) view.findViewById(R.id.amount_toolbar_stub)).inflate();
            ((TextView) viewStub.findViewById(R.id.toolbar_title))
                    .setText(R.string.refund_title);

            final View backButton = viewStub.findViewById(R.id.toolbar_back_button);
            backButton.setOnClickListener(v -> {
                ((MainActivity) requireFlowActivity())
                        .openTransactionList(amountPresenter.getRefundOrigin(),
                                amountPresenter.getRefundOriginScreen());
            });
        }
    }

    /**
     * The cast holds only after onCreateView has assigned an AmountPresenter to eventController,
     * which happens before the keypad callbacks are registered.
     */
    public final void onKeyPressed(final BigDecimal amount) {
        ((AmountPresenter) eventController).checkRefundLimit(amount);
    }

    public final void updateInfoText(final BigDecimal amount) {
        if (amountPresenter.getTransactionStatus() == TransactionMode.REFUND) {
            m_InfoText.setVisibility(View.VISIBLE);
            m_InfoText.setText(String.format(getString(R.string.refund_info_maximum),
                    DialogFactory.formatAmount(amount)));
        } else {
            m_InfoText.setVisibility(View.GONE);
        }
    }

    public final void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public final void updateHeader() {
        if (amountPresenter.getTransactionStatus() == TransactionMode.REFUND) {
            m_Header.setText(R.string.header_amount_refund);
            requireFlowActivity().setTitleRes(R.string.refund_title);
        } else {
            m_Header.setText(R.string.header_amount_purchase);
            requireFlowActivity().setTitleRes(R.string.purchase_title);
        }

        // Hidden in both modes.
        bottomBarView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.fragment_amount, container, false);

        // Binding comes first because every later step uses the bound keypad and labels.
        unbinder = ButterKnife.bind(this, view);

        TransactionPresenter.getComponent().inject(this);
        // Created before the keypad callbacks are set, since those callbacks cast and call
        // eventController.
        eventController = new AmountPresenter();

        m_Keypad.setOnConfirmClicked(() -> {
            // Clears any toast that is showing so an old limit message does not linger while the
            // amount is validated.
            cancelToast();
            ((AmountPresenter) eventController).validateAmount(currentAmount);
        });
        m_Keypad.setOnNumberChangedCallback(this::onAmountChanged);
        m_Keypad.setKeyPressedCallback(this::onKeyPressed);


        requireFlowActivity().onFlowStart();

        // Mode and reset are applied before refreshKeys, which runs only after the header and
        // toolbar are also set up.
        m_Keypad.setKeypadMode(KeypadView.KeypadMode.AMOUNT);
        m_Keypad.resetInput();

        updateHeader();

        setupRefundToolbar(view);

        m_Keypad.refreshKeys();

        applyToolbarOffset(R.dimen.cardview_toolbar_height);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; bound views must not be used after this.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvalidAmountToast(AmountPresenter.InvalidAmountEvent e) {
        final String text;
        // The under and over messages fill in the presenter's minimum or maximum amount. An
        // unknown type gives an empty string, which is still passed to showToast.
        switch (e.type) {
            case INVALID_AMOUNT_UNDER:
                text = String.format(getString(R.string.invalid_amount_under),
                    DialogFactory.formatAmount(amountPresenter.getMinimumAmount()));
                break;
            case INVALID_AMOUNT_OVER:
                text = String.format(getString(R.string.invalid_amount_over),
                    DialogFactory.formatAmount(amountPresenter.getMaximumAmount()));
                break;
            case INVALID_INTEGER:
                text = getString(R.string.invalid_amount);
                break;
            default:
                text = "";
                break;
        }

        showToast(text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefundError(AmountPresenter.RefundErrorEvent e) {
        // Cancels any pending toast so it does not overlap the error dialog.
        cancelToast();
        DialogFactory.createMessageDialog(requireContext(), getString(R.string.invalid_amount), e.message)
                .show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
