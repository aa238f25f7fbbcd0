/*
 * Runs one SKMS-backed batch: it binds an SkmsServiceClient, reads an identifier from the service
 * into cplcData, then either creates the SSD and moves on to install or hands the listener a
 * delete callback and deletes the SSD once that callback succeeds. Control moves through
 * asynchronous callbacks in this order: prepare, connect, listen, then authenticate or
 * deleteAppletCallback, and finally installAppletCallback or verifyNfc. Every failure path reports
 * a FailureStep together with the current cplcData through listener.onConnectionResult. The client
 * and cplcData are shared state that reset clears.
 */
package app.ssd.installer;

import static app.device.ErrorCodes.FailureStep.CANNOT_CREATE_SSD;
import static app.device.ErrorCodes.FailureStep.CANNOT_DELETE_APPLET;
import static app.device.ErrorCodes.FailureStep.CANNOT_INSTALL_APPLET;
import static app.device.ErrorCodes.FailureStep.NO_NFC;
import static app.device.ErrorCodes.FailureStep.NO_SKMS;

import android.content.Context;
import android.os.AsyncTask;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.device.Counter;
import app.device.DeviceInfo;
import app.device.ErrorCodes.FailureStep;
import app.nfc.task.BatchController;
import app.nfc.task.ConnectionParams;
import app.nfc.task.ConnectionTask;
import app.provision.job.ResultCallback;
import app.welvevio.api.OtapCall;
import app.welvevio.api.SsdResult;
import app.ssd.command.SkmsCallback;
import app.ssd.command.ConnectionListener;
import app.ssd.command.SkmsResponse;
import app.ssd.command.SkmsServiceClient;
import app.ssd.command.SsdCommandManager;
import app.ssd.command.SsdResultCallback;

import app.common.text.StringHelper;
import app.common.text.codec.StringDecryptor;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.narwhal.otapServer.contracts.CreateConnectionRequest;
import com.mirelor.narwhal.otapServer.contracts.CreateConnectionResponse;
import com.mirelor.narwhal.otapServer.contracts.SsdCommandRequestResponse;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumBatchType;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumErrorCode;

/**
 * Batch controller whose callbacks all report to the inherited listener and read the inherited
 * batchType, context and batch.
 */
public final class SsdInstaller extends BatchController {
    /**
     * Created lazily by connect and closed and cleared by reset, so one bound client is reused
     * across calls until a reset.
     */
    public SkmsServiceClient skmsClient;
    /**
     * Set only when listen succeeds; it stays null before that and after reset, so early failures
     * report a null value.
     */
    public String cplcData;

    @Override
    public ConnectionTask startConnection(
            CreateConnectionRequest request,
            ConnectionTask.ConnectionListener listener
    ) {
        // Each call builds a fresh task that sends the request through createConnection.
        return new SsdConnectionTask(request, listener);
    }

    @Override
    public CreateConnectionRequest buildRequest(ConnectionParams connectionParams) {
        // The request carries whatever cplcData holds at the moment of the call, which is null
        // unless listen has already succeeded.
        final var request = new CreateConnectionRequest();
        request.AppSignature = DeviceInfo.getAppSignature(context);
        request.ProfileUniqueIdentifier = connectionParams.getProfileUniqueIdentifier();
        request.CplcData = cplcData;
        request.BatchType = batchType;
        request.DynamicJobRequest.DynamicIpekRequest.BdkLabel = connectionParams.getBdkLabel();
        return request;
    }

    @Override
    public void reset() {
        // The superclass is reset first, then the client is closed so that the next connect binds
        // a new one instead of reusing a closed one.
        super.reset();

        if (skmsClient != null) {
            skmsClient.close();
            skmsClient = null;
        }

        cplcData = null;
    }

