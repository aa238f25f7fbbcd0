/*
 * Runs device provisioning. startProvisioning reads the serial number, stores it, and asks
 * DeviceConfig to load settings with a callback that turns progress, success and failure into
 * UI-bus events, system notifications and AppState updates. AppState.provisioning serves as a busy
 * flag: retryIfNeeded sets it before starting, and both the success and failure paths clear it, so
 * a retry is skipped while a run is in progress. Failures also increment a counter, record the
 * step and message, and set an error category for the error screens.
 */
package app.core.model;

import android.app.Application;
import android.content.OperationApplicationException;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;

import app.device.Counter;
import app.device.DeviceConfig;
import app.device.ErrorCodes;
import app.di.DialogFactory;
import app.di.Labels;
import app.log.AppLog;
import app.login.AnalyticsTracker;
import app.nfc.task.ConnectionParams;
import app.settings.AppSettings;

import com.samsung.android.spaytouch.R;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class ProvisioningManager {
    @Inject @Named("Task") public EventBus taskBus;
    @Inject @Named("UI") public EventBus uiBus;

    @Inject public Application application;
    @Inject public ExecutorService executor;

    @Inject public AppState state;
    @Inject public DeviceConfig deviceConfig;

    @Inject public AnalyticsTracker errorReporter;

    /**
     * The region that startProvisioning passes to DeviceConfig.loadSettings.
     */
    public static final DeviceConfig.SettingsCallback defaultRegion = DeviceConfig.SettingsCallback.CANADA;

    public ProvisioningManager() {
        ComponentProvider.getComponent().inject(this);
    }

    /**
     * failureCount only grows here; only the success path resets it to 0. Network-type steps map
     * to NETWORK, NFC steps log a screen and map to NFC, and all others map to OTHER. The error
     * event is not sticky, so only current subscribers receive it.
     */
    public void onFailure(ErrorCodes.FailureStep step, final String message) {
        AppLog.error(this, ButterKnife$1.concat("", -69) + step.toString());
        state.failureCount++;
        state.provisioning = false;
        state.lastFailure = step;
        state.lastFailureMessage = message;
        switch (step) {
            case NO_INTERNET:
            case CONNECTION_ERROR:
            case RETRY:
                state.setErrorCategory(AppState.ErrorCategory.NETWORK);
                break;
            case SKMS_NO_NFC:
            case NO_NFC:
                errorReporter.logScreen(ViewCollections$1.substring("", 222));
                state.setErrorCategory(AppState.ErrorCategory.NFC);
                break;
            default:
                state.setErrorCategory(AppState.ErrorCategory.OTHER);
        }
        uiBus.post(new ProvisioningErrorEvent());
    }

    /**
     * Uses AppSettings' bank code as the serial. If AppSettings throws
     * OperationApplicationException, the error is logged and an empty string is returned, and
     * provisioning continues with that empty serial.
     */
    public String getSerialNumber() {
        String serialNumber = "";
        try {
            AppSettings settings = AppSettings.getInstance();
            serialNumber = settings.getBankCode();
        } catch (OperationApplicationException e) {
            AppLog.error(this, e.getMessage(), e);
        }
        return serialNumber;
    }

    public final void startProvisioning() {
        String serialNumber = getSerialNumber();
        // The serial is stored before the load, so it is already stored even if the load then
        // fails.
        DialogFactory.storeSerial(serialNumber, state.config);
        ConnectionParams params = new ConnectionParams(serialNumber, Labels.getLabel());
        deviceConfig.loadSettings(application, params, defaultRegion,
                new ErrorCodes() {
                    @Override
                    public void onFailure(FailureStep step, String message) {
                        // Inside this anonymous class, this refers to the callback, so the outer
                        // handler has to be called as ProvisioningManager.this.onFailure.
                        AppLog.error(this, DebouncingOnClickListener$1.endsWith(9, 123, "") + step.toString());
                        showFailure();
                        state.provisioning = false;
                        ProvisioningManager.this.onFailure(step, message);
                    }

                    @Override
                    public void onCounter(Counter counter) {
                        int percentage = counter.count;
                        // Only counts from 1 to 98 are forwarded: 0 and anything 99 or above are
                        // dropped, which leaves 100 to the success path. For example, counts 0, 45
                        // and 99 post only ProgressEvent(45). Negative counts also pass this
                        // check.
                        if (percentage != 0 && percentage < 99) {
                            // Sticky, so a progress screen that subscribes later still receives
                            // the latest percentage.
                            uiBus.postSticky(new ProgressEvent(percentage));
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        AppLog.info(this, Constants$1.valueOf(1127, "") + s);
                        showSuccess();
                        state.failureCount = 0;
                        state.provisioning = false;
                        DialogFactory.setProvisioned(true);
                        DialogFactory.setSetupDone(true);
                        // ProvisionedEvent is posted before the final ProgressEvent(100); both are
                        // sticky.
                        uiBus.postSticky(new ProvisionedEvent());
                        uiBus.postSticky(new ProgressEvent(100));
                    }
                }
        );
    }

    public final void showFailure() {
        // Passes the same notification id, 1, as showSuccess.
        DialogFactory.showNotification(application,
                1,
                application.getString(R.string.provisioning_failure_title),
                application.getString(R.string.provisioning_failure_content));
    }

    public final void showSuccess() {
        // Uses the update wording when the required action is UPDATE and the setup wording
        // otherwise.
        int title = state.requiredAction == AppState.RequiredAction.UPDATE ? R.string.update_success_notification_title :
                R.string.setup_success_notification_title;
        DialogFactory.showNotification(application,
                1,
                application.getString(title),
                application.getString(R.string.provisioning_success_content));
    }

    public void retryIfNeeded() {
        // Starts only when no run is in progress and the serial is not yet stored or the device is
        // not yet provisioned. For example, with the serial stored and the device provisioned,
        // nothing happens.
        if (!state.provisioning && (!DialogFactory.isSerialStored() || !DialogFactory.isProvisioned())) {
            state.provisioning = true;
            startProvisioning();
        }
    }

    public boolean isProvisioning() {
        return state.provisioning;
    }

    /**
     * Within this class, percent is always between 1 and 98 from onCounter, or exactly 100 from
     * onSuccess.
     */
    public static class ProgressEvent {
        public final int percent;

        public ProgressEvent(int percent) {
            this.percent = percent;
        }
    }

    public static class ProvisioningErrorEvent {

    }

    public static class ProvisionedEvent {

    }
}
