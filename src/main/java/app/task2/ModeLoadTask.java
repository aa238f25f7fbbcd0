/*
 * Runs one settlement request on a worker thread and posts a ResultEvent wrapping the raw
 * ApiResult, success or not, on the given EventBus.
 */
package app.task2;

import app.api.ApiResult;
import app.api.Envelope;
import app.settlement.SettlementService;
import app.history.model.ValueWrapper;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Background job that runs one of two settlement requests, chosen by the mode flag, and posts the result.
 */
public class ModeLoadTask implements Callable<Void> {

    public final boolean fast;
    public final EventBus eventBus;

    public ModeLoadTask(final boolean mode, final EventBus eventBus) {
        this.eventBus = eventBus;
        this.fast = mode;
    }

    @Override
    public Void call() throws Exception {

        final ApiResult<Envelope<Boolean>> response;
        // The constructor's mode argument ends up here: true calls settleMerchantTransactions and
        // false calls settleCurrentTerminal.
        if (this.fast) {
            response = new SettlementService().settleMerchantTransactions();
        } else {
            response = new SettlementService().settleCurrentTerminal();
        }

        // If the service throws, the exception leaves call() before this line and no event is
        // posted.
        this.eventBus.post(new ResultEvent(response));
        return null;
    }

    public class ResultEvent extends ValueWrapper<Envelope<Boolean>> {
        public ResultEvent(final ApiResult<Envelope<Boolean>> result) {
            super(result);
        }
    }

}
