/*
 * Sits between the user management screens and background work. Its methods submit service tasks
 * to the injected executor, each carrying the Task bus. Once registerForEvents has run, the
 * handler receives each task's outcome on the main thread and reposts it to the UI bus as one of
 * its nested events. The admin email passed with an update is kept in a field so that the success
 * event can carry it.
 */
package app.user.pin;

import app.model.EmailUpdateRequest;
import app.model.WelteRel;
import app.model.WelteRelId;
import app.welterel.service.WelteRelDetails;
import app.user.pin.task.UserDeleteTask;
import app.user.pin.task.UserLookupTask;
import app.user.pin.task.UserUpdateTask;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserEventHandler {
    @Inject
    @Named("UI")
    public EventBus uiBus;

    @Inject
    @Named("Task")
    public EventBus taskBus;

    @Inject
    public ExecutorService executor;

    @Inject
    public ManagementState userState;

    /**
     * Null until updateAdminEmail runs. It is read back by OnUpdateAdminEmailEvent, because the
     * task result holds only a success flag.
     */
    public String adminEmail = null;

    public UserEventHandler() { ComponentHolder.getComponent().injectUserEventHandler(this); }

    /**
     * Handles the result of the task that loadUser submits. That task calls the service's
     * deleteUser, so its outcome reaches the UI as a DeleteUserResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDeleteUserEvent(UserLookupTask.LookupResult result) {
        uiBus.post(new DeleteUserResult(result.success));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEditUserEvent(UserUpdateTask.UpdateResult result) {
        uiBus.post(new EditUserResult(result.success));
    }

    /**
     * Handles the result of the task that updateAdminEmail submits. On success it posts the stored
     * email; on failure it reuses EditUserResult(false) rather than a separate email error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUpdateAdminEmailEvent(UserDeleteTask.UserDeleteResult result) {
        if (result.success) {
            uiBus.post(new AdminEmailEvent(adminEmail));
        } else {
            uiBus.post(new EditUserResult(false));
        }
    }

    /**
     * Must run before any task finishes, or the results posted on the Task bus reach no handler
     * here.
     */
    public void registerForEvents() {
        taskBus.register(this);
    }

    public void loadUser(int userId) {
        executor.submit(new UserLookupTask(userId, taskBus));
    }

    public void updateAdminEmail(final WelteRelId user, final String adminEmail) {
        executor.submit(new UserDeleteTask(new EmailUpdateRequest(user, adminEmail), taskBus));
        // Stored for OnUpdateAdminEmailEvent. A second call before the first result arrives
        // overwrites it.
        this.adminEmail = adminEmail;
    }

    /**
     * A null subscription list on the new user matches only an empty list in the details.
     * Otherwise both lists must hold equal elements in the same order, so [A, B] against [B, A]
     * does not match.
     */
    public final boolean subscriptionsMatch(WelteRelDetails welteRel, WelteRel newUser) {
        if (newUser.subscriptionType == null) {
            return (welteRel.subscriptionType.isEmpty());
        } else {
            return Arrays.equals(newUser.subscriptionType.toArray(), welteRel.subscriptionType.toArray());
        }
    }

    // Only submits an update when name, subscriptions or group have changed
    public void validateUser(final WelteRelDetails request, final WelteRel welteRel) {
        // equals is called on the request side, so request.name and request.mposGroupId must not
        // be null.
        if (request.name.equals(welteRel.name)
                && subscriptionsMatch(request, welteRel)
                && request.mposGroupId.equals(welteRel.mposGroupId)) {
            // Nothing changed, so no task is submitted and the UI is told directly.
            uiBus.post(new UserRemovedEvent());
        } else {
            executor.submit(new UserUpdateTask(request, taskBus));
        }
    }

    /**
     * These are inner classes, so each instance is tied to the handler that created it. This one
     * carries no data.
     */
    public class UserRemovedEvent {

    }

    public class AdminEmailEvent {
        public String email;

        public AdminEmailEvent(String email) {
            this.email = email;
        }
    }

    public class DeleteUserResult {
        public boolean success;

        public DeleteUserResult(boolean isSuccess) {
            this.success = isSuccess;
        }
    }

    public class EditUserResult {
        public boolean success;

        public EditUserResult(boolean isSuccess) {
            this.success = isSuccess;
        }
    }
}
