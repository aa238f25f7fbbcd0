/*
 * Background job that sends a password request for a given slot to WelteRelService.updatePassword.
 * It posts the full ApiResult, wrapped as CredentialResult, to the bus it was given. The post runs
 * on whatever thread executes call, and an exception from the service leaves call before anything
 * is posted.
 */
package app.user.pin.task;

import app.api.ApiResult;
import app.api.Envelope;
import app.model.WelteRelPasswordRequest;
import app.welterel.service.WelteRelService;
import app.history.model.ValueWrapper;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class CredentialUpdateTask implements Callable<Object> {
    public final EventBus bus;

    public final WelteRelPasswordRequest credential;
    /**
     * Passed to the service unchanged, alongside the credential.
     */
    public final int slot;

    public CredentialUpdateTask(EventBus bus, WelteRelPasswordRequest credential, int slot) {
        this.bus = bus;
        this.credential = credential;
        this.slot = slot;
    }

    public static class CredentialResult extends ValueWrapper<Envelope<Boolean>> {
        public CredentialResult(ApiResult<Envelope<Boolean>> wrapped) {
            super(wrapped);
        }
    }

    @Override
    public Object call() throws Exception {
        // A new service object is made on each run; nothing is shared between tasks.
        WelteRelService welteRelService = new WelteRelService();
        ApiResult<Envelope<Boolean>> apiResult = welteRelService.updatePassword(credential, slot);
        bus.post(new CredentialResult(apiResult));
        return null;
    }
}
