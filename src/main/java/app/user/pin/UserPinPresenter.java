/*
 * Drives a two-step PIN entry as a small state machine over the inherited pin plus newPin and
 * confirming. The first verifyPin call moves the typed PIN into newPin and asks for confirmation.
 * The second compares the two entries and restarts on a mismatch. On a match it either stores the
 * PIN in the form and submits a UserCheckTask, or submits a PinUpdateTask for the form's id. Task
 * results arrive on the main thread through EventBus subscribers and become UI events on uiBus.
 */
package app.user.pin;

import app.model.PasswordChangeRequest;
import app.user.pin.task.PinUpdateTask;
import app.user.pin.task.UserCheckTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sets the PIN of the user in the management form: the PIN is entered twice, then a new user is
 * created with it, or an existing user's PIN is reset to it.
 */
public class UserPinPresenter extends SessionBus {
    /**
     * newPin holds the first entry while confirming is true. requestNewPin and clearPinFields
     * return both to their starting values.
     */
    public String newPin = "";
    public boolean confirming = false;

    public UserPinPresenter() {
        // Injection runs in the constructor, so session is set before registerBus or verifyPin
        // uses it.
        ComponentHolder.getComponent().injectUserPinPresenter(this);
    }

    @Override
    public void registerBus() {
        super.registerBus();
        // Each registration starts from a clean first entry and discards any half-entered PIN.
        requestNewPin();
    }

    public final void requestNewPin() {
        this.pin = "";
        this.newPin = "";
        this.confirming = false;
        this.uiBus.post(new EnterNewPinEvent());
    }

    public final boolean isNewUser() {
        // An id of 0 marks a form not yet saved, and that makes verifyPin create a user instead of
        // updating a PIN.
        return session.getForm().id == 0;
    }

    @Override
    public void verifyPin() {
        if (!confirming) {
            this.newPin = this.pin;
            this.pin = "";
            this.confirming = true;
            this.uiBus.post(new ConfirmPinEvent());
        } else if (!newPin.equals(pin)) {
            this.uiBus.post(new DifferentPinEvent());
            requestNewPin();
        } else if (isNewUser()) {
            // The PIN goes into the shared form before the task runs, because UserCheckTask
            // receives the form object itself.
            session.getForm().password = newPin;
            this.uiBus.post(new AddingUserEvent());
            this.executor.submit(new UserCheckTask(session.getForm(), this.taskBus));
        } else {
            // For an existing user the form is left untouched; only its id and a
            // PasswordChangeRequest go to the task.
            this.executor.submit(new PinUpdateTask(this.taskBus, new PasswordChangeRequest(newPin), session.getForm().id));
        }
    }

    /**
     * Nothing happens here; outcomes are posted from verifyPin and from the task subscribers
     * below.
     */
    @Override
    public void onPinVerified() {
    }

    /**
     * Drops the entered PIN and leaves the screen.
     */
    @Override
    public void clearPinFields() {
        this.pin = "";
        this.newPin = "";
        this.confirming = false;
        this.uiBus.post(new BackClickedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUserCreated(UserCheckTask.CheckResult result) {
        // Name and login are read from the form when the result is delivered, not when the task
        // started.
        this.uiBus.post(new UserCreatedEvent(result.success, session.getForm().name, session.getForm().login));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPinUpdated(PinUpdateTask.PinUpdateResult result) {
        if (result.value.isSuccess()) {
            this.uiBus.post(new PinUpdatedEvent());
        } else {
            this.uiBus.post(new PinUpdateFailedEvent());
        }
    }

    public static class EnterNewPinEvent {
    }

    public static class ConfirmPinEvent {
    }

    public static class DifferentPinEvent {
    }

    public static class AddingUserEvent {
    }

    public static class BackClickedEvent {
    }

    public static class PinUpdatedEvent {
    }

    public static class PinUpdateFailedEvent {
    }

    public static class UserCreatedEvent {
        /**
         * userDetail carries the form's login.
         */
        public final boolean success;
        public final String userName;
        public final String userDetail;

        public UserCreatedEvent(boolean success, String userName, String userDetail) {
            this.success = success;
            this.userName = userName;
            this.userDetail = userDetail;
        }
    }
}
