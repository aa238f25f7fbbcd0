/*
 * Background job that sends the edited user details to WelteRelService.updateUser and posts an
 * UpdateResult on the Task bus. UserEventHandler reposts it as an EditUserResult. It is submitted
 * only when UserEventHandler.validateUser finds a change.
 */
package app.user.pin.task;

import app.api.ApiResult;
import app.api.Envelope;
import app.welterel.service.WelteRelDetails;
import app.welterel.service.WelteRelService;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class UserUpdateTask implements Callable {
    @Inject
    @Named("Task")
    public EventBus taskBus;

    public WelteRelDetails request;

    /**
     * The bus comes from the constructor, so the task works without member injection.
     */
    public UserUpdateTask(WelteRelDetails request, EventBus taskBus) {
        this.taskBus = taskBus;
        this.request = request;
    }

    @Override
    public Void call() throws Exception {
        WelteRelService userManagementService = new WelteRelService();
        ApiResult<Envelope<Boolean>> apiResult = userManagementService.updateUser(request);

        // Only success is kept; the Boolean in the response envelope is not read.
        if (!apiResult.isSuccess()) {
            taskBus.post(new UpdateResult(false));
        } else {
            taskBus.post(new UpdateResult(true));
        }
        return null;
    }

    /**
     * An inner class, so each result keeps a reference to the task that posted it.
     */
    public class UpdateResult {
        public boolean success;

        public UpdateResult(boolean success) {
            this.success = success;
        }
    }
}