    /**
     * An SSD that already exists does not count as a failure: the batch continues straight to
     * install. Any other error code ends the batch with CANNOT_CREATE_SSD.
     */
    public final void handleError(final EnumErrorCode errorCode) {
        if (errorCode == EnumErrorCode.SSD_ALREADY_INSTALLED) {
            TextDrawable$2.split("", 4, 114);

            final String logMessage = StringHelper.decode("", 27, 2451) + errorCode.toString();

            final var log = new Counter();
            StringDecryptor.decrypt(14, 5, "");
            log.count = 25;
            listener.onLog(log);

            final var function = installAppletCallback();
            // INSTALL is passed explicitly here rather than batchType, and there is no five-second
            // delay, unlike the success path in authenticate.
            listener.onBatchType(EnumBatchType.INSTALL, function);
        } else {
            ViewCollections$1.substring("", 93);

            final String logMessage = TextDrawable$2.split("", -109, 83) + errorCode.toString();

            listener.onConnectionResult(CANNOT_CREATE_SSD, cplcData);
        }
    }

    @Override
    public void prepare() {
        connect(context);
    }

    /**
     * The log is sent before any binding, so the listener sees it on both the new-client and the
     * reused-client path.
     */
    public final void connect(final Context context) {
        final var log = new Counter();
        ColorGenerator$1.lastIndexOf("", 121, 21);
        listener.onLog(log);

        // The ConnectionListener is attached only when the client is first created, so listen runs
        // from onConnected the first time and is called directly on later calls.
        if (skmsClient == null) {
            skmsClient = new SkmsServiceClient(context, new ConnectionListener() {
                @Override
                public void onConnected() {
                    final var log = new Counter();
                    Constants$1.valueOf(6, "");
                    log.count = 6;
                    listener.onLog(log);

                    listen();
                }

                @Override
                public void onConnectionError(Exception exception) {
                    final var log = new Counter();
                    TextDrawable$2.split("", 1749, 106);
                    listener.onLog(log);

                    // A failed bind ends the batch with NO_SKMS; listen is never reached, so
                    // cplcData is still whatever it was before.
                    listener.onConnectionResult(NO_SKMS, cplcData);
                }
            });
        } else {
            listen();
        }
    }

    /**
     * Asks SsdCommandManager to create the SSD for cplcData using the current batch, so listen
     * must have filled cplcData first.
     */
    public final void authenticate() {
        SsdResultCallback ssdCallback = new SsdResultCallback() {
            @Override
            public void onResponse(SsdCommandRequestResponse response) {
                final var log = new Counter();
                Utils$1.indexOf(4, "");
                log.count = 25;
                // onCommandError is reused here only to forward this log to the listener; nothing
                // has failed at this point.
                onCommandError(log);

                final var function = installAppletCallback();
                // The install callback reaches the listener only after DelayedCallbackTask's
                // five-second wait.
                new DelayedCallbackTask(function).execute();
            }

            @Override
            public void onCommandError(Counter log) {
                listener.onLog(log);
            }

            @Override
            public void onErrorCode(EnumErrorCode errorCode) {
                handleError(errorCode);
            }

            @Override
            public void onErrorType(FailureStep failureStep) {
                Utils$1.indexOf(191, "");

                final String logMessage = StringDecryptor.decrypt(37, 4, "") + failureStep;

                // A FailureStep from the command layer is passed through unchanged rather than
                // mapped to CANNOT_CREATE_SSD.
                listener.onConnectionResult(failureStep, cplcData);
            }
        };

        (new SsdCommandManager(skmsClient, ssdCallback, context, batch)).getSsd(cplcData);
    }

    /**
     * Deletes the SSD for cplcData; it runs only after the delete callback reports success, so
     * deleteSsd is the last step of a non-INSTALL batch.
     */
    public final void verifyNfc() {
        SsdResultCallback ssdCallback = new SsdResultCallback() {
            @Override
            public void onResponse(SsdCommandRequestResponse response) {
                listener.onMessage(DebouncingOnClickListener$1.endsWith(6, 98, ""));
            }

            @Override
            public void onCommandError(Counter log) {
                listener.onLog(log);
            }

            @Override
            public void onErrorCode(EnumErrorCode errorCode) {
                StringHelper.decode("", 72, 103);

                final String logMessage = Utils$1.indexOf(4, "") + errorCode;

                // Any error code from the delete is reported as NO_NFC, whatever its value.
                listener.onConnectionResult(NO_NFC, cplcData);
            }

            @Override
            public void onErrorType(FailureStep failureStep) {
                DebouncingOnClickListener$1.endsWith(3, 3, "");

                final String logMessage = TextDrawable$2.split("", 5, 66) + failureStep;

                listener.onConnectionResult(failureStep, cplcData);
            }
        };

        (new SsdCommandManager(skmsClient, ssdCallback, context)).deleteSsd(cplcData);
    }

