/*
 * Handles the amount step of a transaction: it writes amounts into the injected CatalogDao, starts
 * a PollingTask on the executor, and reports outcomes as events on the UI bus. The constructor
 * fills every injected field from the TransactionPresenter component, so the fields are set before
 * any other method runs. register must be called before the task bus can deliver
 * PollingTask.Result to OnNfcInitEvent, and unregister stops that delivery.
 */
package app.core.ui;

import android.preference.PreferenceManager;

import app.di.NavigationState;
import app.inject.CatalogDao;
import app.model.enums.TransactionMode;
import app.inject.FlowNavigator;
import app.inject.TransactionPresenter;
import c.c.d.b2.task.PollingTask;

import app.model.enums.TransactionType;

import com.mirelor.mpos2.MposApplication;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AmountPresenter {

    @Inject
    public CatalogDao transaction;
    @Inject
    public ExecutorService executor;
    @Inject
    public NavigationState appConfig;

    @Inject
    public FlowNavigator deviceState;
    @Inject
    @Named("UI")
    public EventBus uiBus;
    @Inject
    @Named("Task")
    public EventBus taskBus;

    @Inject
    public MposApplication application;

    public AmountPresenter() {
        // Injection must come first because the next line reads application, which stays null
        // until this call.
        TransactionPresenter.getComponent().inject(this);
        PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNfcInitEvent(PollingTask.Result event) {
        // A disconnected result becomes NfcErrorEvent, and a connected one goes on to
        // ProceedEvent.
        if (!event.isConnected()) {
            uiBus.post(new NfcErrorEvent());
        } else {
            showProceed();
        }

    }

    public final void showProceed() {
        uiBus.post(new ProceedEvent());
    }

    public void setAmount(BigDecimal amount) {
        // In refund mode the stored amount is left untouched, so amount edits are ignored.
        if (transaction.getStatus() == TransactionMode.REFUND) {
            return;
        }

        transaction.setAmount(amount);
    }

    public void applyAmount(BigDecimal baseAmount, TransactionType type) {
        // The polling task is submitted before the fields are written, and its result arrives
        // later on the task bus, which reaches OnNfcInitEvent only while this presenter is
        // registered.
        executor.submit(new PollingTask());
        transaction.setBaseAmount(baseAmount);
        transaction.setType(type);
        // The current amount starts equal to the base amount, so a base of 10.00 gives an amount
        // of 10.00 until setAmount changes it.
        transaction.setAmount(baseAmount);
        uiBus.post(new AmountSavedEvent());
    }

    public void unregister() {
        taskBus.unregister(this);
    }

    public void register() {
        taskBus.register(this);
    }

    public void publishAmount() {
        // The amount is read from the DAO's draft, not from a field of this presenter.
        uiBus.post(new AmountChangedEvent(transaction.getDraft().getAmount()));
    }

    public class NfcErrorEvent {
    }

    public class AmountSavedEvent {
    }

    public class ProceedEvent {
    }

    public static class AmountChangedEvent {
        public final BigDecimal amount;

        public AmountChangedEvent(BigDecimal amount) {
            this.amount = amount;
        }
    }
}
