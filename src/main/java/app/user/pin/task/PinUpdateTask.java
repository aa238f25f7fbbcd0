/*
 * Background job that sends a PasswordChangeRequest for a given slot to
 * WelteRelService.resetPassword. It posts the full ApiResult, wrapped as PinUpdateResult, to the
 * bus it was given. The post runs on whatever thread executes call, and a service exception leaves
 * call before anything is posted.
 */
package app.user.pin.task;

import app.api.ApiResult;
import app.api.Envelope;
import app.model.PasswordChangeRequest;
import app.welterel.service.WelteRelService;
import app.history.model.ValueWrapper;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class PinUpdateTask implements Callable {
    public final EventBus bus;
    public final PasswordChangeRequest pinRequest;
    public final int slot;

    public PinUpdateTask(EventBus bus, PasswordChangeRequest pinRequest, int slot) {
        this.bus = bus;
        this.pinRequest = pinRequest;
        this.slot = slot;
    }

    /**
     * Wraps the whole ApiResult, so subscribers can read the envelope as well as success.
     */
    public static class PinUpdateResult extends ValueWrapper<Envelope<Boolean>> {
        public PinUpdateResult(ApiResult<Envelope<Boolean>> wrapped) {
            super(wrapped);
        }
    }

    @Override
    public Object call() throws Exception {
        WelteRelService welteRelService = new WelteRelService();
        ApiResult<Envelope<Boolean>> apiResult = welteRelService.resetPassword(pinRequest, slot);
        bus.post(new PinUpdateResult(apiResult));
        return null;
    }
}
