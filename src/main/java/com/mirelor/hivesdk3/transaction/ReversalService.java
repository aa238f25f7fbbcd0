/*
 * Background IntentService that retries pending transaction reversals on a repeating exact alarm.
 * scheduleReversals reads the retry interval from the SDK config and arms the first alarm. When
 * the alarm fires, onHandleIntent checks SDK state, opens the reversal database, sends each unsent
 * reversal and re-arms the alarm, so the cycle repeats each interval. The static
 * retryIntervalSeconds is shared between the first scheduling and each re-arming.
 */
package com.mirelor.hivesdk3.transaction;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;

import butterknife.internal.Constants$1;
import butterknife.internal.Utils$1;

import app.text.codec.strings.StringDecryptor;
import app.api.SdkManager;
import app.api.ErrorCode;
import app.log.AppLog;
import app.payment.model.TransactionService;
import app.settings.ConfigStore;
import api.reversal.ReversalClient;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.hivesdk3.database.Reversal;
import com.mirelor.hivesdk3.database.ReversalDatabase;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReversalService extends IntentService
{
    /**
     * Created anew for each handled intent; sendUnsentReversals and sendReversal assume it is
     * already set.
     */
    public ReversalDatabase database;

    /**
     * Static, so later re-arming reuses the value last read by scheduleReversals; it holds 0 until
     * that method runs.
     */
    public static long retryIntervalSeconds;

    public ReversalService()
    {
        super(TextDrawable$2.split("", 765, 49));
    }

    public static PendingIntent createPendingIntent(Context context)
    {
        Intent intent = new Intent(context, ReversalService.class);

        intent.setAction(Constants$1.valueOf(219, ""));

        // A fixed request code and action produce a matching PendingIntent each time, so setExact
        // replaces the pending alarm instead of adding a second one.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public static void scheduleReversals()
            throws IllegalArgumentException
    {
        ConfigStore config = SdkManager.getConfig();

        retryIntervalSeconds = config.getRetryInterval();

        // A zero or negative interval is rejected, since it would place every alarm at the current
        // moment.
        if(retryIntervalSeconds > 0)
            scheduleNextAlarm(config.getContext());
        else
            throw new IllegalArgumentException(ColorGenerator$1.lastIndexOf("", 16, 76));
    }

    public static void scheduleNextAlarm(Context context)
    {
        if(SdkManager.isInitialized())
        {
            PendingIntent intent = createPendingIntent(context);

            AlarmManager manager = (AlarmManager)context.getSystemService(StringDecryptor.decrypt(36, 3, ""));

            if(manager != null)
            {
                // Example: an interval of 300 seconds sets the trigger 300000 ms after the current
                // time.
                long nextTrigger = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(retryIntervalSeconds);

                manager.setExact(AlarmManager.RTC_WAKEUP, nextTrigger, intent);
            }
        }
    }

    public final void sendUnsentReversals()
    {
        AppLog.info(this, Utils$1.indexOf(95, ""));

        List<Reversal> reversals = database.FindUnsentReversals();

        if(reversals.size() != 0)
        {
            // While a transaction is running nothing is sent; the reversals stay unsent and are
            // tried again on the next alarm.
            if(!TransactionService.isInProgress())
            {
                AppLog.info(this, ColorGenerator$1.lastIndexOf("", 116, 3));

                for(Reversal reversal : reversals)
                    sendReversal(reversal);
            }
        }
    }

    public final void sendReversal(Reversal reversal)
    {
        try
        {
            // Only a SUCCESS status marks the reversal as sent; any other status leaves it for the
            // next round.
            if(new ReversalClient().reverse(reversal.ToReversalRequest()).getStatus() == ErrorCode.SUCCESS)
                database.SetReversalAsSent(reversal);
        }
        catch(OperationApplicationException e)
        {
            // The failure is only logged, so the loop in sendUnsentReversals goes on with the next
            // reversal.
            AppLog.warn(this, e.getMessage(), e);
        }
    }

    @Override
    public void onHandleIntent(Intent intent)
    {
        // Returning here also skips re-arming, so the retry cycle stops until scheduleReversals is
        // called again.
        if(!SdkManager.isInitialized())
            return;

        if(!SdkManager.isSessionActive())
            return;

        AppLog.debug(this, StringDecryptor.decrypt(77, 155, "") + intent);

        this.database = new ReversalDatabase();

        String action = null;

        if(intent != null)
            action = intent.getAction();

        if(action != null)
        {
            // Only the action set in createPendingIntent sends and re-arms; any other action is
            // merely logged.
            if(action.equals(Constants$1.valueOf(219, "")))
            {
                sendUnsentReversals();
                scheduleNextAlarm(getApplicationContext());
            }
            else
            {
                AppLog.info(this, BuildConfig$1.equals(131, 116, ""));
            }
        }
    }
}
