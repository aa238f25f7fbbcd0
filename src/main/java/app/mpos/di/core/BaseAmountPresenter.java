package app.mpos.di.core;

import app.di.NavigationState;
import app.inject.CatalogDao;
import app.history.money.Money;
import app.inject.FlowNavigator;
import app.model.enums.TransactionMode;
import app.model.enums.TransactionType;
import c.c.d.b2.task.PollingTask;

import com.mirelor.mpos2.MposApplication;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the entered amount in the transaction and saves it with its type once confirmed.
 */
public abstract class BaseAmountPresenter {
    @Inject
    public CatalogDao transaction;
    @Inject
    @Named("UI")
    public EventBus uiBus;
    @Inject
    @Named("Task")
    public EventBus taskBus;
    @Inject
    public ExecutorService executor;
    @Inject
    public MposApplication context;
    @Inject
    public NavigationState navigationState;
    @Inject
    public FlowNavigator deviceState;

    /**
     * Called when the amount screen starts.
     */
    public void register() {
    }

    /**
     * Called when the amount screen stops.
     */
    public void unregister() {
    }

    /**
     * Shows the amount held by the transaction again.
     */
    public void refresh() {
        Money amount = transaction.getAmount();
        uiBus.post(new AmountChangedEvent(amount == null ? BigDecimal.ZERO : amount.getAmount()));
    }

    /**
     * The amount as it is typed. A refund keeps the amount it was opened with.
     */
    public void setAmount(BigDecimal amount) {
        if (transaction.getStatus() == TransactionMode.REFUND) {
            return;
        }
        transaction.setAmount(amount);
    }

    /**
     * Saves the confirmed amount and starts waiting for the card reader; AmountSavedEvent moves
     * the flow on.
     */
    public void setAmount(BigDecimal amount, TransactionType type) {
        transaction.setBaseAmount(amount);
        transaction.setTransactionType(type);
        transaction.setAmount(amount);
        executor.submit(new PollingTask());
        uiBus.post(new AmountSavedEvent());
    }

    public static class AmountChangedEvent {
        public final BigDecimal amount;

        public AmountChangedEvent(BigDecimal amount) {
            this.amount = amount;
        }
    }

    public static class AmountSavedEvent {
    }
}
