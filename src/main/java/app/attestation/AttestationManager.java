/*
 * Runs device registration from one process-wide instance. start checks the preconditions. An
 * already registered configuration then succeeds at once; otherwise a background task fetches a
 * nonce, which feeds a SafetyNetAttestation. The attestation token, with a terminal id and a
 * string from preferences, goes to the server on a second task. A server acceptance starts a
 * 60-second timeout, and only a local broadcast can complete the run before it expires. The shared
 * fields inProgress, ready and retryCount link these steps. Every outcome ends in notifySuccess or
 * finishWithStatus; both clear inProgress and call the current listener.
 */
package app.attestation;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.OperationApplicationException;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.ErrorCode;
import app.api.SdkManager;
import app.model.NonceResponse;
import app.model.StatusResponse;
import app.model.TerminalId;
import app.model.TerminalRegistration2;
import app.request.attestation.AttestationRequest;
import app.settings.AppSettings;
import app.log.AppLog;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import strings.StringHelper;
import strings.cipher.StringDecryptor;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Manages attestation: fetches a nonce, runs the attestation and registers the result with the server.
 */

public class AttestationManager {

    /**
     * 60 seconds, which is 60000 ms. The timeout task sleeps this long after the server accepts
     * the registration.
     */
    private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(60);

    /**
     * Once created, the instance lives in this static field. Its constructor registers the
     * broadcast receiver, so the SdkManager config context must be available when getInstance is
     * first called.
     */
    @SuppressLint("StaticFieldLeak")
    private static AttestationManager instance;

    /**
     * Every call to start replaces this listener, including a call made while a run is in
     * progress, so only the latest caller hears the outcome.
     */
    AttestationListener listener;

    private NonceTask nonceTask;
    private AttestationTask attestTask;
    private AttestationTimeoutTask timeoutTask;
    private Application application;

    private final AttestationRequest api;
    /**
     * Only the broadcast sets this to true. After its wait, the timeout task reads it to decide
     * whether to fail the run.
     */
    private boolean ready = false;
    /**
     * Counts the retries used in the current run. start resets it, and so does every successful
     * token.
     */
    private int retryCount = 0;

    /**
     * True from the beginning of a run until notifySuccess or finishWithStatus. While it is set, a
     * further start call only swaps the listener.
     */
    private boolean inProgress = false;

