package app.user.pin.task;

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
        userManagementService.updateEmail(this.request);
        taskBus.post(new UserDeleteResult());
        return null;
    }

    public static class UserDeleteResult {}
}
