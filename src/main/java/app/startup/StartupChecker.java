/*
 * Runs startup readiness checks on a background thread and reports the outcome to the Listener.
 * StartupTask first waits for NFC. Unknown devices get one check. Known devices get up to three
 * polls, each with a 10-second timeout and a 3-second pause after each failure. If NFC stays off
 * the listener gets NFC_UNAVAILABLE. Otherwise the API client fetches a status value for the
 * config key and stores it as the vibrate setting. The SDK then either reports success at once,
 * when already configured, or runs an online probe that ends in INTERNET_UNAVAILABLE or a version
 * check. The nested tasks read and write the owner's listener, config and retryCount directly.
 */
package app.startup;

import android.content.OperationApplicationException;
import android.os.AsyncTask;

import butterknife.internal.DebouncingOnClickListener$1;

import app.api.Listener;
import app.api.SdkException;
import app.api.SdkManager;
import app.log.AppLog;
import app.settings.AppSettings;
import app.settings.ConfigStore;
import app.util.DeviceUtils;
import app.util.NetworkChecker;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * StartupChecker performs all readiness checks before allowing the SDK to run.
 */

public class StartupChecker {

    private final Listener listener;
    private final ConfigStore config;
    private final NetworkChecker prober;
    /**
     * Attempt counter for the known-device NFC poll; reset to 0 at the start of each wait and left
     * at the last attempt number, 1 to 3, which the warning log appends.
     */
    private int retryCount;

    public StartupChecker(Listener listener, ConfigStore config,
                          NetworkChecker prober) {
        this.listener = listener;
        this.config = config;
        this.prober = prober;
        this.retryCount = 0;
    }

    public void startChecks() {
        // Each call makes a new cached pool; the returned Future is not kept, so an exception from
        // StartupTask.call stays inside it and reaches no listener.
        Executors.newCachedThreadPool().submit(new StartupTask(this, prober));
    }

    /**
     * A null listener drops the failure without a trace; used for the NFC and network failures,
     * while the version check reports through its own task.
     */
    private void reportResult(SdkException result) {
        if (listener != null) {
            listener.onError(result);
        }
    }

    /**
     * Hands the listener to StartupLauncher, which runs VersionCheckTask on another pool; that
     * task makes the final success or error call.
     */
    private void launchVersionCheck() {
        new StartupLauncher().launch(listener);
    }

    private static class StartupTask implements Callable<Void> {
        private final NetworkChecker probe;
        private final StartupChecker owner;

        StartupTask(StartupChecker owner, NetworkChecker probe) {
            this.owner = owner;
            this.probe = probe;
        }

        @Override
        public Void call() throws Exception {
            // NFC readiness is checked before any network work, so the fetch never starts while
            // NFC is off.
            if (!waitUntilReady()) {
                owner.reportResult(new SdkException(SdkException.ResultCode.NFC_UNAVAILABLE));
            } else {
                fetchAndCheck();
            }
            return null;
        }

        private void fetchAndCheck() {
            // The callback stores the fetched value even on the success path; a failing setVibrate
            // is only logged, so the configuration check below still runs.
            owner.config.getApiClient().fetch(owner.config.getKey(), statusValue -> {
                try {
                    AppSettings.getInstance().setVibrate(statusValue);
                } catch (OperationApplicationException e) {
                    AppLog.error(this, e.getMessage(), e);
                }
                // An already configured SDK reports success straight away and skips both the
                // online probe and the version check.
                if (SdkManager.getConfig().isConfigured()) {
                    if (owner.listener != null) owner.listener.onSuccess();
                } else {
                    runNetworkCheck();
                }
            });
        }

        private void runNetworkCheck() {
            NetworkCheckTask task = new NetworkCheckTask(owner, probe);
            // AsyncTask runs doInBackground on its shared pool and onPostExecute on the main
            // thread, so the result is delivered there.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        private boolean waitUntilReady() {

            boolean status = false;
            // Unknown devices get a single NFC check with no timeout and no retry.
            if (!DeviceUtils.isKnownDevice()) {
                status = DeviceUtils.isNfcEnabled();
            } else {
                boolean nfcEnabled = false;
                owner.retryCount = 0;
                // Worst case on a known device: three attempts that each time out after 10 s, each
                // followed by the 3 s pause, take about 39 s before status becomes false.
                while (!nfcEnabled && owner.retryCount < 3) {
                    owner.retryCount++;
                    ExecutorService localService = Executors.newSingleThreadExecutor();
                    Future<Boolean> checkFuture = localService.submit(new ReadyCheckTask());
                    try {
                        // A timeout, an interruption or an exception from isNfcEnabled all land in
                        // the catch and leave nfcEnabled false, so they count as a failed attempt.
                        nfcEnabled = checkFuture.get(10L, TimeUnit.SECONDS);
                    } catch (Exception e) {
                        checkFuture.cancel(true);
                    }
                    // Interrupts a check still running after a timeout and ends the per-attempt
                    // thread.
                    localService.shutdownNow();

                    if (!nfcEnabled) {
                        // Logs a warning with the current attempt number appended.
                        AppLog.warn(this, DebouncingOnClickListener$1.endsWith(4, 35, "Ja)m_u0u<m'qz2'\u007fsw<r2y") + owner.retryCount);
                        try {
                            // The blocking get() makes the loop wait the full 3 s before the next
                            // attempt; if that wait is interrupted the error is logged and the
                            // loop carries on.
                            ExecutorService delayExecutor = Executors.newSingleThreadExecutor();
                            Future<Object> future = delayExecutor.submit(new DelayTask());
                            future.get();
                            delayExecutor.shutdownNow();
                        }  catch (InterruptedException | ExecutionException e) {
                            AppLog.error(this, e.getMessage(), e);
                        }
                    }
                }
                status = nfcEnabled;
            }
            /** If not known device, just check whether NFC is enabled */
            return status;
        }
    }

    /**
     * Wraps the NFC query so each attempt can be bounded by a Future timeout.
     */
    private static class ReadyCheckTask implements Callable<Boolean> {
        @Override
        public Boolean call() throws Exception {
            return DeviceUtils.isNfcEnabled();
        }
    }

    /**
     * Sleeps 3 s; used only as the pause between failed NFC attempts.
     */
    private static class DelayTask implements Callable<Object> {

        DelayTask() {}

        @Override
        public Object call() throws Exception {
            Thread.sleep(3000L);
            return null;
        }
    }

    private static class NetworkCheckTask extends AsyncTask<Void, Void, SdkException> {
        private final NetworkChecker probe;
        private final StartupChecker owner;

        NetworkCheckTask(StartupChecker owner, NetworkChecker probe) {
            this.owner = owner;
            this.probe = probe;
        }

        @Override
        protected SdkException doInBackground(Void... voids) {
            // A null result means the device is online; any non-null result is a failure for
            // onPostExecute to report.
            if (!probe.isOnline()) {
                return new SdkException(SdkException.ResultCode.INTERNET_UNAVAILABLE);
            }
            return null;
        }

        @Override
        protected void onPostExecute(SdkException result) {
            // An error stops the flow here; only the null (online) case goes on to the version
            // check.
            if (result != null) {
                owner.reportResult(result);
                return;
            }
            owner.launchVersionCheck();
        }
    }
}
