/*
 * Checks the merchant before a PIN reset. verifyAccount stores the trimmed account, verifyPassword
 * sends it with the password to a background detail load, and OnMerchantValidated turns the result
 * into a UI event. When the server forces a change, changePassword validates the new password
 * locally before it submits a change task, and OnPasswordChanged handles that task's result. Task
 * results reach this presenter only between start() and stop(); screens receive their events on
 * the UI bus. The entered password is kept here and copied into the shared AppState on success.
 */
package app.core.model;

import app.api.ErrorCode;
import app.di.NavigationState;
import app.login.AnalyticsTracker;
import app.model.LoginCredentials;
import app.model.PasswordChangeRequest;
import app.model.type.ResultType;
import app.task.DetailLoadTask;
import app.task.PasswordChangeTask;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Validates the merchant account and password before a PIN reset, and changes the password when
 * the server asks for a new one.
 */
public class ConfigPresenter {
    public static final int MIN_PASSWORD_LENGTH = 8;

    public enum PasswordError {
        MATCH_ERROR,
        PREVIOUS_PASSWORD,
        WEAK_PASSWORD
    }

    @Inject
    @Named("UI")
    public EventBus uiBus;
    @Inject
    @Named("Task")
    public EventBus taskBus;
    @Inject
    public ExecutorService executor;
    @Inject
    public AppState state;
    @Inject
    public NavigationState navigationState;
    @Inject
    public AnalyticsTracker errorReporter;

    /**
     * Hold the last entered account and password; verifyPassword and both result handlers read
     * them, and changePassword compares the new password against the stored one.
     */
    public String account = "";
    public String password = "";

    public ConfigPresenter() {
        ComponentProvider.getComponent().injectConfigPresenter(this);
    }

    public void start() {
        // Must run before verifyPassword or changePassword submits work, or the result events
        // never reach this presenter.
        taskBus.register(this);
    }

    public void stop() {
        taskBus.unregister(this);
    }

    public void verifyAccount(String account) {
        if (account == null || account.trim().isEmpty()) {
            uiBus.post(new InvalidCredentialsEvent());
            return;
        }
        this.account = account.trim();
        uiBus.post(new EnterPasswordEvent());
    }

    public void verifyPassword(String password) {
        this.password = password;
        uiBus.post(new VerifyProgressEvent());
        // When there is no current user, a null merchant id is sent instead of failing.
        executor.submit(new DetailLoadTask(taskBus, errorReporter, new LoginCredentials(account, password,
                state.getCurrentUser() == null ? null : state.getCurrentUser().merchantId)));
    }

    public void changePassword(String password, String verifyPassword) {
        // The checks run in this order, so a mismatch is reported even when the new password is
        // also weak or equal to the old one.
        if (!password.equals(verifyPassword)) {
            uiBus.post(new VerifyPasswordErrorEvent(PasswordError.MATCH_ERROR));
        } else if (password.equals(this.password)) {
            uiBus.post(new VerifyPasswordErrorEvent(PasswordError.PREVIOUS_PASSWORD));
        } else if (!isStrong(password)) {
            uiBus.post(new VerifyPasswordErrorEvent(PasswordError.WEAK_PASSWORD));
        } else {
            uiBus.post(new VerifyProgressEvent());
            executor.submit(new PasswordChangeTask(new PasswordChangeRequest(password), taskBus));
        }
    }

    /**
     * Long enough and made of letters and digits.
     */
    public final boolean isStrong(String password) {
        boolean letter = false;
        boolean digit = false;
        for (char c : password.toCharArray()) {
            letter |= Character.isLetter(c);
            digit |= Character.isDigit(c);
        }
        // For example, abc12345 passes with eight characters, letters and digits; abcdefgh fails
        // because it has no digit, and ab12 fails because it is shorter than eight.
        return password.length() >= MIN_PASSWORD_LENGTH && letter && digit;
    }

    public final boolean isNetworkError(ErrorCode status) {
        // Only these two statuses count as network errors; every other failure status goes to the
        // credentials or password error path.
        return status == ErrorCode.NETWORK_DOWN || status == ErrorCode.SERVER_TIMEOUT;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMerchantValidated(DetailLoadTask.DetailLoadEvent event) {
        if (event.value.isSuccess() && event.value.getData() != null && event.value.getData().getPayload() != null) {
            if (!event.value.getData().getPayload().isValid()) {
                uiBus.post(new InvalidCredentialsEvent());
                return;
            }
            // The checked password becomes both the current and the last password in the shared
            // state.
            state.password = password;
            state.lastPassword = password;
            if (event.value.getData().getPayload().isForceChangePassword()) {
                uiBus.post(new ForcePasswordChangeEvent());
            } else {
                uiBus.post(new NextFragmentEvent());
            }
        } else if (isNetworkError(event.value.getStatus())) {
            uiBus.post(new NetworkErrorEvent());
        } else {
            uiBus.post(new InvalidCredentialsEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPasswordChanged(PasswordChangeTask.PasswordChangeEvent event) {
        if (event.value.isSuccess() && event.value.getData() != null && event.value.getData().getPayload() != null
                && event.value.getData().getPayload().result == ResultType.SUCCESS) {
            // The password checked before the change becomes the last password, and then the new
            // one replaces it both here and in the shared state.
            state.lastPassword = password;
            state.password = event.newPassword;
            password = event.newPassword;
            uiBus.post(new NextFragmentEvent());
        } else if (isNetworkError(event.value.getStatus())) {
            uiBus.post(new NetworkErrorEvent());
        } else {
            // Any non-network failure is shown to the user as a weak-password error.
            uiBus.post(new VerifyPasswordErrorEvent(PasswordError.WEAK_PASSWORD));
        }
    }

    public static class EnterPasswordEvent {
    }

    public static class ForcePasswordChangeEvent {
    }

    public static class InvalidCredentialsEvent {
    }

    public static class NetworkErrorEvent {
    }

    public static class NextFragmentEvent {
    }

    public static class VerifyProgressEvent {
    }

    public static class VerifyPasswordErrorEvent {
        public final PasswordError error;

        public VerifyPasswordErrorEvent(PasswordError error) {
            this.error = error;
        }
    }
}
