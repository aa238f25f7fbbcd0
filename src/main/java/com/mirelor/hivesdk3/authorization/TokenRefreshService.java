package com.mirelor.hivesdk3.authorization;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.os.AsyncTask;
import android.os.IBinder;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener$1;

import app.util.text.StringDecoder;
import app.util.text.cipher.StringDecryptor;
import app.api.ApiResult;
import app.api.Envelope;
import app.api.SdkManager;
import app.attestation.AttestationListener;
import app.attestation.AttestationManager;
import session.SessionCallback;
import session.TokenSource;
import session.Session;
import app.request.session.SessionService;
import app.model.LoginResponse;
import app.model.enums.AttestationError;
import app.log.AppLog;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.concurrent.TimeUnit;

public class TokenRefreshService extends Service {
    public static final long refreshInterval = TimeUnit.MINUTES.toMillis(10);

    /**
     * Listener for SDK Authorization events
     */
    public static SessionCallback authListener;

    public static void resetAuthListener() {
        authListener = new SessionCallback() {
            @Override
            public void onSessionStart() {

            }

            @Override
            public void onSessionEnd() {

            }

            @Override
            public void onSessionExpired() {

            }

            @Override
            public void onSessionRefresh() {

            }

            @Override
            public void onSessionError() {

            }
        };
    }

    public static void startRefresh(Application application, TokenSource tokenSource) {
        String baseToken = tokenSource.getToken();

        startRefreshTask(application, baseToken);
    }

    public static void startRefreshTask(Application application, String baseToken) {
        if (SdkManager.isInitialized()) {
            if (isRefreshDue()) {
                if (!AttestationManager.getInstance().isInProgress()) {
                    new RefreshTask(application, baseToken).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }

    }

    public static void scheduleAlarm() {
        if (SdkManager.getConfig() == null || SdkManager.getConfig().isEmpty()) {
            return;
        }

        Context context = SdkManager.getConfig().getContext();
        Intent alarmIntent = new Intent(context, TokenRefreshService.class);
        PendingIntent pendingIntent = PendingIntent.getService(context, 111, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(StringDecryptor.decrypt(118, 27, "z}f/>"));
        if (alarmManager != null) {
            alarmManager.setInexactRepeating(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + refreshInterval,
                    refreshInterval, pendingIntent);
        }
    }

    public static void refreshNow(Application application, String baseToken) {
        startRefreshTask(application, baseToken);
    }

    @SuppressWarnings("WeakerAccess")
    public static void cancelAlarm() {
        Context context = SdkManager.getConfig().getContext();
        Intent alarmIntent = new Intent(context, TokenRefreshService.class);
        PendingIntent pendingIntent = PendingIntent.getService(context, 111, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode("$k(y ", 66, -27));
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }

        resetAuthListener();
    }

    public static boolean isRefreshDue() {
        long remaining = Session.getCurrent().remainingMillis();

        return remaining < refreshInterval;
    }

    @Override
    public IBinder onBind(Intent intent) {
        AppLog.log(this, DebouncingOnClickListener$1.endsWith(72, 76, "'z\u0002e6 "));

        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.log(this, TextDrawable$2.split("\u001e!i$ c2nb3'*b*jg)qo", -19, 87));
    }

    @Override
    public void onDestroy() {
        AppLog.log(this, ViewCollections$1.substring("Bb{}xdu", 6));
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (SdkManager.getConfig() != null && !SdkManager.getConfig().isEmpty()) {

            Application application = getApplication();

            if (application instanceof TokenSource) {
                AppLog.log(this, TextDrawable$2.split("Hj1!\"<v'| 7wxkr5/*g", -101, 20));
                startRefresh(application, ((TokenSource) application));
            } else {
                AppLog.logError(this, DebouncingOnClickListener$1.endsWith(833, 41,
                        "\u0012/aj,mr`g}/$~\">z%?gl7{$1l1.4|6\u007ft(ir(la9 j>:w>v8") + application
                        + ColorGenerator$1.lastIndexOf("<,3!+p7so}aw", 3355, 113));
            }
        }

        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        AppLog.log(this, TextDrawable$2.split("\"=M~6`C20l?*q", 333, 38));
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppLog.log(this, ButterKnife$1.concat("`~D|Q}{r", 2703));
        return super.onUnbind(intent);
    }

    public static class RefreshTask extends AsyncTask<Void, Void, ApiResult<Envelope<LoginResponse>>> {

        @SuppressLint("StaticFieldLeak")
        public final Application application;
        public final String token;

        public RefreshTask(Application application, String baseToken) {
            this.application = application;
            this.token = baseToken;
        }

        @Override
        public ApiResult<Envelope<LoginResponse>> doInBackground(Void... voids) {
            try {
                return new SessionService().refreshToken();
            } catch (OperationApplicationException e) {
                AppLog.logException(this, StringDecoder.decode("@ h;!p>%sp,u*i}0pl{yi=k?mr6 k)lz,vl~Ek<o3j", 83, 5), e);
            }
            return null;
        }

        @Override
        public void onPostExecute(ApiResult<Envelope<LoginResponse>> result) {
            if (result == null || !result.isSuccess() || result.getData() == null || result.getData().getPayload() == null) {

                AttestationError error;

                error = AttestationError.forValue((result != null && result.getData() != null) ? result.getData().errorCodeOr(-1) : -1);

                if (error != null) {
                    switch (error) {

                        case INVALID_COUNTRY_DETECTED:
                            authListener.onSessionStart();
                            return;
                        case TERMINAL_NOT_ACTIVATED:
                            authListener.onSessionRefresh();
                            return;
                        case ATTESTATION_NOT_SUCCESSFUL:
                            authListener.onSessionEnd();
                            return;
                        case USER_ACCOUNT_LOCKED:
                            authListener.onSessionError();
                            return;
                        case MERCHANT_ACCOUNT_LOCKED:
                            authListener.onSessionExpired();
                            return;
                        case INVALID_DEVICE_IDENTIFIER_OR_ATTESTATION_TOKEN:
                        case ATTESTATION_EXPIRED:
                            requestNewToken(token);
                            return;
                        default:
                            break;
                    }
                }
                cancelAlarm();
            }
        }

        public final void requestNewToken(final String token) {
            AttestationManager.getInstance().start(application, token, new AttestationListener() {
                @Override
                public void onSuccess() {
                    refreshNow(application, token);
                }

                @Override
                public void onFailure(AttestationListener.AttestationError error) {
                    switch (error) {
                        case ATTESTATION_FAILED:
                        case SAFETY_NET_FAILED:
                        case GET_NONCE_FAILED:
                            cancelAlarm();
                            break;
                        default:
                            break;
                    }
                }
            });

        }

    }
}
