package app.inject;

import app.core.ui.PinPresenter;
import app.tasks.SyncTask;
import session.TransactionAction;

import javax.inject.Inject;

public class SaleFragment extends PinPresenter {

    @Inject
    public CatalogDao transactions;

    public SaleFragment() {
        TransactionPresenter.getComponent().inject(this);
    }

    @Override
    public void onPinVerified() {
        uiBus.post(new SaleDoneEvent());
        executor.submit(new SyncTask());
        transactions.finish();

    }

    @Override
    public void registerBus() {
        super.registerBus();
        onUserLoaded(TransactionAction.SALE);
    }

    public static class SaleDoneEvent {
    }
}
