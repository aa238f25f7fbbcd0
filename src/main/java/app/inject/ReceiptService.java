/*
 * Drives a tip-choice screen over two event buses. start subscribes to the task bus, loads the tip
 * percentages and posts the initial labels to the UI bus, and selectTip posts running totals.
 * confirm checks the total against the transaction's maximum, stores the tip and submits a
 * reader-polling task whose result comes back through OnReaderReady. The selected option and the
 * loaded settings are state shared by these calls, and each start must be paired with stop.
 */
package app.inject;

import android.content.OperationApplicationException;

import app.history.money.Money;
import app.log.AppLog;
import app.model.TipSettings;
import app.settings.AppSettings;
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
 * Tip choice: three percentages of the amount from the tip settings, or none. Confirming puts the
 * tip on the transaction and starts the card reader.
 */
public class ReceiptService {

    /**
     * NONE means no tip; TIP1 to TIP3 map in percentOf to the three configured percentages.
     */
    public enum TipOption {
        NONE,
        TIP1,
        TIP2,
        TIP3
    }

    @Inject
    public CatalogDao transactionManager;
    @Inject
    public ExecutorService executor;
    @Inject
    @Named("UI")
    public EventBus uiBus;
    @Inject
    @Named("Task")
    public EventBus taskBus;

    /**
     * If loading fails in start, the settings already held stay in use, which at first are these
     * defaults.
     */
    public TipSettings tipSettings = new TipSettings();
    public TipOption selected = TipOption.NONE;

    public ReceiptService() {
        TransactionPresenter.getComponent().inject(this);
    }

    public void start() {
        // Registering lets OnReaderReady receive task results; greenrobot EventBus throws if the
        // same object is registered twice, so two starts need a stop between them.
        taskBus.register(this);
        try {
            tipSettings = AppSettings.getInstance().getTipConfig();
        } catch (OperationApplicationException e) {
            AppLog.logError(this, e.getMessage(), e);
        }
        // Each start clears any earlier choice, so the screen opens with no tip and a zero tip
        // amount.
        selected = TipOption.NONE;
        BigDecimal amount = baseAmount();
        uiBus.post(new InitializeTipsEvent(amount, BigDecimal.ZERO,
                percentLabel(tipSettings.option1Percent),
                percentLabel(tipSettings.option2Percent),
                percentLabel(tipSettings.option3Percent)));
    }

    public void stop() {
        taskBus.unregister(this);
    }

    public final BigDecimal baseAmount() {
        Money amount = transactionManager.getAmount();
        // A missing amount counts as zero, so any tip on it is zero.
        return amount == null ? BigDecimal.ZERO : amount.getAmount();
    }

    public final String percentLabel(Integer percent) {
        // A missing percent shows as 0%: null gives "0%", and 10 gives "10%".
        return (percent == null ? 0 : percent) + "%";
    }

    public final Integer percentOf(TipOption option) {
        switch (option) {
            case TIP1:
                return tipSettings.option1Percent;
            case TIP2:
                return tipSettings.option2Percent;
            case TIP3:
                return tipSettings.option3Percent;
            default:
                // NONE lands here; a configured percent can still be null, which tipAmount treats
                // as zero.
                return 0;
        }
    }

    public final BigDecimal tipAmount() {
        Integer percent = percentOf(selected);
        // Example: a base of 23.50 at 15% gives 352.50 / 100 = 3.525, rounded half up to two
        // places as 3.53.
        return baseAmount().multiply(BigDecimal.valueOf(percent == null ? 0 : percent))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    public void selectTip(TipOption option) {
        selected = option;
        BigDecimal tip = tipAmount();
        uiBus.post(new UpdateTipEvent(baseAmount().add(tip), tip));
    }

    /**
     * A total above the maximum is refused; otherwise the tip is kept and the reader started.
     */
    public void confirm() {
        BigDecimal tip = tipAmount();
        BigDecimal maximum = transactionManager.getMaximumAmount();
        // Example: base 90.00, tip 15.00 and maximum 100.00 give 105.00 > 100.00, so nothing is
        // stored and the event reports 10.00, the largest tip that fits. A null maximum means no
        // limit.
        if (maximum != null && baseAmount().add(tip).compareTo(maximum) > 0) {
            uiBus.post(new AmountTooHighEvent(maximum.subtract(baseAmount())));
            return;
        }
        transactionManager.setTipAmount(Money.of(tip));
        uiBus.post(new InitializingEvent());
        // Polling runs on the executor; its result arrives later through OnReaderReady.
        executor.submit(new PollingTask());
    }

    /**
     * A card already on the reader needs the PIN to cancel; otherwise the merchant only confirms.
     */
    public void requestCancel() {
        if (transactionManager.isCardPresent()) {
            uiBus.post(new CancelTransactionEvent());
        } else {
            uiBus.post(new CancelTransactionPopupEvent());
        }
    }

    public void cancelTransaction() {
        transactionManager.reset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReaderReady(PollingTask.Result result) {
        if (result.isConnected()) {
            uiBus.post(new NextFragmentEvent());
        } else {
            uiBus.post(new NfcDeadEvent());
        }
    }

    public static class InitializeTipsEvent {
        public final BigDecimal amount;
        public final BigDecimal tipAmount;
        public final String tip1;
        public final String tip2;
        public final String tip3;

        public InitializeTipsEvent(BigDecimal amount, BigDecimal tipAmount, String tip1, String tip2, String tip3) {
            this.amount = amount;
            this.tipAmount = tipAmount;
            this.tip1 = tip1;
            this.tip2 = tip2;
            this.tip3 = tip3;
        }
    }

    public static class UpdateTipEvent {
        public final BigDecimal amount;
        public final BigDecimal tipAmount;

        public UpdateTipEvent(BigDecimal amount, BigDecimal tipAmount) {
            this.amount = amount;
            this.tipAmount = tipAmount;
        }
    }

    public static class AmountTooHighEvent {
        public final BigDecimal maxAmount;

        public AmountTooHighEvent(BigDecimal maxAmount) {
            this.maxAmount = maxAmount;
        }
    }

    public static class InitializingEvent {
    }

    public static class NextFragmentEvent {
    }

    public static class NfcDeadEvent {
    }

    public static class CancelTransactionEvent {
    }

    public static class CancelTransactionPopupEvent {
    }
}
