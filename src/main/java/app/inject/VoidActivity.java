/*
 * Keeps a typed value and an entry mode, and derives the tip and the total from them and the
 * transaction's base amount. Each change posts a TipUpdateEvent on the UI bus, and onKeyPressed
 * undoes input that breaks the maximum. confirm checks the final amount and the maximum, stores
 * the tip and submits a reader-polling task. Its result returns through OnReaderReady on the task
 * bus, which start subscribes to and stop leaves.
 */
package app.inject;

import android.app.Application;

import app.di.NavigationState;
import app.history.money.Money;
import app.login.AnalyticsTracker;
import c.c.d.b2.task.PollingTask;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Custom tip typed on the keypad, as an amount, a percentage of the amount or as the final
 * amount. Confirming puts the tip on the transaction and starts the card reader.
 */
public class VoidActivity {

    public enum Mode {
        TIP_AMOUNT,
        TIP_PERCENT,
        FINAL_AMOUNT
    }

    @Inject
    @Named("UI")
    public EventBus eventBus;
    @Inject
    @Named("Task")
    public EventBus asyncEventBus;
    @Inject
    public ExecutorService executor;
    @Inject
    public NavigationState navigationState;
    @Inject
    public Application application;
    @Inject
    public AnalyticsTracker analyticsTracker;
    @Inject
    public CatalogDao catalogDao;

    /**
     * start does not reset the mode, so a restarted screen keeps its last mode while the input
     * goes back to zero.
     */
    public Mode mode = Mode.TIP_AMOUNT;
    public BigDecimal input = BigDecimal.ZERO;

    public VoidActivity() {
        TransactionPresenter.getComponent().inject(this);
    }

    public void start() {
        asyncEventBus.register(this);
        input = BigDecimal.ZERO;
        postUpdate(false);
    }

    public void stop() {
        asyncEventBus.unregister(this);
    }

    public final BigDecimal baseAmount() {
        Money amount = catalogDao.getAmount();
        return amount == null ? BigDecimal.ZERO : amount.getAmount();
    }

    /**
     * The percentage is typed as a whole number, so the keypad's cents are taken as its digits.
     */
    public final int percent() {
        // Example: 0.15 becomes 15 and 1.50 becomes 150; intValue drops anything past two places.
        return input.movePointRight(2).intValue();
    }

    public final BigDecimal tip() {
        switch (mode) {
            case TIP_PERCENT:
                // Example: a base of 40.00 with input 0.20 is 20%, so 40.00 × 20 / 100 = 8.00,
                // rounded half up to two places.
                return baseAmount().multiply(BigDecimal.valueOf(percent()))
                        .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            case FINAL_AMOUNT:
                // The input is the wanted total: 50.00 on a 40.00 base gives 10.00, while 30.00
                // would give −10.00 and is floored to zero.
                return input.subtract(baseAmount()).max(BigDecimal.ZERO);
            default:
                return input;
        }
    }

    public final BigDecimal total() {
        return baseAmount().add(tip());
    }

    public final void postUpdate(boolean clearKeypad) {
        // In FINAL_AMOUNT the typed value already is the total, so the base is shown instead.
        BigDecimal shown = mode == Mode.FINAL_AMOUNT ? baseAmount() : total();
        eventBus.post(new TipUpdateEvent(mode, input, shown, percent(), clearKeypad));
    }

    public void setInput(BigDecimal value) {
        // Null is stored as zero, so the derived amounts never see a null input.
        input = value == null ? BigDecimal.ZERO : value;
        postUpdate(false);
    }

    /**
     * A key that takes the total above the maximum is undone.
     */
    public void onKeyPressed() {
        BigDecimal maximum = catalogDao.getMaximumAmount();
        // FINAL_AMOUNT is skipped here because its total is checked only in confirm. In the other
        // modes the event reports the room left under the maximum, and the keypad is cleared
        // together with the input.
        if (mode != Mode.FINAL_AMOUNT && maximum != null && total().compareTo(maximum) > 0) {
            eventBus.post(new AmountTooHighEvent(maximum.subtract(baseAmount())));
            input = BigDecimal.ZERO;
            postUpdate(true);
        }
    }

    public void confirm() {
        BigDecimal maximum = catalogDao.getMaximumAmount();
        // A final amount below the base would mean a negative tip, so it is refused with the base
        // as the minimum.
        if (mode == Mode.FINAL_AMOUNT && input.compareTo(baseAmount()) < 0) {
            eventBus.post(new FinalAmountTooLowEvent(baseAmount()));
            return;
        }
        // Unlike the key check, this one covers every mode; a null maximum means no limit.
        if (maximum != null && total().compareTo(maximum) > 0) {
            eventBus.post(new AmountPresenter.InvalidAmountEvent(CatalogDao.AmountResult.INVALID_AMOUNT_OVER));
            return;
        }
        catalogDao.setTipAmount(Money.of(tip()));
        eventBus.post(new InitializingEvent());
        executor.submit(new PollingTask());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReaderReady(PollingTask.Result result) {
        if (result.isConnected()) {
            eventBus.post(new NextFragmentEvent());
        } else {
            eventBus.post(new NfcDeadEvent());
        }
    }

    public static class TipUpdateEvent {
        public final Mode mode;
        public final BigDecimal amount;
        public final BigDecimal total;
        public final int percent;
        public final boolean clearKeypad;

        public TipUpdateEvent(Mode mode, BigDecimal amount, BigDecimal total, int percent, boolean clearKeypad) {
            this.mode = mode;
            this.amount = amount;
            this.total = total;
            this.percent = percent;
            this.clearKeypad = clearKeypad;
        }
    }

    public static class AmountTooHighEvent {
        public final BigDecimal maximum;

        public AmountTooHighEvent(BigDecimal maximum) {
            this.maximum = maximum;
        }
    }

    public static class FinalAmountTooLowEvent {
        public final BigDecimal minimum;

        public FinalAmountTooLowEvent(BigDecimal minimum) {
            this.minimum = minimum;
        }
    }

    public static class InitializingEvent {
    }

    public static class NextFragmentEvent {
    }

    public static class NfcDeadEvent {
    }
}
