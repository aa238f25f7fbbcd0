/*
 * Background job that sends an EmailUpdateRequest to WelteRelService.updateEmail and posts a
 * UserDeleteResult with the call's success flag on the Task bus. UserEventHandler turns that flag
 * into either an AdminEmailEvent or a failed EditUserResult.
 */
package app.user.pin.task;

import app.api.ApiResult;
import app.api.Envelope;
import app.model.EmailUpdateRequest;
import app.welterel.service.WelteRelService;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class UserDeleteTask implements Callable {
    @Inject
    @Named("Task")
    public EventBus taskBus;

    public EmailUpdateRequest request;

    public UserDeleteTask(EmailUpdateRequest request, EventBus taskBus) {
        this.taskBus = taskBus;
        this.request = request;
    }

    @Override
    public Void call() throws Exception {
        WelteRelService userManagementService = new WelteRelService();
        ApiResult<Envelope<Boolean>> apiResult = userManagementService.updateEmail(this.request);
        // The flag goes on as is. A service exception escapes call instead, and then no result is
        // posted.
        taskBus.post(new UserDeleteResult(apiResult.isSuccess()));
        return null;
    }

    /**
     * Static, so it can be created without a task instance.
     */
    public static class UserDeleteResult {
        public boolean success;

        public UserDeleteResult(boolean success) {
            this.success = success;
        }
    }
}
