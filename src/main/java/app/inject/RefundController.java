/*
 * PIN presenter for refunds: it injects its CatalogDao when constructed, starts loading the user
 * with the REFUND action once the bus is registered, and posts a RefundReadyEvent on the UI bus
 * after the PIN is verified.
 */
package app.inject;

import session.TransactionAction;
import app.core.ui.PinPresenter;

import javax.inject.Inject;

public class RefundController extends PinPresenter {

    @Inject
    public CatalogDao transactionState;

    public RefundController() {
        TransactionPresenter.getComponent().inject(this);
    }

    @Override
    public void registerBus() {
        super.registerBus();
        onUserLoaded(TransactionAction.REFUND);
    }

    @Override
    public void onPinVerified() {
        uiBus.post(new RefundReadyEvent());
    }

    public class RefundReadyEvent {
    }
}
