/*
 * Runs a list of Boolean tasks in parallel, one pool thread per task, and waits for all of them.
 * It then posts a single TaskResultEvent that is true only if every task returned true.
 * CartLoadTask stores the merchant's users in AppState. ProfileLoadTask fetches the merchant
 * profile, requests the device profile from DeviceConfig, and blocks its thread until the
 * asynchronous callback sets its done flag. Both tasks request field injection from the component
 * in their constructors, so the component must be available before either is created.
 */
package app.tasks;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import api.merchant.MerchantClient;
import app.core.model.AppState;
import app.core.model.ComponentProvider;
import app.device.DeviceConfig;
import app.device.ErrorListener;
import app.device.Profile2;
import app.di.DialogFactory;
import app.log.AppLog;
import app.model.MerchantProfile;
import app.model.WelteRel;
import app.welterel.service.WelteRelService;
import app.settings.AppSettings;
import app.strings.cipher.StringDecryptor;

import butterknife.internal.Utils$1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class ParallelTaskRunner implements Callable<Void> {

    private List<Callable<Boolean>> tasks;
    private EventBus eventBus;

    public ParallelTaskRunner(EventBus eventBus, List<Callable<Boolean>> tasks) {
        this.eventBus = eventBus;
        this.tasks = tasks;
    }

    @Override
    public Void call() throws Exception {

        // An empty task list makes newFixedThreadPool throw IllegalArgumentException, because the
        // pool size must be at least one.
        ExecutorService executorService = Executors.newFixedThreadPool(tasks.size());
        boolean success = true;
        // invokeAll blocks until every task has finished, either normally or by throwing.
        List<Future<Boolean>> allFutures = executorService.invokeAll(tasks);
        // all tasks are done here, so the pool threads can be released
        executorService.shutdown();

        for (Future<Boolean> future : allFutures) {
            // get() rethrows a task's exception wrapped in ExecutionException, which escapes
            // call() so no event is posted.
            Boolean result = future.get();

            if (!result) {
                success = false;
            }
        }

        eventBus.post(new TaskResultEvent(success));
        return null;
    }

    public static class CartLoadTask implements Callable<Boolean> {

        public CartLoadTask() {
            ComponentProvider.getComponent().inject(this);
        }

        @Inject
        public AppState settings;

        @SuppressWarnings("all")
        public Boolean call() throws Exception {

            // Success requires a successful result with at least one user. An empty list counts as
            // failure and leaves settings unchanged.
            boolean success = false;
            ApiResult<Envelope<ArrayList<WelteRel>>> result = new WelteRelService().getUsersForMerchant();
            if (result.isSuccess() && result.getData() != null && result.getData().getPayload() != null &&
                    result.getData().getPayload().size() > 0) {
                settings.setMposUsers(result.getData().getPayload());
                success = true;
            }
            return success;
        }
    }

    public static class ProfileLoadTask implements Callable<Boolean> {

        public ProfileLoadTask() {
            ComponentProvider.getComponent().inject(this);
        }

        @Inject
        public AppState settings;

        @Inject
        public DeviceConfig profileManager;

        @Inject
        @Named("Task")
        public EventBus taskBus;

        /**
         * Volatile because the device-profile callback may set it on another thread while
         * pollUntilDone reads it in a loop.
         */
        public volatile boolean done = false;

        @SuppressWarnings("all")
        public Boolean call() throws Exception {

            MerchantClient client = new MerchantClient();
            ApiResult<Envelope<MerchantProfile>> result = client.getProfile();
            boolean success = false;
            // The profile string is stored in AppSettings and then used as the token for the
            // device-profile request. success becomes true once that request reports back, whether
            // it succeeded or failed.
            if (result.isSuccess() && result.getData() != null && result.getData().getPayload() != null) {
                AppSettings.getInstance().setProfile(result.getData().getPayload().getProfile());
                fetchProfile(result.getData().getPayload().getProfile());
                pollUntilDone();
                success = true;
            }

            return success;
        }


        private void fetchProfile(String token) {

            DialogFactory.updateProfile(token, settings.token);
            // Reset before the request so that a flag left true by an earlier call cannot end the
            // wait early.
            done = false;
            profileManager.requestProfile(new ErrorListener() {

                @Override
                public void onSuccess(Profile2 profile) {
                    applyProfile(profile);
                    done = true;
                }

                @Override
                public void onFailure(Exception e) {
                    // Failure also sets done so the polling loop ends. Only onSuccess applies the
                    // profile.
                    done = true;
                }
            }, token);

        }

        private void pollUntilDone() {

            // Checks the flag every 250 ms with no upper limit, so this pool thread, and the
            // runner's invokeAll, wait until a callback arrives. An interrupt is logged and ends
            // the wait.
            while (!done) {
                try {
                    AppLog.log(this, Utils$1.indexOf(133, "Rgn|`dl,ka}0_sac}w{8Zr~\u007fv\\zeTrgeqct"));
                    Thread.sleep(250);
                } catch (InterruptedException e) {
                    AppLog.logDebug(this, StringDecryptor.decode(106, 138, "D5,?z}jp-%gl\";73*}0<7nte*0+|"), e);

                    break;
                }
            }
        }

        private void applyProfile(final Profile2 profile) {
            try {
                // Vibrate is set only when the bee state is BEE_INSTALLED, and auto-login only
                // when the update state is UP_TO_DATE. If the first setter throws, the second is
                // skipped. The exception is logged and not rethrown.
                AppSettings.getInstance().setVibrate(profile.beeState == Profile2.BeeState.BEE_INSTALLED);
                AppSettings.getInstance().setAutoLogin(profile.updateState == Profile2.UpdateState.UP_TO_DATE);
            } catch (OperationApplicationException e) {
                final String msg = e.getMessage();
                AppLog.logError(this, msg, e);
            }

        }

    }

    public class TaskResultEvent {
        public boolean success;

        public TaskResultEvent(boolean success) {
            this.success = success;
        }
    }
}
