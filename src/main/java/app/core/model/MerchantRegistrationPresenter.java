/*
 * Runs terminal sign-up in two background steps. registerTerminal makes a new user with the
 * trimmed login the current user and submits a user load; OnTerminalAssigned stores the returned
 * merchant id on that user. activateTerminal stores the password and submits a profile load with
 * EulaVersion from the navigation settings. OnTerminalActivated then copies the merchant id and
 * the forced-change flag and records the password as the last one. Failures go through postError,
 * which maps error codes to UI events or renews attestation and reruns the failed step. Results
 * arrive only while this presenter is registered on the task bus.
 */
package app.core.model;

import android.app.Application;

import app.api.ApiResult;
import app.api.ErrorCode;
import app.api.Envelope;
import app.attestation.AttestationListener;
import app.attestation.AttestationManager;
import app.di.NavigationState;
import app.login.AnalyticsTracker;
import app.model.TerminalLogin;
import app.model.WelteRel;
import app.model.enums.AttestationError;
import app.security.checks.ApiConstants;
import app.task.ProfileLoadTask;
import app.task.UserLoadTask;
import app.terminal.ActivationRequest;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Signs a new terminal up: the merchant's login assigns the terminal, then the merchant's
 * password activates it. The signed-up merchant becomes the current user of the login state.
 */
public class MerchantRegistrationPresenter {
    @Inject
    @Named("UI")
    public EventBus uiBus;
    @Inject
    @Named("Task")
    public EventBus taskBus;
    @Inject
    public ExecutorService executor;
    @Inject
    public AppState merchantState;
    @Inject
    public Application application;
    @Inject
    public NavigationState navigationState;
    @Inject
    public AnalyticsTracker analyticsTracker;

    public MerchantRegistrationPresenter() {
        ComponentProvider.getComponent().injectMerchantRegistration(this);
    }

    /**
     * Must run before either step is submitted; without it the load results never reach the
     * handlers below.
     */
    public void registerEventBus() {
        taskBus.register(this);
    }

    public void unregisterEventBus() {
        taskBus.unregister(this);
    }

    /**
     * Assigns this terminal to the merchant with the given login.
     */
    public void registerTerminal(String login) {
        WelteRel merchant = new WelteRel();
        // The login must not be null; trim removes surrounding spaces before the login is stored
        // and sent.
        merchant.login = login.trim();
        // Replaces any earlier current user, so the later handlers write the merchant id onto this
        // new object.
        merchantState.setCurrentUser(merchant);
        uiBus.post(new RegistrationStartedEvent());
        executor.submit(new UserLoadTask(taskBus, analyticsTracker, merchant.login));
    }

