/*
 * Runs as a Callable on a worker: it writes tip, test-mode, reversal and debug settings into the
 * AppSettings singleton, may override the device id, then asks TerminalService to update the
 * terminal name and posts a FlagEvent with the outcome on the supplied EventBus. Any change to
 * hasBackup or backupId has to be made before call() runs, because call() reads both.
 */
package app.task2;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import app.model.TipSettings;
import app.request.config.BooleanHolder;
import app.service.terminal.TerminalService;
import app.settings.AppSettings;
import app.log.AppLog;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Saves application settings and updates the terminal name on the server side.
 */
public class ConfigApplyTask implements Callable<Void> {

    public EventBus eventBus;
    public TipSettings card;
    public BooleanHolder options = new BooleanHolder();
    /**
     * The constructor leaves backupId null and hasBackup false; callers assign them directly
     * before call().
     */
    public Boolean verifyFlag, hasBackup = false;
    public String backupId, accountId;

    public ConfigApplyTask(
        final TipSettings card,
        final Boolean testMode,
        final String remoteDevice,
        final Boolean autoStart,
        final EventBus eventBus
    ) {
        this.eventBus = eventBus;
        this.card = card;
        // Constructor parameters fill differently named fields: testMode goes to options,
        // remoteDevice to accountId, and autoStart to verifyFlag.
        this.options.value = testMode;
        this.accountId = remoteDevice;
        this.verifyFlag = autoStart;
    }

    @Override
    public Void call() throws Exception {

        try {
            final AppSettings settings = AppSettings.getInstance();
            settings.saveTipConfig(this.card);
            settings.setTestMode(this.options.value);
            settings.setReversalEnabled(this.verifyFlag);
            // The same hasBackup value sets debug mode and decides whether backupId replaces the
            // stored device id.
            settings.setDebugMode(this.hasBackup);

            if (hasBackup) {
                settings.setDeviceId(this.backupId);
            }

            final TerminalService s = new TerminalService();
            final ApiResult<Envelope<Boolean>> response = s.updateTerminalName(this.accountId);

            // The event carries response.isSuccess(), so a failed result that comes back without
            // an exception posts false.
            this.eventBus.post(new FlagEvent(response.isSuccess()));
        } catch (final OperationApplicationException e) {
            AppLog.error(this, e.getMessage(), e);
            this.eventBus.post(new FlagEvent(false));
        }

        return null;
    }

    public class FlagEvent {
        public boolean success;

        public FlagEvent(final boolean success) {
            this.success = success;
        }
    }

}
