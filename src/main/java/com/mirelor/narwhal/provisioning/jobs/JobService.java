/*
 * Runs server-driven card provisioning as a foreground service that clients drive through
 * Messenger messages. A client first registers its reply messenger (what=3), then sends install
 * (1) or delete (2) with a bundle holding the connection id and schedule id. The service holds a
 * partial wake lock and starts a TransferTask. The task initializes CardCore with the session key,
 * then repeatedly fetches command batches from the transfer API. It runs each command's data
 * through CardCore.process and returns the responses with the next request, until the server's
 * batch status leaves IN_PROGRESS. Progress goes back to the client as what=3 messages, success as
 * what=1, failure as what=2, and then the service stops itself.
 */
package com.mirelor.narwhal.provisioning.jobs;

import androidx.core.app.NotificationCompat;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.RemoteException;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.common.util.StringHelper;
import app.common.util.crypto.StringDecryptor;
import app.device.Counter;
import app.device.DeviceConfig;
import app.device.DeviceInfo;
import app.device.NotificationSetup;
import app.welvevio.api.ApiServices;
import app.welvevio.api.SsdResult;
import app.welvevio.api.TransferCall;
import app.provision.job.JobCallback;
import app.provision.job.ResultCallback;
import nfc.reader.CardCore;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.narwhal.NarwhalFactory;
import com.mirelor.narwhal.otapServer.contracts.JobCommand;
import com.mirelor.narwhal.otapServer.contracts.JobTransferRequest;
import com.mirelor.narwhal.otapServer.contracts.JobTransferResponse;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumBatchType;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumScheduleBatchStatus;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumTransferCommand;
import com.mirelor.narwhal.transaction.CardPaymentService;

import java.util.ArrayList;
import java.util.UUID;

public final class JobService extends Service {
    /**
     * Clients reach the service only through this messenger: onBind hands out its binder, and
     * every incoming Message is routed to IncomingHandler.
     */
    public final Messenger messenger = new Messenger(new IncomingHandler());

    /**
     * Set only when a what=3 message arrives; sendMessage sends through it directly, so that
     * registration has to come before any install or delete request.
     */
    public Messenger clientMessenger;

    /**
     * Filled by readExtras from each install or delete message and sent in every transfer request.
     */
    public UUID connectionId;
    /**
     * Read when a TransferTask is constructed to build its transfer client, so readExtras must run
     * before startJob.
     */
    public int scheduleId;
    public PowerManager.WakeLock wakeLock;
    /**
     * Counts consecutive failed fetches; the transfer loop resets it on any successful response
     * and before each transfer starts.
     */
    public int retryCount = 0;
    public EnumBatchType batchType = EnumBatchType.INSTALL;
    /**
     * When true, initialize skips CardCore setup; closeSession puts it back to false.
     */
    public boolean sessionActive = false;
    /**
     * Built in onStartCommand; supplies the card key for initialize and the job callback read by
     * each TransferTask.
     */
    public DeviceConfig session;

    public JobService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        StringHelper.decode("", 20, 235);
        TextDrawable$2.split("", 31, 52);
        Intent notificationIntent = new Intent(this, CardPaymentService.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        // Channels are created before the builder so the channel id it names exists when the
        // notification is posted.
        NotificationSetup.createChannels(this);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, ButterKnife$1.concat("", 165))
                .setContentTitle(BuildConfig$1.equals(4, 91, ""))
                .setContentText((CharSequence) StringHelper.decode("", 100, 37))
                .setSmallIcon(getApplicationContext().getApplicationInfo().icon)
                .setContentIntent(pendingIntent);


        // Keeps the service in the foreground for its lifetime, so a long transfer is not cut
        // short by background limits.
        startForeground(1994, notification.build());

        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int retVal =super.onStartCommand(intent, flags, startId);
        // A null intent means the system restarted the service, so the existing session is kept as
        // it is.
        if (intent == null)
            return retVal;
        NarwhalFactory narwhalFactory = intent.getParcelableExtra(ButterKnife$1.concat("", 4));
        // The factory, passed as a parcelable extra, produces the session that later tasks depend
        // on.
        session = narwhalFactory.create(getApplicationContext());

