/*
 * Background job that loads one user through WelteRelService.getUser and posts the full ApiResult,
 * wrapped as FetchResult, to the bus it was given.
 */
package app.user.pin.task;

import app.api.ApiResult;
import app.api.Envelope;
import app.model.WelteRel;
import app.welterel.service.WelteRelService;
import app.history.model.ValueWrapper;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class UserFetchTask implements Callable<Void> {
    public final EventBus bus;
    public final int userId;

    public UserFetchTask(int userId, EventBus bus) {
        this.bus = bus;
        this.userId = userId;
    }

    /**
     * Keeps the whole envelope, so subscribers receive the loaded WelteRel, not just a success
     * flag.
     */
    public static class FetchResult extends ValueWrapper<Envelope<WelteRel>> {
        public FetchResult(ApiResult<Envelope<WelteRel>> wrapped) {
            super(wrapped);
        }
    }

    @Override
    public Void call() throws Exception {
        this.bus.post(new FetchResult(new WelteRelService().getUser(this.userId)));
        return null;
    }
}
