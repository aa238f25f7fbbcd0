/*
 * Coordinates app start-up and reports each outcome as one of the nested UI events on the UI bus.
 * start registers on the task bus and submits an AppInitTask. On success it runs the profile and
 * cart loads in parallel and then a merchant image load; on failure it classifies the cause, logs
 * analytics and records an unavailable reason in AppState. A failed image load carrying certain
 * attestation statuses reruns attestation, whose success submits the image load again. Task-bus
 * handlers fire only between start and stop.
 */
package app.core.model;

import android.app.Application;
import android.content.res.Resources;

import app.api.ErrorCode;
import app.api.SdkManager;
import app.attestation.AttestationListener;
import app.attestation.AttestationManager;
import app.di.DialogFactory;
import app.di.NavigationState;
import app.device.DeviceConfig;
import app.login.AnalyticsTracker;
import app.model.AttestationStatus;
import app.security.checks.ApiConstants;
import app.strings.StringDecryptor;
import app.task.AppInitTask;
import app.task.ImageLoadTask;
import app.tasks.ParallelTaskRunner;

import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.MposApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Interceptor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProvisioningController {
    @Inject @Named("Task") public EventBus taskBus;
    @Inject @Named("UI") public EventBus uiBus;

    @Inject public Application application;
    @Inject public ExecutorService executor;

    @Inject public AppState state;
    @Inject public HiveConfig sessionStore;

    @Inject public NavigationState settings;
    @Inject public DeviceConfig networkClient;

    @Inject
    @Named("DebugInterceptors")
    public Interceptor[] interceptors;

    @Inject public AnalyticsTracker errorReporter;

    public ProvisioningController() {
        // Injection happens in the constructor, so every field is filled before start or any
        // handler can run.
        ComponentProvider.getComponent().inject(this);
    }

    @Subscribe
    public void OnExecutedTasksEvent(ParallelTaskRunner.TaskResultEvent event) {
        if (event.success) {
            executor.submit(new ImageLoadTask());
        } else {
            uiBus.post(new GenericErrorEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetMerchantImage(ImageLoadTask.ImageLoadEvent event) {
        if (event.result.isSuccess()) {
            uiBus.post(new MerchantImageEvent());
        } else {
            // Null data yields -1. A null status, meaning forValue recognised no code, is
            // classified by the transport status instead.
            AttestationStatus status = AttestationStatus.forValue(
                    event.result.getData() != null ? event.result.getData().errorCodeOr(-1) : -1);
            if (status == null) {
                if (event.result.getStatus() == ErrorCode.NETWORK_DOWN
                        || event.result.getStatus() == ErrorCode.SERVER_TIMEOUT) {
                    uiBus.post(new ServerDownEvent());
                } else {
                    uiBus.post(new GenericErrorEvent());
                }
            } else {
                switch (status) {
                    case TERMINAL_ATTESTATION_VERIFICATION_FAILED:
                        uiBus.post(new AttestationFailedEvent());
                        break;
                    // These three statuses rerun attestation instead of failing. A successful run
                    // resubmits ImageLoadTask, whose result comes back to this handler.
                    case LAST_TERMINAL_ATTESTATION_FAILED:
                    case INVALID_TERMINAL_PARAMETERS:
                    case INVALID_ATTESTATION_TOKEN:
                        runAttestation();
                        break;
                    default:
                        uiBus.post(new GenericErrorEvent());
                        break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSdkInitialized(AppInitTask.InitDoneEvent event) {
        // If DialogFactory reports something pending, only SuccessEvent is posted. Otherwise the
        // application is marked initialized and the startup loads begin.
        if (DialogFactory.isPending()) {
            uiBus.post(new SuccessEvent());
        } else {
            MposApplication.initialized = true;
            runStartupTasks();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSdkNotInitialized(AppInitTask.InitFailedEvent event) {
        // A stored intent overrides the failure: the intent is shown, then cleared, and ReadyEvent
        // lets the flow continue.
        if (settings.hasIntent()) {
            restoreSession();
            settings.clearIntent();
            uiBus.post(new ReadyEvent());
        } else {
            // One map serves whichever case runs. Result types not listed below post nothing.
            HashMap<String, Object> values = new HashMap<>();
            switch (event.getResult().getType()) {
                case INTERNET_UNAVAILABLE:
                    state.setUnavailableReason(AppState.UnavailableReason.INTERNET);
                    // The network case logs an analytics event whose parameters are the error code
                    // and the current screen.
                    values.put(Utils$1.indexOf(377, ""), ErrorCode.NETWORK_DOWN);
                    values.put(ViewCollections$1.substring("", -39), AnalyticsTracker.currentScreen);
                    errorReporter.logEventWithParams(DebouncingOnClickListener$1.endsWith(5, 90, ""), values);
                    uiBus.post(new ErrorEvent());
                    break;
                case NFC_UNAVAILABLE:
                    state.setUnavailableReason(AppState.UnavailableReason.NFC);
                    // The NFC case logs a screen view instead of an event with parameters.
                    errorReporter.logScreen(StringDecryptor.decode(32, 4, ""));
                    uiBus.post(new ErrorEvent());
                    break;
                case SERVER_ERROR:
                case SERVER_NOT_READY:
                    state.setUnavailableReason(AppState.UnavailableReason.SERVER_DOWN);
                    values.put(ColorGenerator$1.lastIndexOf("", 5, 88), ErrorCode.SERVER_TIMEOUT);
                    values.put(TextDrawable$2.split("", 90, 123), AnalyticsTracker.currentScreen);
                    errorReporter.logEventWithParams(StringDecryptor.decode(19, 459, ""), values);
                    uiBus.post(new ErrorEvent());
                    break;
                // Unlike the other failures, this case records no unavailable reason.
                case UNSUPPORTED_APP_VERSION:
                    uiBus.post(new UnsupportedVersionEvent());
                    break;
            }
        }
    }

    public final void runStartupTasks() {
        // When the feature check fails, NoInternetEvent is posted and no task is submitted.
        if (!SdkManager.isFeatureEnabled()) {
            uiBus.post(new NoInternetEvent());
        } else {
            List<Callable<Boolean>> tasks = new ArrayList<>();
            tasks.add(new ParallelTaskRunner.ProfileLoadTask());
            tasks.add(new ParallelTaskRunner.CartLoadTask());
            // The runner receives taskBus, where OnExecutedTasksEvent listens for its
            // TaskResultEvent.
            executor.submit((new ParallelTaskRunner(taskBus, tasks)));
        }
    }

    public final void runAttestation() {
        // Starts attestation against the configured server URL. Its callbacks either restart the
        // image load or post a matching failure event.
        AttestationManager.getInstance().start(application, ApiConstants.getServerUrl(),
                new AttestationListener() {
                    @Override
                    public void onSuccess() {
                        executor.submit(new ImageLoadTask());
                    }

                    @Override
                    public void onError(AttestationError error) {
                        // NETWORK_ERROR reuses the same ServerDownEvent as a network failure of
                        // the image load. Error values not listed post nothing.
                        switch (error) {
                            case NETWORK_ERROR:
                                uiBus.post(new ServerDownEvent());
                                break;
                            case GET_NONCE_FAILED:
                                uiBus.post(new GetNonceFailedEvent());
                                break;
                            case SAFETY_NET_FAILED:
                            case ATTESTATION_FAILED:
                                uiBus.post(new AttestationFailedEvent());
                                break;
                        }
                    }
                });
    }

    public final void restoreSession() {
        // Shows the stored intent only when one exists; clearing it is left to the caller.
        if (settings.getIntent() != null) {
            DialogFactory.showIntent(settings.getIntent());
        }
    }

    public void start() {
        // Registers before submitting the task, so the task's result event cannot arrive before
        // this listener exists.
        taskBus.register(this);
        try {
            executor.submit(new AppInitTask(taskBus, sessionStore,
                    application, networkClient, interceptors));
        } catch (Resources.NotFoundException e) {
            uiBus.post(new InitErrorEvent());
        }
    }

    public void stop() {
        taskBus.unregister(this);
    }

    // Ready to proceed
    public class ReadyEvent {
    }

    // SDK Init failed with error
    public class ErrorEvent {
    }

    /**
     * Posted by runStartupTasks when SdkManager reports the feature disabled.
     */
    public class NoInternetEvent {
    }

    /**
     * Posted when SDK initialisation fails with UNSUPPORTED_APP_VERSION.
     */
    public class UnsupportedVersionEvent {
    }

    /**
     * Posted when the merchant image load succeeds.
     */
    public class MerchantImageEvent {
    }

    /**
     * Posted for a network-down or timeout image result and for an attestation NETWORK_ERROR.
     */
    public class ServerDownEvent {
    }

    /**
     * Posted when attestation fails with GET_NONCE_FAILED.
     */
    public class GetNonceFailedEvent {
    }

    /**
     * Posted for a failed terminal attestation verification and for SAFETY_NET_FAILED or
     * ATTESTATION_FAILED from the attestation listener.
     */
    public class AttestationFailedEvent {
    }

    /**
     * Posted for a failed parallel load and for image-load failures that match no specific case.
     */
    public class GenericErrorEvent {
    }

    /**
     * Posted on successful initialisation when DialogFactory reports a pending item.
     */
    public class SuccessEvent {
    }

    public class ExtraEvent {
    }

    /**
     * Posted when start catches Resources.NotFoundException.
     */
    public class InitErrorEvent {
    }
}
