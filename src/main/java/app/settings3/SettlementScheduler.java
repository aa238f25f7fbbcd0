/*
 * Drives the settlement part of the settings screen. Requests run as tasks on the injected
 * executor, and those tasks report back on the Task bus, where the constructor registers this
 * object. The @Subscribe handlers turn the results into UI bus events for status, saved state,
 * batch outcome, terminal name and battery state. State kept between calls decides whether a new
 * time is submitted and whether a settlement needs confirmation first.
 */
package app.settings3;

import android.app.Application;
import android.os.PowerManager;
import android.provider.Settings;

import app.device.DeviceConfig;
import app.device.ErrorListener;
import app.device.Profile2;
import app.core.sdk.client.api.model.ErrorCode;
import app.tasks.OrderStatusTask;
import app.task2.ExpiryCheckTask;
import app.task2.ModeLoadTask;
import app.task2.SettlementTask;

import butterknife.internal.Constants$1;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettlementScheduler
{
    public static class EmptyBatchEvent
    {
    }

    public static class BatchSuccessEvent
    {
    }

    public static class BatchErrorEvent
    {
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
    public Application application;

    @Inject
    public DeviceConfig terminalService;

    /**
     * Set only by OnSettlementSettings. It stays null until a SettlementResultEvent arrives.
     */
    public Date settlementTime;
    public boolean multipleTerminals = false;
    /**
     * isSettlementTimeChanged reads settlementTime only when this flag is true, which keeps
     * scheduleSettlement from touching a null date.
     */
    public boolean settlementScheduled = false;
    /**
     * Never assigned in this class. loadTerminalName therefore loads the profile unless another
     * class sets this field.
     */
    public String terminalName = null;

    public SettlementScheduler()
    {
        // Injection must come before register, because taskBus is null until it has run.
        InjectionLifecycle.getComponent().injectSettlementScheduler(this);
        taskBus.register(this);
    }

    public static class TerminalInfo
    {
        public String name;

    }
    public static class TerminalNameEvent
    {
        public final String name;
        public TerminalNameEvent(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }
    }

    public static class SettlementSavedEvent
    {
        public final boolean success;
        public SettlementSavedEvent(boolean success)
        {
            this.success = success;
        }

    }

    /**
     * Carries either the scheduled date on success or an error message on failure. The field that
     * is not used is null.
     */
    public static class SettlementStatusEvent
    {
        public final Date date;
        public final String message;

        public SettlementStatusEvent(Date date)
        {
            this(date, null);
        }

        public SettlementStatusEvent(String message)
        {
            this(null, message);
        }

        public SettlementStatusEvent(Date date, String message)
        {
            this.date = date;
            this.message = message;
        }
    }

    public static class BatteryStatusEvent
    {
        public final boolean canWriteSettings;
        public final boolean ignoringBatteryOptimizations;

        public BatteryStatusEvent(boolean canWriteSettings, boolean ignoringBatteryOptimizations)
        {
            this.canWriteSettings = canWriteSettings;
            this.ignoringBatteryOptimizations = ignoringBatteryOptimizations;
        }
    }

    public static class PendingSettlementEvent
    {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnErrorSettlementSettings(SettlementTask.SettlementErrorEvent event)
    {
        uiBus.post(new SettlementStatusEvent(event.getMessage()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSettlementSettings(SettlementTask.SettlementResultEvent event)
    {
        // Records the scheduled time so that a later scheduleSettlement call with the same hour
        // and minute can be skipped.
        settlementScheduled = true;
        settlementTime = event.getDate();
        uiBus.post(new SettlementStatusEvent(event.getDate()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSettlementTimeSaved(ExpiryCheckTask.ExpiryEvent event)
    {
        uiBus.post(new SettlementSavedEvent(event.success));
    }

    /**
     * Posts two flags: whether the app may write system settings, and whether it is exempt from
     * battery optimizations. If the power service lookup returns null, the exemption is reported
     * as false.
     */
    public final void postBatteryStatus()
    {
        boolean canWriteSettings = Settings.System.canWrite(application);

        PowerManager pm = (PowerManager) application.getSystemService(Constants$1.valueOf(3, ""));
        boolean ignoringBatteryOptimizations = pm != null ? pm.isIgnoringBatteryOptimizations(application.getPackageName()) : false;

        uiBus.post(new BatteryStatusEvent(canWriteSettings, ignoringBatteryOptimizations));
    }

    public void scheduleSettlement(int hours, int minutes)
    {
        // Example: with 22:30 already scheduled, scheduleSettlement(22, 30) returns without doing
        // anything, while (23, 0) submits a task. If nothing is scheduled yet, the time is always
        // submitted.
        if (settlementScheduled && !isSettlementTimeChanged(hours, minutes))
            return;

        Date date = nextSettlementDate(hours, minutes);
        executor.submit(new ExpiryCheckTask(date, taskBus));
    }

    public void loadTerminalName()
    {
        if (terminalName == null)
        {
            terminalService.loadProfile(new ErrorListener()
            {
                @Override
                public void onSuccess(Profile2 profile)
                {
                    uiBus.post(new TerminalNameEvent(profile.name));
                }

                @Override
                public void onFailure(Exception ex)
                {
                    // On failure a fixed fallback label is posted, so the UI still receives
                    // exactly one TerminalNameEvent.
                    uiBus.post(new TerminalNameEvent(c.a.a.a_2.a("", 34, -71)));
                }
            });
        }
        else
        {
            uiBus.post(new TerminalNameEvent(terminalName));
        }
    }

    public final boolean isSettlementTimeChanged(int hours, int minutes)
    {
        // Compares local-time hour and minute only. Seconds are ignored.
        return settlementTime.getHours() != hours || settlementTime.getMinutes() != minutes;
    }

    /**
     * Example with the clock at 14:20: (9, 0) is before now, so the result is tomorrow at 09:00.
     * (14, 25) and (14, 20) stay today. Seconds and milliseconds keep their current values.
     */
    public final Date nextSettlementDate(int hours, int minutes)
    {
        Calendar calSet = Calendar.getInstance();
        int now = calSet.get(Calendar.HOUR_OF_DAY);
        if (hours < now || (hours == now && minutes < calSet.get(Calendar.MINUTE)))
        {
            calSet.setTime(new Date());
            calSet.add(Calendar.DATE, 1);
        }
        calSet.set(Calendar.HOUR_OF_DAY, hours);
        calSet.set(Calendar.MINUTE, minutes);

        return calSet.getTime();
    }

    public void refresh()
    {
        // Starts loading the current settlement time, then posts battery status and the terminal
        // name right away. The settlement time arrives later through OnSettlementSettings or
        // OnErrorSettlementSettings.
        executor.submit(new SettlementTask());
        postBatteryStatus();
        loadTerminalName();
    }

    public void requestSettlement()
    {
        // With more than one terminal, the UI is asked to confirm through PendingSettlementEvent,
        // and it can then call settle or settleWithForce.
        if (multipleTerminals)
        {
            uiBus.post(new PendingSettlementEvent());
        }
        else
        {
            settle();
        }
    }

    public void settleWithForce()
    {
        // The boolean distinguishes a forced batch (true) from a normal one (false).
        executor.submit(new ModeLoadTask(true, taskBus));
    }

    public void settle()
    {
        executor.submit(new ModeLoadTask(false, taskBus));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatchSettlement(ModeLoadTask.ResultEvent event)
    {

        // A failed result posts BatchErrorEvent. A successful result whose data reports
        // SETTLEMENT_BATCH_IS_EMPTY posts EmptyBatchEvent. Any other success posts
        // BatchSuccessEvent, including one with null data, where errorCodeOr(-1) is never reached.
        if (!event.result.isSuccess())
        {
            uiBus.post(new BatchErrorEvent());
        }
        else if (event.result.getData() != null && event.result.getData().errorCodeOr(-1) == ErrorCode.SETTLEMENT_BATCH_IS_EMPTY.getValue())
        {
            uiBus.post(new EmptyBatchEvent());
        }
        else
        {
            uiBus.post(new BatchSuccessEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTerminalsReceived(OrderStatusTask.OrderStatusEvent event)
    {
        // The flag is only ever set to true, so after one multi-terminal report it stays true for
        // the life of this instance.
        if (event.getItems().size() > 1)
        {
            multipleTerminals = true;
        }

    }
}
