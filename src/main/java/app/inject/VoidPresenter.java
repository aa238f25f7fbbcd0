/*
 * Carries out the void step after pin verification. For a VERIFIED_VOID session it marks the
 * transaction as a void and starts NFC polling; otherwise it moves the session to VOID. The
 * polling task's result returns to OnNfcInitEvent, which posts the session mode on success or an
 * NFC-unavailable event otherwise.
 */
package app.inject;

import app.model.enums.TransactionMode;
import session.TransactionAction;
import app.model.enums.TransactionType;
import app.core.ui.PinPresenter;
import app.history.money.Money;
import c.c.d.b2.task.PollingTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles a void once the pin has been verified.
 */
public class VoidPresenter extends PinPresenter {

    @Inject
    public CatalogDao transactionManager;

    public VoidPresenter() {
        TransactionPresenter.getComponent().inject(this);
    }

    /**
     * Posts the transaction mode when the nfc initialisation succeeded.
     *
     * @param data to determine if the polling operation has completed
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNfcInitEvent(PollingTask.Result data) {
        // A connected polling result reports the current mode so the screen can continue; any
        // other result posts NfcUnavailableEvent.
        if (data.isConnected()) {
            uiBus.post(new StateChangedEvent(transactionManager.getTransactionState()));
        } else {
            uiBus.post(new NfcUnavailableEvent());
        }
    }

    public void onPinVerified() {
        if (transactionManager.getTransactionState() == TransactionMode.VERIFIED_VOID) {
            transactionManager.setTransactionType(TransactionType.Void);
            // A missing amount is filled from the selected transaction, negated, with a zero tip.
            // Example: a selected sale of 20.00 gives a base amount of -20.00.
            if (transactionManager.getAmount() == null) {
                CatalogDao manager = transactionManager;
                manager.setBaseAmount(manager.getSelectedTransaction().getAmount().negate());
                transactionManager.setTipAmount(Money.ZERO);
            }
            uiBus.post(new VoidCompletedEvent());
            executor.submit(new PollingTask());
        } else {
            // Any mode other than VERIFIED_VOID is switched to VOID and the change is posted, with
            // no polling started.
            transactionManager.setTransactionState(TransactionMode.VOID);
            uiBus.post(new StateChangedEvent(transactionManager.getTransactionState()));
        }
    }

    @Override
    public void registerBus() {
        super.registerBus();
        onUserLoaded(TransactionAction.VOID);
    }

    public class VoidCompletedEvent {
    }

    /**
     * The event posted when the NFC initialisation failed.
     */
    public class NfcUnavailableEvent {
    }

    public class StateChangedEvent {
        public TransactionMode status;

        public StateChangedEvent(TransactionMode action) {
            status = action;
        }
    }
}
