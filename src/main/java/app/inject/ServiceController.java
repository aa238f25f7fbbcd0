/*
 * Runs the PaymentController flow through boolean flags shared by the public methods, the flow
 * callbacks and a background retry task. initService begins the flow only when neither connecting
 * nor started is set. It registers callbacks that turn flow events into sticky EventBus posts and
 * installs a process-wide crash handler. Several failure callbacks call resetConnection, which
 * clears the flags and schedules a DelayedRetryTask that re-enters initService unless stop has set
 * stopped. start, reset and the flow's onRetry event zero the retry count.
 */
package app.inject;

import android.app.Application;

import butterknife.ViewCollections$1;

import app.api.Envelope;
import app.api.ApiResult;
import app.payment.flow.FlowCallbacks;
import app.payment.flow.FlowListener;
import app.payment.flow.PaymentController;
import app.payment.flow.ResultListener;
import app.payment.model.CardInfo;
import app.log.AppLog;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import support.text.StringHelper;

/**
 * Starts the {@link PaymentController} and, while it is not stopped, starts it again after a failure, up to five times.
 */
public class ServiceController {

    /**
     * Null until the first initService. stop and stopReading check it before use.
     */
    public PaymentController service;
    public Application application;
    public EventBus eventBus;
    /**
     * started marks that beginFlow was called and blocks another initService until it is cleared.
     * connecting is set by the onRetry event and blocks in the same way. stopped starts true and
     * blocks retries. Here, paused and autoRetry are only stored and returned. retrying is also
     * stored and returned, and additionally makes start skip initService.
     */
    public boolean connecting, started, paused, stopped, retrying, autoRetry;
    /**
     * Counts retries scheduled since the last start, reset or onRetry event. scheduleRetry refuses
     * once this reaches 5.
     */
    public int retryCount;

    public ServiceController(Application application, EventBus eventBus) {
        connecting = false;
        started = false;
        paused = false;
        stopped = true;
        retrying = false;
        autoRetry = true;
        // stopped begins true, so no retry can be scheduled before start or reset has run.
        retryCount = 0;

        this.application = application;
        this.eventBus = eventBus;
    }

    /**
     * Clears stopped, retrying, paused and the count, turns autoRetry back on, then calls
     * initService. initService still does nothing if connecting or started remains set.
     */
    public void reset() {
        stopped = false;
        retrying = false;
        autoRetry = true;
        paused = false;
        retryCount = 0;
        initService();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        // Clearing connecting here leaves started as the only flag that can block the next
        // initService.
        this.connecting = false;
    }

    /**
     * Sets stopped, so pending and future retries stop. Unlike stop, it leaves started and
     * connecting unchanged and does not call showSummary.
     */
    public void resetFlags() {
        retrying = false;
        stopped = true;
    }

    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    public PaymentController getService() {
        return service;
    }

    public void setRetrying(boolean retrying) {
        this.retrying = retrying;
    }

    public boolean isAutoRetry() {
        return autoRetry;
    }

    /**
     * Gets the controller from PaymentController.getInstance and registers a new callbacks object
     * before beginFlow runs, so early events already have listeners. It then installs the crash
     * handler and sets started. While connecting or started is set, repeat calls do nothing. After
     * resetConnection clears both flags, the delayed retry's call goes through.
     */
    public final void initService() {
        if (!connecting && !started) {
            service = PaymentController.getInstance(application);
            FlowCallbacks callbacks = new FlowCallbacks();
            registerCallbacks(callbacks);
            service.beginFlow(application, callbacks);

            installCrashHandler();
            started = true;
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public boolean isRetrying() {
        return retrying;
    }

    /**
     * Both flags are cleared before scheduling, so the retry's initService can pass its guard.
     * Whether a retry is scheduled at all depends on scheduleRetry's conditions.
     */
    public final void resetConnection() {
        started = false;
        connecting = false;
        scheduleRetry();
    }

    /**
     * stopped is set first. A DelayedRetryTask still sleeping reads it after waking and does not
     * restart. showSummary runs only if a controller was ever obtained.
     */
    public void stop() {
        stopped = true;
        connecting = false;
        started = false;
        if (service != null) {
            service.showSummary();
        }
    }

    public void stopReading(boolean endTransaction) {
        // endReading runs only when endTransaction is true and a controller exists. Otherwise this
        // call does nothing.
        if (service != null && endTransaction) {
            service.endReading();
        }
    }

    /**
     * Zeroes the count and clears stopped so retries are allowed again. If retrying is set, only
     * these fields change and no flow is begun.
     */
    public void start() {
        retryCount = 0;
        stopped = false;
        if (!retrying) {
            initService();
        }
    }

    /**
     * Each call that passes the check creates a new single-thread executor and submits one task.
     * Example: starting from 0, five failures schedule five tasks and leave the count at 5, so a
     * sixth failure schedules nothing until the count is reset.
     */
    public final void scheduleRetry() {
        if (!stopped && retryCount < 5) {
            Executors.newSingleThreadExecutor().submit(new DelayedRetryTask(this));
            retryCount++;
        }
    }

    public final void installCrashHandler() {
        // This replaces the default handler for every thread that has none of its own. Any
        // uncaught exception prints its trace, asks the controller for its summary and ends the
        // process with status 0. Every successful initService installs it again over the previous
        // one.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            throwable.printStackTrace();
            service.showSummary();
            System.exit(0);
        });
    }

