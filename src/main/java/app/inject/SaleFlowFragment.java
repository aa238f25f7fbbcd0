/*
 * PIN step presenter for a sale. It injects its CatalogDao when constructed and calls onUserLoaded
 * with SALE once its bus is registered. When the PIN is verified, it posts SaleStartedEvent on
 * uiBus, which ManualEntryFragment2 listens for.
 */
package app.inject;

import app.core.ui.PinPresenter;

import javax.inject.Inject;

import session.TransactionAction;

public class SaleFlowFragment extends PinPresenter {

    public static class SaleStartedEvent {
    }

    @Inject
    public CatalogDao presenter;

    public SaleFlowFragment() {
        TransactionPresenter.getComponent().inject(this);
    }

    @Override
    public void onPinVerified() {
        uiBus.post(new SaleStartedEvent());
    }
    @Override
    public void registerBus() {
        super.registerBus();
        onUserLoaded(TransactionAction.SALE);
    }

}
