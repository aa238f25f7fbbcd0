/*
 * Registers one low-importance notification channel with the system at most once per process,
 * using a static flag that every call checks first.
 */
package app.device;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import butterknife.ButterKnife$1;
import butterknife.internal.DebouncingOnClickListener$1;

public final class NotificationSetup {

    public static boolean channelsCreated = false;

    public static void createChannels(Context context) {
        // Before Android O there are no notification channels, so the flag is set without creating
        // anything and later calls return straight away.
        if (channelsCreated || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            channelsCreated = true;
            return;
        }

        NotificationManager manager = (NotificationManager)
                context.getSystemService(DebouncingOnClickListener$1.endsWith(94, 18, "0?v}`q)=:i}j"));

        // If the service lookup gives null, no channel is created, but the flag below is still
        // set, so later calls will not try again.
        if (manager != null) {
            NotificationChannel channel = new NotificationChannel(
                    ButterKnife$1.concat("U}oiwam\"@ldhime", 27),
                    ButterKnife$1.concat("@qg`~{|i", 51),
                    NotificationManager.IMPORTANCE_LOW
            );
            manager.createNotificationChannel(channel);
        }

        channelsCreated = true;
    }

}
