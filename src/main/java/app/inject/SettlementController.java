/*
 * Runs a manual settlement behind a PIN check, using the buses and executor inherited from
 * PinPresenter. registerBus calls onUserLoaded with MANUAL_SETTLEMENT. onPinVerified posts
 * ResetEvent and submits a ModeLoadTask, whose ResultEvent is handled by OnSettlementEvent, which
 * resets the shared transaction state and posts the success flag.
 */
package app.inject;

import app.core.ui.PinPresenter;
import session.TransactionAction;
import app.task2.ModeLoadTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettlementController extends PinPresenter {

    @Inject
    public CatalogDao transactionState;

    public SettlementController() {
        TransactionPresenter.getComponent().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSettlementEvent(ModeLoadTask.ResultEvent event) {
        // The state is reset whether the settlement succeeded or failed; only the posted flag
        // differs.
        transactionState.reset();
        uiBus.post(new SettlementResultEvent(event.result.isSuccess()));
    }

    @Override
    public void onPinVerified() {
        uiBus.post(new ResetEvent());
        executor.submit(new ModeLoadTask(false, taskBus));
    }

    @Override
    public void registerBus() {
        // The base registration runs before onUserLoaded, so the presenter is on the buses before
        // the flow starts.
        super.registerBus();
        onUserLoaded(TransactionAction.MANUAL_SETTLEMENT);
    }

    public class ResetEvent {
    }

    public class SettlementResultEvent {
        public boolean success;

        public SettlementResultEvent(boolean success) {
            this.success = success;
        }
    }
}
