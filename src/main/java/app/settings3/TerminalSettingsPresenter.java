/*
 * Backs the terminal settings screen. It loads the current values from AppSettings and posts them
 * to the UI, compares later edits with those values through per-area changed flags, and submits a
 * ConfigApplyTask only when some flag is set. Task results arrive on the Task bus, where the
 * constructor registers, and are re-posted on the UI bus. save also starts an IdentityTask, which
 * reports the terminal name.
 */
package app.settings3;

import android.content.OperationApplicationException;

import app.log.AppLog;
import app.model.TipSettings;
import app.settings.AppSettings;
import app.task2.ConfigApplyTask;
import app.task2.IdentityTask;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TerminalSettingsPresenter
{
    @Inject
    @Named("UI")
    public EventBus uiBus;

    @Inject
    @Named("Task")
    public EventBus taskBus;

    @Inject
    public ExecutorService executor;

    public String terminalName;
    /**
     * Null until loadSettings succeeds. While it is null, every has*Changed check returns false,
     * so edits made before loading never count as changes.
     */
    public AppSettings settings;
    /**
     * Changed in place by updateTips and passed unchanged to ConfigApplyTask.
     */
    public TipSettings tips = new TipSettings();
    public String pendingName;
    public boolean generalChanged;
    public boolean tipsChanged;
    public boolean autoSettle;
    public boolean nameChanged;
    public boolean autoSettleChanged;
    public boolean generalEnabled = false;

    public TerminalSettingsPresenter()
    {
        InjectionLifecycle.getComponent().injectTerminalSettings(this);
        taskBus.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGeneralSettingsUpdate(ConfigApplyTask.FlagEvent event)
    {
        uiBus.post(new GeneralSettingsEvent(event.success));
    }

    public static class GeneralSettingsEvent
    {
        public final boolean success;

        public GeneralSettingsEvent(boolean success)
        {
            this.success = success;
        }
    }


    public static class TipsSettingsEvent
    {
        public final Boolean tipsEnabled;
        public final int defaultIndex;
        public final int option1Percent;
        public final int option2Percent;
        public final int option3Percent;


        public TipsSettingsEvent(Boolean tipsEnabled, int defaultIndex, int option1Percent, int option2Percent, int option3Percent)
        {
            this.tipsEnabled = tipsEnabled;
            this.defaultIndex = defaultIndex;
            this.option1Percent = option1Percent;
            this.option2Percent = option2Percent;
            this.option3Percent = option3Percent;
        }
    }

    public static class ForceSettleEvent
    {
        public final boolean enabled;

        public ForceSettleEvent(boolean enabled)
        {
            this.enabled = enabled;
        }
    }

    public static class AutoSettleEvent
    {
        public final boolean enabled;

        public AutoSettleEvent(boolean enabled)
        {
            this.enabled = enabled;
        }
    }

    public static class ReminderEvent
    {
    }

    public static class TerminalNameEvent
    {
        public final String name;

        public TerminalNameEvent(String name)
        {
            this.name = name;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSetTerminalName(IdentityTask.IdEvent event)
    {
        // The sessionId becomes the terminal name. isNameChanged returns false until this has
        // arrived.
        terminalName = event.sessionId;
        uiBus.post(new TerminalNameEvent(terminalName));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSetTerminalNameError(IdentityTask.EmptyEvent event)
    {
        // Passes the error label through to the UI and leaves terminalName unchanged.
        uiBus.post(new TerminalNameEvent(event.label));
    }

    /**
     * Returns the receipt footer, or null if AppSettings throws. The error is logged, not
     * rethrown.
     */
    public String readName()
    {
        String name = null;
        try
        {
            name = AppSettings.getInstance().getReceiptFooter();
        }
        catch (OperationApplicationException e)
        {
            AppLog.error(this, e.getMessage(), e);
        }

        return name;
    }

    /**
     * Returns the API key, or null if AppSettings throws. The error is logged.
     */
    public String readCode()
    {
        String code = null;
        try
        {
            code = AppSettings.getInstance().getApiKey();
        }
        catch (OperationApplicationException e)
        {
            AppLog.error(this, e.getMessage(), e);
        }

        return code;
    }

    public void updateTips(int defaultIndex, Boolean tipsEnabled, int option1Percent, int option2Percent, int option3Percent)
    {
        tips.defaultIndex = defaultIndex;
        tips.tipsEnabled = tipsEnabled;
        tips.option1Percent = option1Percent;
        tips.option2Percent = option2Percent;
        tips.option3Percent = option3Percent;
        tipsChanged = hasTipsChanged(tips);
    }

    public final boolean hasTipsChanged(TipSettings newValue)
    {
        // Example: loaded tips are enabled, default 1, 10/15/20. updateTips(1, true, 10, 15, 25)
        // returns true because option3 differs. Setting option3 back to 20 returns false, so
        // reverting an edit clears the flag.
        return settings != null && settings.getTipConfig() != null &&((newValue.tipsEnabled != settings.getTipConfig().tipsEnabled)
                || (!Objects.equals(newValue.option1Percent, settings.getTipConfig().option1Percent))
                || (!Objects.equals(newValue.option2Percent, settings.getTipConfig().option2Percent))
                || (!Objects.equals(newValue.option3Percent, settings.getTipConfig().option3Percent))
                || (!Objects.equals(newValue.defaultIndex, settings.getTipConfig().defaultIndex))
        );
    }

    public void setAutoSettle(Boolean autoSettle)
    {
        this.autoSettle = autoSettle;
        autoSettleChanged = hasAutoSettleChanged();
    }

    public void setPendingName(String newName)
    {
        pendingName = newName;
        nameChanged = isNameChanged(newName);
    }

    public void setGeneralEnabled(boolean enabled)
    {
        generalEnabled = enabled;
        generalChanged = hasGeneralChanged(enabled);
    }

    /**
     * Example: with terminalName "T1", "T1" gives false and "T2" gives true. A null newValue
     * throws NullPointerException once terminalName is set.
     */
    public final boolean isNameChanged(String newValue)
    {
        return terminalName != null && !newValue.equals(terminalName);
    }

    public final boolean hasGeneralChanged(boolean enabled)
    {
        // The general switch is compared with isVoidAllowed, the same value loadSettings posts as
        // ForceSettleEvent.
        return settings != null && enabled != settings.isVoidAllowed();
    }

    public final boolean hasAutoSettleChanged()
    {
        // Auto-settle is compared with isOfflineReceiptEnabled, the same value loadSettings posts
        // as AutoSettleEvent.
        return settings != null && autoSettle != settings.isOfflineReceiptEnabled();
    }


    public void save()
    {
        // Reloading first refreshes the comparison baseline and reposts the current values before
        // the name is fetched.
        loadSettings();
        executor.submit(new IdentityTask());
    }

    public void submitChanges()
    {
        // When no flag is set nothing is submitted, so no GeneralSettingsEvent follows. When a
        // task is submitted, all four values are sent, changed or not.
        if (tipsChanged || generalChanged || nameChanged || autoSettleChanged)
            executor.submit(new ConfigApplyTask(tips, generalEnabled,
                    pendingName, autoSettle, taskBus));
    }

    public final void loadSettings()
    {
        try
        {
            // If getInstance throws, settings keeps its previous value and none of the events are
            // posted. Otherwise the events go out in order: ForceSettle, Tips, AutoSettle, and
            // then Reminder if pre-auth is allowed.
            settings = AppSettings.getInstance();
            uiBus.post(new ForceSettleEvent(settings.isVoidAllowed()));
            uiBus.post(new TipsSettingsEvent(settings.getTipConfig().tipsEnabled, settings.getTipConfig().defaultIndex,
                                             settings.getTipConfig().option1Percent, settings.getTipConfig().option2Percent,
                                             settings.getTipConfig().option3Percent));
            uiBus.post(new AutoSettleEvent(settings.isOfflineReceiptEnabled()));

            if (settings.isPreAuthAllowed())
                uiBus.post(new ReminderEvent());
        }
        catch (OperationApplicationException e)
        {
            AppLog.error(this, e.getMessage(), e);
        }
    }
}