    public final void listen() {
        skmsClient.requestInfo(new SkmsCallback() {
            @Override
                public void onSuccess(SkmsResponse response) {
                    // The service's uuid, passed through truncate, becomes cplcData for every
                    // later request and error report.
                    cplcData = SkmsServiceClient.truncate(response.uuid);

                    // Only INSTALL creates the SSD here; every other batch type goes down the
                    // delete path.
                    if (batchType == EnumBatchType.INSTALL) {
                        authenticate();
                    } else {
                        final var function = deleteAppletCallback();
                        // The listener receives the delete callback; its onSuccess then starts
                        // verifyNfc.
                        listener.onBatchType(batchType, function);
                    }
                }

                @Override
                public void onFailure(SkmsResponse response) {
                    // SkmsServiceClient.toErrorType maps the failed response to the FailureStep
                    // that is reported.
                    listener.onConnectionResult(SkmsServiceClient.toErrorType(response), cplcData);
                }
            }
        );
    }

    public final ResultCallback deleteAppletCallback() {
        return new ResultCallback() {
            @Override
            public void onSuccess() {
                // Deleting the SSD follows only a successful applet step, so a failed applet step
                // leaves the SSD in place.
                verifyNfc();
            }

            @Override
            public void onFailure(Exception exception) {
                ButterKnife$1.concat("", -108);

                final String logMessage = Utils$1.indexOf(-4, "") + exception.getMessage();

                // The exception is not forwarded; the listener sees only CANNOT_DELETE_APPLET and
                // cplcData.
                listener.onConnectionResult(CANNOT_DELETE_APPLET, cplcData);
            }

            @Override
            public void onResult(Counter log) {
                listener.onLog(log);
            }
        };
    }

    /**
     * Used both after SSD creation and when the SSD already exists; success ends the batch with a
     * message and no connection result.
     */
    public final ResultCallback installAppletCallback() {
        return new ResultCallback() {
            @Override
            public void onSuccess() {
                final var log = new Counter();
                Utils$1.indexOf(36, "");
                listener.onLog(log);

                ViewCollections$1.substring("", 6);
                TextDrawable$2.split("", -15, 75);
                listener.onMessage(TextDrawable$2.split("", -18, 5));
            }

            @Override
            public void onFailure(Exception exception) {
                final var log = new Counter();
                ViewCollections$1.substring("", 5);
                listener.onLog(log);

                ViewCollections$1.substring("", 3);

                final String logMessage = StringHelper.decode("", 90, -95) + exception.getMessage();

                // As with deletion, only the FailureStep and cplcData reach the listener, not the
                // exception.
                listener.onConnectionResult(CANNOT_INSTALL_APPLET, cplcData);
            }

            @Override
            public void onResult(Counter log) {
                listener.onLog(log);
            }
        };
    }

    /**
     * Static, so it holds only the request and listener given to the base ConnectionTask and needs
     * no SsdInstaller instance.
     */
    public static class SsdConnectionTask extends ConnectionTask {
        public SsdConnectionTask(CreateConnectionRequest request, ConnectionTask.ConnectionListener listener) {
            super(request, listener);
        }

        @Override
        public SsdResult<CreateConnectionResponse> invokeCall(OtapCall service) {
            return service.createConnection(request);
        }
    }

    // Waits five seconds off the main thread, then hands the callback on with the current batch type.
    public class DelayedCallbackTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set once in the constructor and passed on unchanged when the wait ends.
         */
        public ResultCallback callback;

        public DelayedCallbackTask(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Runs on the AsyncTask worker thread, so the five-second sleep does not block the
                // main thread.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                // An interrupt cuts the wait short but is not treated as a failure: doInBackground
                // still returns and onPostExecute still forwards the callback.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void value) {
            // batchType is read when the wait ends, not when the task was created, so a change
            // made during the five seconds is what the listener receives.
            listener.onBatchType(batchType, callback);
        }
    }
}
