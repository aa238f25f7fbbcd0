/*
 * PIN screen for a void. Registering the bus loads the user for a VOID action. A verified PIN
 * marks the transaction as a void unless it is already VERIFIED_VOID, then starts reader polling,
 * and the reader result picks the next event.
 */
package app.inject;

import app.model.enums.TransactionMode;
import c.c.d.b2.task.PollingTask;

import session.TransactionAction;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * PIN check before a void: once the PIN is accepted the card reader is started, and the flow
 * moves on when it is ready.
 */
public class UiEvents extends ConfigActivity {

    public UiEvents() {
        TransactionPresenter.getComponent().inject(this);
    }

    @Override
    public void registerBus() {
        super.registerBus();
        // The super call runs first, so bus registration comes before the user is loaded.
        onUserLoaded(TransactionAction.VOID);
    }

    @Override
    public void onPinVerified() {
        // A VERIFIED_VOID state is kept; any other state is overwritten with VOID.
        if (transactions.getTransactionState() != TransactionMode.VERIFIED_VOID) {
            transactions.setTransactionState(TransactionMode.VOID);
        }
        uiBus.post(new InitializingEvent());
        executor.submit(new PollingTask());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReaderReady(PollingTask.Result result) {
        if (result.isConnected()) {
            // The event carries the transaction state, which after onPinVerified is VOID or
            // VERIFIED_VOID.
            uiBus.post(new NextFragmentEvent(transactions.getTransactionState()));
        } else {
            uiBus.post(new NfcDeadEvent());
        }
    }

    public static class InitializingEvent {
    }

    public static class NfcDeadEvent {
    }

    public static class NextFragmentEvent {
        public final TransactionMode status;

        public NextFragmentEvent(TransactionMode status) {
            this.status = status;
        }
    }
}