    /**
     * Any local broadcast that matches the constructor's filter counts as completion; the intent's
     * extras are not examined.
     */
    private BroadcastReceiver attestationReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            onAttested();
        }
    };

    public static AttestationManager getInstance() {
        if (instance == null) {
            instance = new AttestationManager();
        }
        return instance;
    }

    /**
     * The receiver is registered with the SDK config's context rather than the Application passed
     * to start, so broadcasts are heard from construction onward.
     */
    private AttestationManager() {
        api = new AttestationRequest();
        LocalBroadcastManager.getInstance(SdkManager.getConfig().getContext()).registerReceiver(attestationReceiver,
                new IntentFilter(StringHelper.decode("", 50, 4)));
    }

    /**
     * Preconditions are checked before inProgress, so a failing check is reported even while
     * another run is active. During an active run, the email and context from the first call stay
     * in use.
     */
    public void start(Application context, String email, AttestationListener listener) {
        AttestationListener.AttestationError error = checkPreconditions();
        if (error != null) {
            listener.onFailure(error);
            return;
        }
        if (inProgress) {
            AppLog.info(this, String.format(Locale.ENGLISH, StringDecryptor.decrypt(39, 5, ""), 0)
                    + TextDrawable$2.split("", 2915, 16));
            this.listener = listener;
            return;
        }
        inProgress = true;
        // ready is reset for each run, so the timeout started in this run judges only a broadcast
        // received after this point.
        ready = false;
        retryCount = 0;
        this.application = context;
        this.listener = listener;
        AppLog.info(this, String.format(Locale.ENGLISH, StringDecryptor.decrypt(20, 4, ""), 0)
                + TextDrawable$2.split("", -82, 63));
        // An already registered configuration skips the nonce and attestation steps and reports
        // success immediately.
        if (SdkManager.getConfig().isRegistered()) {
            reportSuccess();
        } else {
            startNonceTask(email);
        }
    }

    private void reportSuccess() {
        notifySuccess();
    }

    /**
     * Builds the server request from the token, an int read from SDK preferences (default 0) and a
     * string read from them (default empty).
     */
    private void submitRequest(String safetyNetToken) {
        TerminalRegistration2 terminalRegistration = new TerminalRegistration2(safetyNetToken,
                new TerminalId(SdkManager.getPrefs().getInt(TextDrawable$2.split("", 6, 39), 0)),
                SdkManager.getPrefs().getString(StringDecryptor.decrypt(72, 196, ""), ""));
        startAttest(terminalRegistration);
    }

    /**
     * Each attempt creates a fresh SafetyNetAttestation. Its RetryCallback carries the same
     * account name and nonce, so a retry reuses the nonce instead of fetching a new one.
     */
    private void postAttestation(String accountName, byte[] nonce) {
        SafetyNetAttestation attestation = new SafetyNetAttestation(application, accountName, nonce,
                new RetryCallback(this, accountName, nonce));
        attestation.attest();
    }

    public boolean isInProgress() {
        return inProgress;
    }

    /**
     * Runs when the broadcast arrives. The pending timeout is cancelled first so it cannot later
     * report NETWORK_ERROR for a run that has succeeded.
     */
    private void onAttested() {
        AppLog.info(this, String.format(Locale.ENGLISH, ButterKnife$1.concat("", 25), 3)
                + Constants$1.valueOf(3, ""));
        ready = true;
        cancelTimeout();
        notifySuccess();
    }

    /**
     * inProgress is cleared before the listener is called, so the listener can call start again
     * from inside its callback and begin a new run.
     */
    private void notifySuccess() {
        inProgress = false;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    private void finishWithStatus(AttestationListener.AttestationError status) {
        inProgress = false;
        if (this.listener != null) {
            this.listener.onFailure(status);
        }
    }

    /**
     * Any earlier nonce task is cancelled before the new one starts. Tasks go to the thread pool
     * executor, so they are not queued behind other AsyncTasks.
     */
    private void startNonceTask(String email) {
        if (nonceTask != null) {
            nonceTask.cancel(true);
        }
        nonceTask = new NonceTask(this, email);
        nonceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same pattern as startNonceTask: the previous registration task is cancelled, so at most one
     * is pending.
     */
    private void startAttest(TerminalRegistration2 foo) {
        if (attestTask != null) {
            attestTask.cancel(true);
        }
        attestTask = new AttestationTask(this, foo);
        attestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Cancels any pending timeout first, so only one timeout can end the run.
     */
    private void startTimeout() {
        cancelTimeout();
        timeoutTask = new AttestationTimeoutTask(this);
        timeoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void cancelTimeout() {
        if (timeoutTask != null) {
            //noinspection ResultOfMethodCallIgnored
            timeoutTask.cancel(true);
            timeoutTask = null;
        }
    }

    /**
     * Unregisters the receiver on finalization. The static instance keeps the object reachable, so
     * this cannot run while the singleton is held.
     */
    @Override
    protected void finalize() throws Throwable {
        LocalBroadcastManager.getInstance(SdkManager.getConfig().getContext()).unregisterReceiver(attestationReceiver);
        super.finalize();
    }

    /**
     * Returns null when every check passes; otherwise it logs and returns the error of the first
     * failing check. fetchFcmToken runs first, and an OperationApplicationException from it maps
     * to ATTESTATION_FAILED.
     */
    private AttestationListener.AttestationError checkPreconditions() {
        try {
            SdkManager.fetchFcmToken();

            final String appVersion = AppSettings.getInstance().getAppVersion();
            if (TextUtils.isEmpty(appVersion)) {
                AppLog.error(this, String.format(Locale.ENGLISH, StringDecryptor.decrypt(51, -34, ""), 0)
                        + StringHelper.decode("", 7, -20));
                return AttestationListener.AttestationError.ATTESTATION_FAILED;
            }
            // A zero from getDisplayBrightness maps to GET_NONCE_FAILED. The other checks map to
            // ATTESTATION_FAILED.
            int deviceStorageLimit = AppSettings.getInstance().getDisplayBrightness();
            if (deviceStorageLimit == 0) {
                AppLog.error(this, String.format(Locale.ENGLISH, Utils$1.indexOf(3, ""), 0)
                        + StringDecryptor.decrypt(107, 357, ""));
                return AttestationListener.AttestationError.GET_NONCE_FAILED;
            }
            // If no stored token exists, the run fails here, before any network call.
            if (TextUtils.isEmpty(SdkManager.getStoredToken())) {
                AppLog.error(this, String.format(Locale.ENGLISH, ColorGenerator$1.lastIndexOf("", 4, 53), 0)
                        + ColorGenerator$1.lastIndexOf("", 211, 78));
                return AttestationListener.AttestationError.ATTESTATION_FAILED;
            }
            return null;
        } catch (OperationApplicationException exception) {
            AppLog.error(this, String.format(Locale.ENGLISH, Utils$1.indexOf(78, ""), 0)
                    + BuildConfig$1.equals(1813, 17, ""));
            return AttestationListener.AttestationError.ATTESTATION_FAILED;
        }
    }

    /**
     * Handles one SafetyNetAttestation result. The manager is held weakly so a pending attestation
     * does not keep it alive. The token field holds the account name, which a retry needs together
     * with the nonce.
     */
    private static class RetryCallback implements AttestationCallback {

        private final WeakReference<AttestationManager> managerRef;
        private final String token;
        private final byte[] nonce;

        RetryCallback(AttestationManager manager, String token, byte[] nonce) {
            managerRef = new WeakReference<>(manager);
            this.token = token;
            this.nonce = nonce;
        }

        @Override
        public void onToken(String safetyNetToken) {
            AttestationManager manager = managerRef.get();
            if (manager == null) {
                AppLog.warn(this, String.format(Locale.ENGLISH, ViewCollections$1.substring("", 3), 2)
                        + BuildConfig$1.equals(3465, 66, ""));
                return;
            }
            // A received token restores the full retry budget before the registration request is
            // sent.
            manager.retryCount = 0;
            AppLog.info(this, String.format(Locale.ENGLISH, Utils$1.indexOf(4, ""), 2)
                    + ButterKnife$1.concat("", -8) + safetyNetToken);
            manager.submitRequest(safetyNetToken);
        }

        @Override
        public void onFailure(AttestationListener.AttestationError status) {
            AttestationManager manager = managerRef.get();
            if (manager == null) {
                AppLog.warn(this, String.format(Locale.ENGLISH, Constants$1.valueOf(989, ""), 2)
                        + Utils$1.indexOf(78, ""));
                return;
            }
            // retry the attestation up to three times before giving up
            if (manager.retryCount < 3) {
                // Over successive failures the count goes to 1, 2 and 3. The failure seen once it
                // is 3 is the fourth attempt in a row, and it ends the run with NETWORK_ERROR
                // whatever status arrived.
                manager.retryCount++;
                AppLog.warn(this, String.format(Locale.ENGLISH, ViewCollections$1.substring("", 5), 2)
                        + TextDrawable$2.split("", 6, 27) + manager.retryCount + "");
                manager.postAttestation(token, nonce);
            } else {
                AppLog.warn(this, String.format(Locale.ENGLISH, ColorGenerator$1.lastIndexOf("", 1683, 33), 2)
                        + ButterKnife$1.concat("", 2773) + "" + TextDrawable$2.split("", 212, 38));
                manager.finishWithStatus(AttestationListener.AttestationError.NETWORK_ERROR);
            }
        }
    } // retryCallback

    /**
     * Fetches the nonce off the main thread. The token field holds the email given to start, and
     * it is passed on as the account name.
     */
    private static class NonceTask extends AsyncTask<Void, Void, ApiResult<Envelope<NonceResponse>>> {

        private final String token;
        private final WeakReference<AttestationManager> managerRef;

        NonceTask(AttestationManager manager, String token) {
            managerRef = new WeakReference<>(manager);
            this.token = token;
        }

        @Override
        protected void onCancelled(ApiResult<Envelope<NonceResponse>> envelopeApiResult) {
            AppLog.info(this, String.format(Locale.ENGLISH, ViewCollections$1.substring("", -76), 1)
                    + Constants$1.valueOf(-60, ""));
            super.onCancelled(envelopeApiResult);
        }

        @Override
        protected ApiResult<Envelope<NonceResponse>> doInBackground(Void... params) {
            AttestationManager manager = managerRef.get();
            if (manager == null) {
                AppLog.warn(this, String.format(Locale.ENGLISH, TextDrawable$2.split("", 1189, 111), 1)
                        + Constants$1.valueOf(-49, ""));
                return null;
            }
            AppLog.info(this, String.format(Locale.ENGLISH, ButterKnife$1.concat("", 38), 1)
                    + ColorGenerator$1.lastIndexOf("", 57, 107));
            // The network call runs on an executor thread; AsyncTask delivers its result to
            // onPostExecute on the main thread.
            return manager.api.fetchAttestationNonce();
        }

        @Override
        protected void onPostExecute(ApiResult<Envelope<NonceResponse>> nonceResult) {
            AttestationManager manager = managerRef.get();
            if (manager == null) {
                AppLog.warn(this, String.format(Locale.ENGLISH, DebouncingOnClickListener$1.endsWith(3, 66, ""), 1)
                        + Utils$1.indexOf(4, "") + nonceResult + "");
                return;
            }
            // A null result, such as doInBackground returns when the manager is gone, ends here
            // without any listener callback.
            if (nonceResult == null) {
                return;
            }
            AttestationListener.AttestationError error = null;
            // The run continues only if the success flag, the data and the payload are all
            // present. If any is missing, control falls to the error branch.
            if (nonceResult.isSuccess() && nonceResult.getData() != null && nonceResult.getData().getPayload() != null) {
                AppLog.info(this, String.format(Locale.ENGLISH, DebouncingOnClickListener$1.endsWith(741, 83, ""), 1)
                        + Constants$1.valueOf(2585, "")
                        + Arrays.toString(nonceResult.getData().getPayload().getNonce()));
                byte[] nonce = nonceResult.getData().getPayload().getNonce();
                manager.postAttestation(token, nonce);
                return;
            } else {
                // Server timeout and network-down statuses become NETWORK_ERROR. Any other failure
                // becomes GET_NONCE_FAILED, including a success flag with missing data.
                if (nonceResult.getStatus() == ErrorCode.SERVER_TIMEOUT || nonceResult.getStatus() == ErrorCode.NETWORK_DOWN) {
                    AppLog.info(this, String.format(Locale.ENGLISH, ButterKnife$1.concat("", 5), 1)
                            + TextDrawable$2.split("", 5, 97) + nonceResult.getMessage());
                    error = AttestationListener.AttestationError.NETWORK_ERROR;
                } else {
                    AppLog.warn(this, String.format(Locale.ENGLISH, StringHelper.decode("", 2, 3), 1)
                            + ButterKnife$1.concat("", 5) + nonceResult);
                    error = AttestationListener.AttestationError.GET_NONCE_FAILED;
                }
            }
            manager.finishWithStatus(error);
        }
    } // NonceTask


    /**
     * Sends the registration built from the attestation token to the server, then reads the status
     * reply.
     */
    private static class AttestationTask extends
            AsyncTask<Void, Void, ApiResult<Envelope<StatusResponse>>> {

        private final WeakReference<AttestationManager> managerRef;
        private final TerminalRegistration2 request;

        AttestationTask(AttestationManager manager, TerminalRegistration2 request) {
            managerRef = new WeakReference<>(manager);
            this.request = request;
        }

        @Override
        protected void onCancelled(ApiResult<Envelope<StatusResponse>> envelopeApiResult) {
            AppLog.info(this, String.format(Locale.ENGLISH, StringDecryptor.decrypt(114, 3, ""), 3)
                    + StringDecryptor.decrypt(78, 94, ""));
            super.onCancelled(envelopeApiResult);
        }

        @Override
        protected ApiResult<Envelope<StatusResponse>> doInBackground(Void... params) {
            AttestationManager manager = managerRef.get();
            if (manager == null) {
                AppLog.warn(this, String.format(Locale.ENGLISH, ViewCollections$1.substring("", 533), 3)
                        + Utils$1.indexOf(114, ""));
                return null;
            }
            AppLog.info(this, String.format(Locale.ENGLISH, Utils$1.indexOf(405, ""), 3)
                    + BuildConfig$1.equals(5, 74, ""));
            return manager.api.validateAttestation(request);
        }

        @Override
        protected void onPostExecute(ApiResult<Envelope<StatusResponse>> result) {
            AttestationManager manager = managerRef.get();
            if (manager == null) {
                AppLog.warn(this, String.format(Locale.ENGLISH, BuildConfig$1.equals(6, 73, ""), 3)
                        + ButterKnife$1.concat("", 79) + result + "");
                return;
            }
            // Server acceptance does not finish the run. It starts the timeout, and success comes
            // only from the broadcast.
            if (result != null && result.isSuccess()
                    && result.getData() != null && result.getData().getPayload() != null) {
                AppLog.info(this, String.format(Locale.ENGLISH, StringHelper.decode("", 21, 1), 3)
                        + ButterKnife$1.concat("", -24));
                manager.startTimeout();
            } else {
                AttestationListener.AttestationError error = null;
                // In this task a null result counts as a failure too, and it becomes
                // ATTESTATION_FAILED along with every non-network status.
                if (result != null && (result.getStatus() == ErrorCode.SERVER_TIMEOUT || result.getStatus() == ErrorCode.NETWORK_DOWN)) {
                    AppLog.info(this, String.format(Locale.ENGLISH, DebouncingOnClickListener$1.endsWith(-11, 47, ""), 3)
                            + ColorGenerator$1.lastIndexOf("", 19, 67) + result.getMessage());
                    error = AttestationListener.AttestationError.NETWORK_ERROR;
                } else {
                    AppLog.info(this, String.format(Locale.ENGLISH, BuildConfig$1.equals(3, 23, ""), 3)
                            + Constants$1.valueOf(6, "") + result);
                    error = AttestationListener.AttestationError.ATTESTATION_FAILED;
                }
                manager.finishWithStatus(error);
            }
        }
    } // attestTask


    /**
     * Waits timeoutMillis on a pool thread, then fails the run with NETWORK_ERROR unless ready has
     * been set.
     */
    private static class AttestationTimeoutTask extends AsyncTask<Void, Void, Void> {

        private final WeakReference<AttestationManager> managerRef;

        AttestationTimeoutTask(AttestationManager manager) {
            managerRef = new WeakReference<>(manager);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // An interruption from cancelTimeout ends the sleep early; the cancelled task then
                // receives onCancelled rather than onPostExecute.
                Thread.sleep(timeoutMillis);
            } catch (InterruptedException e) {
                AppLog.logInfo(this, String.format(Locale.ENGLISH, ButterKnife$1.concat("", 45), 3)
                        + ButterKnife$1.concat("", 157) + e.getMessage(), e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void none) {
            AttestationManager manager = managerRef.get();
            if (manager == null) {
                AppLog.warn(this, String.format(Locale.ENGLISH, StringDecryptor.decrypt(111, 6, ""), 3)
                        + ColorGenerator$1.lastIndexOf("", 73, 103));
                return;
            }
            // If ready is still false after the full wait, no broadcast arrived within the 60
            // seconds.
            if (!manager.ready) {
                AppLog.warn(this, String.format(Locale.ENGLISH, ViewCollections$1.substring("", 57), 3)
                        + ViewCollections$1.substring("", 735));
                manager.finishWithStatus(AttestationListener.AttestationError.NETWORK_ERROR);
            }
        }

        @Override
        protected void onCancelled(Void none) {
            AppLog.info(this, String.format(Locale.ENGLISH, DebouncingOnClickListener$1.endsWith(5, 12, ""), 3)
                    + ColorGenerator$1.lastIndexOf("", 55, 109));
            super.onCancelled(none);
        }
    } // attestTimeoutTask

}
