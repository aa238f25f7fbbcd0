package app.inject;

import app.model.enums.TransactionMode;
import android.content.OperationApplicationException;
import android.preference.PreferenceManager;

import butterknife.ButterKnife$1;
import butterknife.internal.Constants$1;

import app.settings.AppSettings;
import app.model.enums.TransactionType;
import app.mpos.di.core.BaseAmountPresenter;
import app.history.model.LabeledRecord;
import c.c.d.b2.task.PollingTask;
import app.log.AppLog;
import app.text.codec.extra.StringCodec;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Validates the entered amount against the configured limits.
 */
public class AmountPresenter extends BaseAmountPresenter {

    public AmountPresenter() {
        TransactionPresenter.getComponent().inject(this);
        PreferenceManager.getDefaultSharedPreferences(context);
        loadConfiguredLimits();
    }

    public void checkRefundLimit(BigDecimal amount) {
        // determine if amount is over limit
        if (transaction.getTransactionState() == TransactionMode.REFUND &&
                amount.compareTo(transaction.getRefundLimit()) > 0) {
            uiBus.post(new RefundLimitEvent());
        }
        // if larger than the max amount
        else if (amount.compareTo(transaction.getMaximumAmount()) > 0) {
            uiBus.post(new AmountErrorEvent(CatalogDao.AmountResult.INVALID_AMOUNT_OVER));
        }
    }

    public final int countDigits(BigDecimal value) {
        return value.toPlainString().replaceAll(ButterKnife$1.concat("", 88), "").length();
    }

    /**
     * Loads the intent amounts and then posts the digit count.
     */
    @Override
    public void register() {
        super.register();
        loadIntentAmounts();
        refresh();
        postDigitCount();
    }

    /**
     * Validates the amount against the minimum, maximum and refund limits.
     *
     * @param amount value to be validated
     */
    public void validateAmount(BigDecimal amount) {
        try {
            if (amount.compareTo(transaction.getMinimumLimit()) < 0) {
                uiBus.post(new AmountErrorEvent(CatalogDao.AmountResult.INVALID_AMOUNT_UNDER));
            } else if (amount.compareTo(transaction.getMaximumAmount()) > 0) {
                uiBus.post(new AmountErrorEvent(CatalogDao.AmountResult.INVALID_AMOUNT_OVER));
                postAmountTooHigh();
            } else {
                TransactionType trxType = TransactionType.Purchase;
                // check for refund limits if refund then update amount
                if (transaction.getTransactionState() == TransactionMode.REFUND) {
                    if (amount.compareTo(transaction.getRefundLimit()) > 0) {
                        uiBus.post(new RefundLimitEvent());
                        refresh();
                        return;
                    }
                    trxType = TransactionType.Refund;
                }
                setAmount(amount, trxType);
            }
        } catch (NumberFormatException ex) {
            uiBus.post(new AmountErrorEvent(CatalogDao.AmountResult.INVALID_INTEGER));
        }
    }


    /**
     * Takes the amounts from the launching intent, if any, and posts an
     * {@link BaseAmountPresenter.AmountSavedEvent}, or an {@link AmountErrorEvent} when they are
     * missing or malformed.
     */
    public final void loadIntentAmounts() {
        // check for intent in the application instance
        if (navigationState.getIntent() == null) {
            return;
        }
        try {
            transaction.setRequestedAmount(new BigDecimal(navigationState.getIntent().getStringExtra(
                    StringCodec.decode(2, 29, ""))).setScale(2, RoundingMode.HALF_UP));
            transaction.setBaseAmount(new BigDecimal(navigationState.getIntent().getStringExtra(
                    Constants$1.valueOf(5, ""))).setScale(2, RoundingMode.HALF_UP));
        } catch (NullPointerException | NumberFormatException ex) {
            uiBus.post(new AmountErrorEvent(CatalogDao.AmountResult.INVALID_INTEGER));
            return;
        }
        transaction.setTransactionType(TransactionType.Purchase);
        executor.submit(new PollingTask());
        // notify saved amount
        uiBus.post(new BaseAmountPresenter.AmountSavedEvent());
    }

    public final void loadConfiguredLimits() {
        try {
            transaction.setMaximumLimit(AppSettings.getInstance().getLimitConfig().maxPurchaseAmount.setScale(2, RoundingMode.CEILING));
            transaction.setMinimumLimit(AppSettings.getInstance().getLimitConfig().minPurchaseAmount.setScale(2, RoundingMode.FLOOR));
        } catch (OperationApplicationException e) {
            AppLog.error(this, e.getMessage(), e);
        }
    }


    /**
     * Resets the entered amount to zero.
     */
    public final void postAmountTooHigh() {
        uiBus.post(new BaseAmountPresenter.AmountChangedEvent(BigDecimal.ZERO));
    }

    /**
     * Posts the number of digits of the maximum amount.
     */
    public final void postDigitCount() {
        uiBus.post(new DigitCountEvent(countDigits(transaction.getMaximumAmount())));
    }


    public class ValidationEvent extends LabeledRecord {
        protected ValidationEvent() {
            super(null);
        }
    }

    /**
     * Posted when a refund exceeds the refund limit.
     */
    public class RefundLimitEvent extends AmountExceedsMaximumEvent {
    }

    /**
     * Indicates the amount is invalid and must be adjusted.
     */
    public class AmountErrorEvent extends InvalidAmountEvent {
        public
        CatalogDao.AmountResult error;

        public AmountErrorEvent(CatalogDao.AmountResult error) {
            super(error);
            this.error = error;
        }
    }

    /**
     * Number of digits of the maximum amount.
     */
    public class DigitCountEvent extends MaxLengthEvent {
        public int count;

        public DigitCountEvent(int count) {
            super(count);
            this.count = count;
        }
    }

    public class UnusedEvent {
    }

    public static class AmountExceedsMaximumEvent {
    }

    public static class InvalidAmountEvent {
        public final CatalogDao.AmountResult type;

        public InvalidAmountEvent(CatalogDao.AmountResult type) {
            this.type = type;
        }
    }

    public static class MaxLengthEvent {
        public final int maxLength;

        public MaxLengthEvent(int maxLength) {
            this.maxLength = maxLength;
        }
    }

    public static class RefundErrorEvent {
        public final String message;

        public RefundErrorEvent(String message) {
            this.message = message;
        }
    }

    public static class TermsAndConditionsEvent {
    }
}