        return retVal;
    }

    /**
     * Called by the background task after every transfer attempt, whether it succeeded or failed.
     */
    public final void closeSession() {
        CardCore.shutdown();
        sessionActive = false;
    }

    public final void sendProgress(int percent) {
        // Outbound what=3 carries progress in arg1; the inbound what=3 in IncomingHandler means
        // client registration instead.
        Message transfer = new Message();
        transfer.what = 3;
        transfer.arg1 = percent;

        sendMessage(transfer);
    }

    public final void readExtras(Bundle extras) {
        // UUID.fromString throws IllegalArgumentException if the bundle's text is not a
        // well-formed UUID.
        connectionId = UUID.fromString(extras.getString(StringDecryptor.decrypt(5, 117, "")));
        scheduleId = extras.getInt(ButterKnife$1.concat("", 3));
    }

    /**
     * Reports synchronously on the calling thread: onFailure only when CardCore returns INIT_FAIL,
     * otherwise onSuccess.
     */
    public final void initialize(final ResultCallback callback) {

        if (!sessionActive) {
            CardCore.InitStatus status = CardCore.initialize(false, session.getKey());
            if (status == CardCore.InitStatus.INIT_FAIL) {
                callback.onFailure(new Exception(ButterKnife$1.concat("", 559)));
                return;
            }
        }
        callback.onSuccess();
    }

    /**
     * Returns false when the client's messenger throws RemoteException, for example because its
     * process has died, and true otherwise.
     */
    public final boolean sendMessage(Message message) {
        try {
            clientMessenger.send(message);
        } catch (RemoteException e) {
            ButterKnife$1.concat("", 495);
            String error = StringDecryptor.decrypt(39, -99, "") + message.what;
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public final byte[] transformApdu(byte[] sapdu) {
        byte[] output;
        Utils$1.indexOf(53, "");
        String input = StringDecryptor.decrypt(57, 441, "") + DeviceInfo.toHex(sapdu);

        // The command bytes go to the card core, and its response bytes are returned unchanged to
        // become the command's new data.
        output = CardCore.process(sapdu);
        DebouncingOnClickListener$1.endsWith(11, 1, "");
        String result = StringDecryptor.decrypt(37, 423, "") + DeviceInfo.toHex(output);
        return output;
    }

    public final void sendInstallMessage() {
        Message install = new Message();
        install.what = 1;
        sendMessage(install);
    }

    public final void sendDeleteMessage() {
        Message delete = new Message();
        delete.what = 2;
        sendMessage(delete);
    }

    public final void releaseWakeLock() {
        ColorGenerator$1.lastIndexOf("", 57, 31);
        TextDrawable$2.split("", -8, 91);
        // Releases only a held lock, so stopJob can run more than once without release throwing.
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
    }

    public final void acquireWakeLock() {
        TextDrawable$2.split("", 69, 1);
        StringHelper.decode("", 34, 5);
        PowerManager pm = (PowerManager) getSystemService(BuildConfig$1.equals(1517, 36, ""));
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, StringDecryptor.decrypt(13, 1935, ""));
        // Acquired without a timeout, so the lock stays held until stopJob releases it.
        wakeLock.acquire();
    }

    public final void startJob() {
        // The lock is taken before the task starts so the CPU stays awake for the whole transfer.
        acquireWakeLock();
        startTransferTask();
    }

    public final void startTransferTask() {
        // These callbacks run on the task's worker thread: success reports install (1) and failure
        // reports delete (2), and either way the job stops.
        TransferTask task = new TransferTask(new ResultCallback() {
            @Override
            public void onResult(Counter counter) {
            }

            @Override
            public void onSuccess() {
                sendInstallMessage();
                stopJob();
            }
            @Override
            public void onFailure(Exception e) {
                sendDeleteMessage();
                stopJob();
            }
        });
        task.execute();
    }

    public final void stopJob() {
        releaseWakeLock();
        // Stops the service after the transfer ends or when the client sends what=4.
        stopSelf();
    }

    public class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            // 1 = install, 2 = delete, 3 = register the client messenger, 4 = stop
            switch (message.what){
                case 1:
                    DebouncingOnClickListener$1.endsWith(-35, 74, "");
                    ColorGenerator$1.lastIndexOf("", 1647, 106);
                    batchType = EnumBatchType.INSTALL;
                    // The message's data bundle must carry the connection id and schedule id
                    // before the job starts.
                    readExtras(message.getData());
                    startJob();
                    break;

                case 2:
                    Constants$1.valueOf(4, "");
                    ViewCollections$1.substring("", 2021);
                    batchType = EnumBatchType.DELETE;
                    readExtras(message.getData());
                    startJob();
                    break;
                case 3:
                    TextDrawable$2.split("", 26, 103);
                    BuildConfig$1.equals(65, 121, "");
                    // The sender's replyTo becomes the target for all later progress and result
                    // messages.
                    clientMessenger = message.replyTo;
                    break;
                case 4:
                    stopJob();
                    break;
                default:
                    super.handleMessage(message);
                    break;
            }
        }
    }

    /**
     * Its field initializers read scheduleId and session at construction, so both must already be
     * set.
     */
    public class TransferTask extends AsyncTask<Void, Void, Void> {

        public ResultCallback callback;

        public EnumScheduleBatchStatus batchStatus = EnumScheduleBatchStatus.IN_PROGRESS;
        public EnumTransferCommand transferCommand = EnumTransferCommand.NEXT_JOB;
        /**
         * Holds the card responses to the previous batch, sent as RapduList in the next request;
         * it is null on the first request.
         */
        public ArrayList<JobCommand> commands;
        public TransferCall transferClient = ApiServices.transferCall(DeviceConfig.getBaseUrl(), scheduleId);
        public JobCallback progressListener = session.getJobCallback();
        public int totalApdus = 0;
        public int processedCount = 0;

        public TransferTask(ResultCallback callback) {
            this.callback = callback;
        }

        /**
         * Copies everything except CommandData, which transfer replaces with the card's response.
         */
        public final JobCommand copyCommand(JobCommand command) {
            JobCommand newCommand = new JobCommand();
            newCommand.JobId = command.JobId;
            newCommand.CommandName = command.CommandName;
            newCommand.Modifier = command.Modifier;
            newCommand.Sequence = command.Sequence;

            return newCommand;
        }

        public final JobTransferRequest buildRequest() {
            JobTransferRequest request = new JobTransferRequest();
            request.ConnectionId = connectionId;
            // Every request uses sequence 0; the batch is identified by connection id and command.
            request.ApduSequence = 0;
            request.RapduList = commands;
            request.Command = transferCommand;

            return request;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Everything below runs synchronously inside doInBackground; closeSession follows
            // transfer whatever its outcome.
            initialize(new ResultCallback() {
                @Override
                public void onResult(Counter counter) {
                    callback.onResult(counter);
                }

                @Override
                public void onSuccess() {
                    retryCount = 0;
                    transfer(callback);
                    closeSession();
                }

                @Override
                public void onFailure(Exception e) {
                    closeSession();
                    callback.onFailure(e);
                }

            });
            return null;
        }

        public final void setTotals(int jobs, int apdus) {
            // Only the first response with a nonzero total sets the totals; for example, 2 jobs
            // and 10 APDUs give 2*3+10 = 16.
            if (totalApdus != 0)
                return;
            totalApdus = (jobs * 3) + apdus;
            processedCount = 0;
        }

        public final void transfer(ResultCallback callback) {
            if (progressListener != null)
                progressListener.onStarted();

            // Each pass sends the previous responses and receives the next batch; the server's
            // BatchState decides when the loop ends.
            while (batchStatus == EnumScheduleBatchStatus.IN_PROGRESS) {
                SsdResult<JobTransferResponse> result = transferClient.fetchJobCommand(buildRequest());
                if (result.isSuccess() && result.body != null) {
                    ArrayList<JobCommand> input = result.body.JobCommandList;

                    setTotals(result.body.TotalNumberOfJobs, result.body.TotalNumberOfApdu);

                    // A fresh list each round means only this batch's responses are sent next, and
                    // an empty batch sends none.
                    commands = new ArrayList<>();
                    if (input != null && input.size() > 0) {
                        if (progressListener != null) {
                            progressListener.onCommands(input);
                        }
                        for (JobCommand command : input) {
                            JobCommand newCommand = copyCommand(command);
                            newCommand.CommandData = transformApdu(command.CommandData);
                            commands.add(newCommand);
                            reportProgress();
                        }
                    }
                    batchStatus = result.body.BatchState;
                    transferCommand = EnumTransferCommand.NEXT_JOB;
                    retryCount = 0;
                } else {
                    // Retries immediately: failures one to five raise retryCount to 5, and the
                    // sixth consecutive failure sets ERROR, ending the loop.
                    if (retryCount < 5)
                        retryCount++;
                    else {
                        batchStatus = EnumScheduleBatchStatus.ERROR;
                    }
                }
            }

            // Only COMPLETED counts as success; ERROR and any other status the server returns go
            // to onFailure.
            switch (batchStatus) {
                case COMPLETED:
                    if (progressListener != null)
                        progressListener.onFinished();
                    closeConnection();
                    callback.onSuccess();
                    break;
                default:
                    if (progressListener != null)
                        progressListener.onError();
                    callback.onFailure(new Exception(ButterKnife$1.concat("", 31)));
                    break;
            }
        }

        /**
         * Sends one last request with an empty list and CLOSE_CONNECTION; its result is ignored.
         */
        public final void closeConnection() {
            commands = new ArrayList<>();
            transferCommand = EnumTransferCommand.CLOSE_CONNECTION;
            transferClient.fetchJobCommand(buildRequest());
        }

        public final void reportProgress() {
            int percent;
            ViewCollections$1.substring("", 34);
            String str = ButterKnife$1.concat("", 11) + processedCount + Utils$1.indexOf(495, "") + totalApdus;
            processedCount++;
            // Progress runs from 25 to 100 percent over the expected command count
            percent = (processedCount * 75) / totalApdus;
           sendProgress(25 + percent);
        }

    }

}
