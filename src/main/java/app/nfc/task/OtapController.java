package app.nfc.task;

import android.content.Context;
import android.os.AsyncTask;

import app.device.Counter;
import app.device.DeviceConfig;
import app.device.ErrorCodes;
import app.provision.job.JobStateStore;
import app.provision.job.ResultCallback;
import app.provision.job.service.JobServiceClient;
import app.util.StringDecryptor;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.mirelor.narwhal.otapServer.contracts.CreateConnectionRequest;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumBatchType;

import java.util.UUID;

/**
 * Drives the over-the-air provisioning flow: NFC check, connection creation,
 * resuming a stored job and running install or resume jobs through the job service.
 */
public final class OtapController {
    public final BatchController api;
    public ConnectionParams device;
    public ErrorCodes listener;
    public Context context;
    public JobStateStore jobState;
    
    
    /**
     * Creates the controller and registers its listener on the batch controller.
     * 
     * @param api   Batch controller used to connect and start batches
     */
    public OtapController(BatchController api) {
        this.api = api;
        this.api.setListener(new BatchController.BatchListener() {
            @Override
            public void onConnectionResult(ErrorCodes.FailureStep error, String message) {
                failAndReset(error, message);
            }

            @Override
            public void onLog(Counter counter) {
                notifyResult(counter);
            }

            @Override
            public void onBatchType(EnumBatchType type, ResultCallback callback) {
                resumeOrStart(type, callback);
            }

            @Override
            public void onMessage(String message) {
                abort(message);
            }
        });
    }

    /**
     * Starts the process by running the NFC check task; when the check is skipped
     * an install batch is started.
     * 
     * @param ctx       Context used for the tasks and the job state store
     * @param device    Connection parameters of the device
     * @param batch     Settings callback handed to the batch controller
     * @param listener  Receives failures, log counters and messages
     */
    public void start(final Context ctx, final ConnectionParams device, DeviceConfig.SettingsCallback batch, ErrorCodes listener) {
        api.setContext(ctx);
        api.setBatch(batch);
        
        this.device = device;
        this.listener = listener;
        this.context = ctx;
        this.jobState = new JobStateStore(context);
        NfcCheckTask.CheckListener nfcListener = new NfcCheckTask.CheckListener() {
            @Override
            public void onSkipped() {
                final Counter counter = new Counter();
                DebouncingOnClickListener$1.endsWith(299, 1, "");
                counter.count = 4 + 1;
                onLog(counter);
                api.start(context, EnumBatchType.INSTALL);
            }

            @Override
            public void onResult(ErrorCodes.FailureStep error) {
                OtapController.this.listener.onFailure(error, null);
            }

            @Override
            public void onLog(Counter counter) {
                notifyResult(counter);
            }
        };
        NfcCheckTask task = new NfcCheckTask(ctx, nfcListener);
        task.execute();
    }

    /**
     * Clears the parameters set by {@link #start} and resets the batch controller.
     */
    public final void onStarted() {
        this.listener = null;
        this.context = null;
        this.device = null;
        this.api.reset();
        this.jobState = null;
    }

    /**
     * Forwards a log counter to the listener, if one is set.
     * 
     * @param info  Counter to forward
     */
    public void notifyResult(Counter info) {
        if (this.listener != null) {
            this.listener.onLog(info);
        }
    }

    /**
     * Reports a failure to the listener, if one is set, and resets the controller.
     * 
     * @param error     The step that failed
     * @param message   Details of the failure
     */
    public final void failAndReset(ErrorCodes.FailureStep error, String message) {
        if (listener != null) {
            listener.onFailure(error, message);
        }
        onStarted();
    }

    /**
     * Reports a message to the listener, if one is set, clears the stored job and resets the controller.
     * 
     * @param message   The message to report
     */
    public final void abort(String message) {
        if (listener != null) {
            listener.onMessage(message);
        }
        jobState.clear();
        onStarted();
    }

    /**
     * Creates a connection with the server, stores the returned job and runs it.
     * 
     * @param type      The type of batch to run
     * @param callback  Receives the result of the job or the connection error
     */
    public final void createConnectionAndRun(EnumBatchType type, ResultCallback callback) {
        CreateConnectionRequest connection = api.buildRequest(device);
        ConnectionTask task = api.startConnection(connection, new ConnectionTask.ConnectionListener() {
            @Override
            public void onConnected(UUID jobId, int jobAttempt) {
                jobState.save(jobId, jobAttempt);
                runJob(type, jobId, jobAttempt, callback);
            }

            @Override
            public void onError(Exception e) {
                callback.onFailure(e);
            }
        });
        task.execute();
    }

    /**
     * Runs the given job in an {@link ExecuteJobTask}.
     * 
     * @param type      The type of batch to run
     * @param callback  Receives the result of the job
     */
    public final void runJob(EnumBatchType type, UUID jobId, int jobAttempt, ResultCallback callback) {
        ExecuteJobTask task = new ExecuteJobTask(type, jobId, jobAttempt, callback);
        task.execute();
    }

    /**
     * Creates a new connection directly when no job is stored; otherwise the stored job
     * is resumed first, then cleared, and a new connection is created.
     * 
     * @param type      The type of batch to run
     * @param callback  Receives the result of the job
     */
    public final void resumeOrStart(EnumBatchType type, ResultCallback callback) {
        final UUID jobId = jobState.getJobId();
        int attempt = jobState.getAttempt();
        if (jobId != null || attempt != 0) {
            ResumeTask resume = new ResumeTask(jobState.getJobId(), jobState.getAttempt(), new ResultCallback() {
                @Override
                public void onSuccess() {
                    jobState.clear();
                    createConnectionAndRun(type, callback);
                }

                @Override
                public void onResult(Counter info) {

                }

                @Override
                public void onFailure(Exception e) {
                    jobState.clear();
                    createConnectionAndRun(type, callback);
                }
            });
            resume.execute();
        } else {
            createConnectionAndRun(type, callback);
        }
    }

    /**
     * Binds the job service and, once connected, runs the install job for
     * {@link EnumBatchType#INSTALL} or the resume job for other batch types.
     */
    public class ExecuteJobTask extends AsyncTask<Void,Void,Void> {
        public final EnumBatchType type;
        public final UUID jobId;
        public final int attempt;
        public final ResultCallback callback;

        /**
         * @param type      The type of batch to run
         * @param jobId     The ID of the job
         * @param attempt   The attempt number of the job
         * @param callback  Receives the result of the job
         */
        public ExecuteJobTask(EnumBatchType type, UUID jobId, int attempt, ResultCallback callback) {
            super();
            this.type = type;
            this.jobId = jobId;
            this.attempt = attempt;
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... unused) {
            final JobServiceClient client = new JobServiceClient(context);
            ResultCallback action = new ResultCallback() {
                @Override
                public void onSuccess() {
                    final Counter counter = new Counter();
                    String message = TextDrawable$2.split("", 113, 116) + type;
                    onResult(counter);
                    if (type == EnumBatchType.INSTALL) {
                        client.install(jobId, attempt, callback);
                    } else {
                        client.delete(jobId, attempt, callback);
                    }
                }
                @Override
                public void onResult(Counter info) {
                    notifyResult(info);
                }
                @Override
                public void onFailure(Exception e) {
                    final Counter counter = new Counter();
                    ButterKnife$1.concat("", 1323);
                    onResult(counter);
                    StringDecryptor.decrypt(54, 28, "");
                    String message = ViewCollections$1.substring("", 53) + e.getMessage();
                    callback.onFailure(e);
                }
            };
            client.bind(action);
            return null;
        }
    }
}