    /**
     * Each listener's onEvent posts a sticky TransactionEvents event, so a subscriber that
     * registers later still receives the latest one. onProgress handles the failure side. Failures
     * in onRetry, onTimeout and onComplete restart the flow through resetConnection. Failures in
     * onOffline and onApproved post TransactionErrorEvent(1). onResult maps progress and code
     * through TransactionCodes.mapResultCode. onPin and onCancelled only log. The object is filled
     * in place and also returned.
     */
    public final FlowCallbacks registerCallbacks(FlowCallbacks callbacks) {
        callbacks.setOnRetry(new FlowListener() {
            @Override
            public void onEvent() {
                AppLog.debug(this, BuildConfig$1.equals(6, 37, ""));
                // Marks the flow as connecting and zeroes the count. initService then stays
                // blocked until setPaused, stop, resetConnection or onDeclined clears connecting.
                connecting = true;
                started = false;
                retryCount = 0;
            }

            @Override
            public void onProgress(final int progress, int code) {
                AppLog.warn(this, TextDrawable$2.split("", 5, 73));
                resetConnection();
            }
        });
        callbacks.setOnPin(new FlowListener() {
            @Override
            public void onEvent() {
                eventBus.postSticky(new TransactionEvents.CardDetectedEvent());
            }

            @Override
            public void onProgress(final int progress, int code) {
                AppLog.warn(this, BuildConfig$1.equals(179, 11, ""));
            }
        });
        callbacks.setOnTimeout(new FlowListener() {
            @Override
            public void onEvent() {
                eventBus.postSticky(new TransactionEvents.TransactionStartedEvent());
            }

            @Override
            public void onProgress(int progress, int code) {
                AppLog.warn(this, ColorGenerator$1.lastIndexOf("", 6, 66));
                resetConnection();
            }
        });
        callbacks.setOnComplete(new FlowListener() {
            @Override
            public void onEvent() {
                eventBus.postSticky(new TransactionEvents.CancelReadyEvent());
            }

            @Override
            public void onProgress(int progress, int code) {
                AppLog.warn(this, BuildConfig$1.equals(-21, 42, ""));
                resetConnection();
            }
        });
        callbacks.setOnOffline(new FlowListener() {
            @Override
            public void onEvent() {
                eventBus.postSticky(new TransactionEvents.TapAgainEvent());
            }

            @Override
            public void onProgress(int progress, int code) {
                AppLog.warn(this, ViewCollections$1.substring("", 3));
                eventBus.postSticky(new TransactionEvents.TransactionErrorEvent(1));
            }
        });
        callbacks.setOnApproved(new FlowListener() {
            @Override
            public void onEvent() {
                eventBus.postSticky(new TransactionEvents.TransactionFinishedEvent());
            }

            @Override
            public void onProgress(int progress, int code) {
                AppLog.warn(this, ViewCollections$1.substring("", -4));
                eventBus.postSticky(new TransactionEvents.TransactionErrorEvent(1));
            }
        });
        callbacks.setOnCancelled(new FlowListener() {
            @Override
            public void onEvent() {
                eventBus.postSticky(new TransactionEvents.CancelledEvent());
            }

            @Override
            public void onProgress(int progress, int code) {
                AppLog.warn(this, StringHelper.decode("", 66, 3) + progress + "");
            }
        });
        callbacks.setOnResult(new FlowListener() {
            @Override
            public void onEvent() {
                eventBus.postSticky(new TransactionEvents.RemoveCardEvent());
            }

            @Override
            public void onProgress(final int progress, int code) {
                eventBus.postSticky(new TransactionEvents.TransactionErrorEvent(TransactionCodes.mapResultCode(progress, code)));
            }
        });
        callbacks.setOnApprovedResult(new ResultListener() {
            @Override
            public void onResult(ApiResult<Envelope<CardInfo>> result) {
                eventBus.postSticky(new TransactionEvents.ResultEvent(result));
            }

            @Override
            public void onError(ApiResult<Envelope<CardInfo>> result, Exception e) {
                eventBus.postSticky(new TransactionEvents.ResultEvent(result));
            }
        });
        callbacks.setOnDeclinedResult(new ResultListener() {
            @Override
            public void onResult(ApiResult<Envelope<CardInfo>> result) {
                eventBus.postSticky(new TransactionEvents.ResultEvent(result));
            }

            @Override
            public void onError(ApiResult<Envelope<CardInfo>> result, Exception e) {
                eventBus.postSticky(new TransactionEvents.ResultEvent(result));
            }
        });
        callbacks.setOnDeclined(new FlowListener() {
            @Override
            public void onEvent() {
                // Clears both flags without scheduling a retry. The next initService, from start,
                // reset or a pending retry, therefore begins a new flow.
                started = false;
                connecting = false;
            }

            @Override
            public void onProgress(int progress, int code) {

            }
        });
        return callbacks;
    }

    /**
     * Waits three seconds and then, unless the service was stopped meanwhile, starts it again
     */
    public static class DelayedRetryTask implements Callable<Void> {

        /**
         * A weak reference, so a waiting task does not keep the controller reachable. If the
         * controller is collected during the sleep, the task does nothing.
         */
        public final WeakReference<ServiceController> ownerRef;

        public DelayedRetryTask(ServiceController owner) {
            this.ownerRef = new WeakReference<>(owner);
        }

        @Override
        public Void call() throws Exception {
            try {
                // The sleep runs on the executor's thread, not the caller's. stopped is read only
                // after it, so calling stop during the wait prevents the restart. An interrupt is
                // logged, and the restart is skipped.
                Thread.sleep(3000);
                ServiceController owner;
                if ((owner = ownerRef.get()) != null && !owner.stopped) {
                    owner.initService();
                }
            } catch (final InterruptedException e) {
                AppLog.error(this, e.getMessage(), e);
            }
            return null;
        }
    }
}
