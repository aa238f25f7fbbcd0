/*
 * Background job that calls WelteRelService.deleteUser for the given id and posts a LookupResult
 * with the outcome on the Task bus. UserEventHandler reposts it to the UI as a DeleteUserResult.
 */
package app.user.pin.task;

import app.api.ApiResult;
import app.api.Envelope;
import app.welterel.service.WelteRelService;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class UserLookupTask implements Callable {
    @Inject
    @Named("Task")
    public EventBus taskBus;

    /**
     * Sent to deleteUser unchanged; the task does no check on the value.
     */
    public int userId;

    public UserLookupTask(int userId, EventBus taskBus) {
        this.taskBus = taskBus;
        this.userId = userId;
    }

    @Override
    public Void call() throws Exception {
        WelteRelService userManagementService = new WelteRelService();
        ApiResult<Envelope<Boolean>> apiResult = userManagementService.deleteUser(userId);

        // Both branches post exactly one result, so each run that returns normally produces one
        // LookupResult.
        if (!apiResult.isSuccess()) {
            taskBus.post(new LookupResult(false));
        } else {
            taskBus.post(new LookupResult(true));
        }
        return null;
    }

    public class LookupResult {
        public boolean success;

        public LookupResult(boolean success) {
            this.success = success;
        }
    }
}
