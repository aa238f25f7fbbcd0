/*
 * Talks to a bound service over Messenger. Once connected it registers its reply messenger, and
 * install or delete then sends a job message carrying the job id and attempt. Replies come back on
 * the main thread to ReplyHandler, which forwards progress to the stored callback and, on success
 * or failure, unbinds before reporting. Only the most recent callback receives replies, because
 * each send replaces it.
 */
package app.provision.job.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import app.common.util.crypto.StringDecryptor;
import app.device.Counter;
import app.provision.job.ResultCallback;

import butterknife.ButterKnife$1;

import java.util.UUID;

/**
 * Client of {@link com.mirelor.narwhal.provisioning.jobs.JobService}: registers its messenger,
 * sends the install or delete job and reports the service's answers to the job callback.
 */
public final class JobServiceClient extends ServiceBinder {
    // 1 = install, 2 = delete, 3 = register the client messenger
    public static final int MSG_INSTALL = 1;
    public static final int MSG_DELETE = 2;
    public static final int MSG_REGISTER = 3;
    // Answers: 1 = job done, 2 = job failed, 3 = progress in percent
    public static final int REPLY_SUCCESS = 1;
    public static final int REPLY_FAILURE = 2;
    public static final int REPLY_PROGRESS = 3;

    /**
     * Handed to the service in the registration message so the service can send its replies to
     * ReplyHandler.
     */
    public final Messenger replyMessenger = new Messenger(new ReplyHandler());
    public ResultCallback jobCallback;

    public JobServiceClient(Context context) {
        super(context);
    }

    @Override
    public void onConnected() {
        // Sent on each connection so the service has the reply messenger.
        Message register = Message.obtain(null, MSG_REGISTER);
        register.replyTo = replyMessenger;
        send(register);
    }

    @Override
    public void onDisconnected() {
    }

    public void install(UUID jobId, int attempt, ResultCallback callback) {
        sendJob(MSG_INSTALL, jobId, attempt, callback);
    }

    public void delete(UUID jobId, int attempt, ResultCallback callback) {
        sendJob(MSG_DELETE, jobId, attempt, callback);
    }

    public final void sendJob(int what, UUID jobId, int attempt, ResultCallback callback) {
        // The callback is stored before the message is sent so that a reply handled right after
        // sending can find it; a null jobId fails at toString before anything is sent.
        this.jobCallback = callback;
        Bundle extras = new Bundle();
        extras.putString(StringDecryptor.decrypt(5, 117, ""), jobId.toString());
        extras.putInt(ButterKnife$1.concat("", 3), attempt);
        Message job = Message.obtain(null, what);
        job.setData(extras);
        send(job);
    }

    /**
     * The bound check makes repeated calls a no-op.
     */
    public final void unbind() {
        if (bound) {
            bound = false;
            context.unbindService(connection);
        }
    }

    public class ReplyHandler extends Handler {
        public ReplyHandler() {
            // The main looper is used, so every callback method runs on the UI thread.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message message) {
            // With no callback yet, messages go to Handler's default handling, which ignores them.
            if (jobCallback == null) {
                super.handleMessage(message);
                return;
            }
            switch (message.what) {
                case REPLY_SUCCESS:
                    // Success and failure end the binding before the callback runs; progress
                    // replies leave it bound.
                    unbind();
                    jobCallback.onSuccess();
                    break;
                case REPLY_FAILURE:
                    unbind();
                    // The exception message is the reply code, that is "2".
                    jobCallback.onFailure(new Exception(String.valueOf(message.what)));
                    break;
                case REPLY_PROGRESS:
                    Counter counter = new Counter();
                    counter.count = message.arg1;
                    jobCallback.onResult(counter);
                    break;
                default:
                    super.handleMessage(message);
                    break;
            }
        }
    }
}
