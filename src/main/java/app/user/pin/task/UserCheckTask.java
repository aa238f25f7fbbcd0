/*
 * Background job that asks WelteRelService.createUser to create the user described by the request,
 * then posts a CheckResult on the Task bus.
 */
package app.user.pin.task;

import app.api.ApiResult;
import app.api.Envelope;
import app.model.WelteRelId;
import app.welterel.service.WelteRelDetails;
import app.welterel.service.WelteRelService;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class UserCheckTask implements Callable {
    @Inject
    @Named("Task")
    public EventBus taskBus;

    public WelteRelDetails request;

    /**
     * The bus comes from the constructor, so the task works without member injection.
     */
    public UserCheckTask(WelteRelDetails request, EventBus taskBus) {
        this.taskBus = taskBus;
        this.request = request;
    }

    @Override
    public Void call() throws Exception {
        WelteRelService userManagementService = new WelteRelService();
        // Only success leaves this task; the WelteRelId in a successful result is not passed on.
        ApiResult<Envelope<WelteRelId>> apiResult = userManagementService.createUser(request);

        if (!apiResult.isSuccess()) {
            taskBus.post(new CheckResult(false));
        } else {
            taskBus.post(new CheckResult(true));
        }
        return null;
    }

    /**
     * An inner class, so each result keeps a reference to the task that posted it.
     */
    public class CheckResult {
        public boolean success;

        public CheckResult(boolean success) {
            this.success = success;
        }
    }
}