    /**
     * Activates the assigned terminal with the merchant's password.
     */
    public void activateTerminal(String password) {
        // Kept in the shared state so that a retry after attestation can resend it and a
        // successful activation can copy it to lastPassword.
        merchantState.password = password;
        uiBus.post(new RegistrationStartedEvent());
        executor.submit(new ProfileLoadTask(taskBus, analyticsTracker,
                new ActivationRequest(password, navigationState.getSettings().EulaVersion)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTerminalAssigned(UserLoadTask.UserLoadEvent event) {
        if (event.value.isSuccess() && event.value.getData() != null && event.value.getData().getPayload() != null) {
            // Relies on registerTerminal having set the current user; the id lands on whichever
            // user is current when the answer arrives.
            merchantState.getCurrentUser().merchantId = event.value.getData().getPayload().getMerchantId();
            uiBus.post(new ImageReadyEvent());
        } else {
            // The retry reads the current user's login when it runs, not when the failure
            // happened.
            postError(event.value, true, () -> registerTerminal(merchantState.getCurrentUser().login));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTerminalActivated(ProfileLoadTask.ProfileLoadEvent event) {
        if (event.value.isSuccess() && event.value.getData() != null && event.value.getData().getPayload() != null) {
            TerminalLogin login = event.value.getData().getPayload();
            WelteRel merchant = merchantState.getCurrentUser();
            merchant.merchantId = login.getMerchantId();
            merchant.forceChangePassword = login.forceChangePassword;
            // The entered password becomes the last password only after a successful activation.
            merchantState.lastPassword = merchantState.password;
            uiBus.post(new RegistrationCompletedEvent());
        } else {
            postError(event.value, false, () -> activateTerminal(merchantState.password));
        }
    }

    /**
     * Turns a failed answer into the event its error stands for. A terminal that cannot be
     * assigned is unavailable; an outdated attestation is renewed first and the request sent again.
     */
    public final void postError(ApiResult<? extends Envelope<?>> result, boolean assigning, Runnable retry) {
        // Without a response body, the code falls back to -1 before the lookup.
        int code = result.getData() != null ? result.getData().errorCodeOr(-1) : -1;
        AttestationError error = AttestationError.forValue(code);
        // When no known error matches, the request status chooses between a network error and an
        // unknown error.
        if (error == null) {
            if (result.getStatus() == ErrorCode.NETWORK_DOWN || result.getStatus() == ErrorCode.SERVER_TIMEOUT) {
                uiBus.post(new NetworkErrorEvent());
            } else {
                uiBus.post(new UnknownErrorEvent());
            }
            return;
        }
        switch (error) {
            case INVALID_LOGIN_PASSWORD:
            case USER_ACCOUNT_LOCKED:
            case MERCHANT_ACCOUNT_LOCKED:
                uiBus.post(new CredentialsErrorEvent());
                break;
            case TERMINAL_NOT_ACTIVATED:
                // The same code means different things for each step: during assignment it is
                // shown as the activation limit, and during activation as a deactivated terminal.
                if (assigning) {
                    uiBus.post(new ActivationLimitEvent());
                } else {
                    uiBus.post(new TerminalDeactivatedEvent());
                }
                break;
            case INVALID_COUNTRY_DETECTED:
                uiBus.post(new DeviceUnsupportedEvent());
                break;
            case INVALID_DEVICE_IDENTIFIER_OR_ATTESTATION_TOKEN:
            case ATTESTATION_CLAIMED:
            case ATTESTATION_EXPIRED:
                // The rerun step posts RegistrationStartedEvent again, and its answer passes
                // through this method once more, so another attestation error starts attestation
                // again.
                requestAttestation(retry);
                break;
            // Every other known error code ends in an attestation failure.
            default:
                uiBus.post(new AttestationFailedEvent());
                break;
        }
    }

    public final void requestAttestation(Runnable retry) {
        AttestationManager.getInstance().start(application, ApiConstants.getApiKey(), new AttestationListener() {
            @Override
            public void onAttested() {
                // Repeats the failed step through the lambda built in the result handler.
                retry.run();
            }

            @Override
            public void onError(AttestationListener.AttestationError error) {
                switch (error) {
                    case NETWORK_ERROR:
                        uiBus.post(new NetworkErrorEvent());
                        break;
                    case GET_NONCE_FAILED:
                        // A failed nonce fetch is shown as a deactivated terminal, not as an
                        // attestation failure.
                        uiBus.post(new TerminalDeactivatedEvent());
                        break;
                    default:
                        uiBus.post(new AttestationFailedEvent());
                        break;
                }
            }
        });
    }

    public static class RegistrationStartedEvent {
    }

    /**
     * Posted once the terminal is assigned and the merchant id is stored.
     */
    public static class ImageReadyEvent {
    }

    public static class RegistrationCompletedEvent {
    }

    /**
     * Posted when TERMINAL_NOT_ACTIVATED comes back during assignment.
     */
    public static class ActivationLimitEvent {
    }

    public static class AttestationFailedEvent {
    }

    public static class CredentialsErrorEvent {
    }

    public static class DeviceUnsupportedEvent {
    }

    public static class NetworkErrorEvent {
    }

    public static class TerminalDeactivatedEvent {
    }

    public static class UnknownErrorEvent {
    }
}
