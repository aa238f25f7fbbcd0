/*
 * Runs a bound Android service that drives an NFC card reader through CardCore and talks to one
 * client over Messenger messages. Client requests arrive in IncomingHandler, which dispatches on
 * the message code to initialization, card info, decryption, transaction start, tag reading or
 * termination. CardCore reports back through the CardCallback installed in initReader. Every reply
 * goes through sendMessage to the replyMessenger saved from the code-100 message. The flags
 * initialized, initializing, transactionInProgress, unbound and running are shared between the
 * handler, the reader callbacks and the background AsyncTasks that delay shutdown after unbind or
 * retry initialization. narwhal is set only in onStartCommand and is dereferenced by initReader,
 * so the service must be started before the client requests initialization.
 */
package com.mirelor.narwhal.transaction;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.nfc.Tag;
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

import nfc.reader.CardCore;
import nfc.reader.CardCore.InitStatus;
import nfc.reader.CardCore.TransactionMode;
import nfc.reader.CardResponse;
import app.errors.AppException;
import app.errors.CardCallback;
import app.errors.CardCallback.CardError;
import app.errors.CardCallback.CardStatus;
import app.device.DeviceConfig;
import app.device.NotificationSetup;
import app.payment.device.client.TransactionEnums;
import app.provision.job.JobCallback;
import lib.text.codec.StringCodec;
import lib.text.codec.shift.ShiftCodec;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.narwhal.NarwhalFactory;

import java.math.BigDecimal;

public final class CardPaymentService extends Service {
    /**
     * Created in onStartCommand from the factory extra; initReader takes the reader config and the
     * optional job callback from it.
     */
    public DeviceConfig narwhal;
    /**
     * Set only by a code-100 message; sendMessage sends through it whenever unbound is false.
     */
    public Messenger replyMessenger = null;
    /**
     * onBind returns this messenger's binder, so every client message is handled by
     * IncomingHandler on the main thread.
     */
    public final Messenger messenger = new Messenger(new IncomingHandler());
    /**
     * Set to true only when initialization reports INIT_SE_BEE_OK; cleared by resetReader and by
     * waitWhileUnbound before it reinitializes.
     */
    public boolean initialized = false;
    /**
     * True from the CardCore.init call until onInitState runs, for any status.
     */
    public boolean initializing = false;
    /**
     * Set only after CardCore.startTransaction returns without throwing; cleared by a result, by a
     * successful terminate or by resetReader.
     */
    public boolean transactionInProgress = false;
    /**
     * retryInit schedules another attempt while this is 0, 1 or 2; INIT_SE_BEE_OK sets it back to
     * 0.
     */
    public int retryCount = 0;
    /**
     * Static and volatile because the background wait loops read it from pool threads.
     * onStartCommand sets it and onUnbind clears it, so polling it tells those loops whether the
     * service was started again.
     */
    public static volatile boolean running;
    public PowerManager.WakeLock wakeLock;
    /**
     * Set by an ERROR_CLEANINGUP callback so that the next onUnbind stops the service at once,
     * skipping the waits.
     */
    public boolean cleaningUp = false;
    /**
     * Read from the start intent; when neither a transaction nor an initialization is pending, it
     * makes onUnbind stop after a delay instead of resetting at once.
     */
    public boolean keepAlive = false;

    /**
     * True from onUnbind until a wait task ends. While set, sendMessage drops replies and
     * initOnBind defers initialization.
     */
    public boolean unbound = false;
    public static boolean isRunning() {
    	return running;
    }
    @SuppressLint("HandlerLeak")
	public class IncomingHandler extends Handler {

    	@Override
        public void handleMessage(Message msg) {
            // Incoming codes are 100 bind/init, 3 card info, 4 decrypt, 1 start transaction, 5
            // read tag and 2 terminate; any other code falls through to Handler's default
            // handling.
            switch (msg.what) {
                case 100:
                    ShiftCodec.decode(105, 1075, "");
                    ColorGenerator$1.lastIndexOf("", 215, 66);
                    // The reply channel is stored before initialization starts, because the init
                    // status and all later events are sent through it.
                    replyMessenger = msg.replyTo;
                    initOnBind();
                    break;
                case 3:
            		sendCardInfo();
                	break;
                case 4:
            		decryptAndReply((msg));
                	break;
                case 1:
                    startTransaction(msg);
                    break;
                case 5:
                	readTag(msg);
                	break;
                case 2:
                	terminate();
                	break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * If CardCore.stop throws, the exception is swallowed and transactionInProgress keeps its old
     * value.
     */
    public final void terminate() {
        Utils$1.indexOf(6, "");
        Constants$1.valueOf(2079, "");
        try {
            CardCore.stop();
            transactionInProgress = false;
        } catch (AppException e) {
            ShiftCodec.decode(76, 65, "");
            DebouncingOnClickListener$1.endsWith(20, 46, "");
        }
    }

    /**
     * Decrypts the byte array from the request bundle with CardCore and replies with code 5
     * carrying the result; a request without a bundle gets no reply.
     */
    public final void decryptAndReply(Message msgIn) {
        Constants$1.valueOf(351, "");
        ViewCollections$1.substring("", 230);
        Bundle data = msgIn.getData();

        if(data != null) {
            byte[] encrypted = data.getByteArray(ViewCollections$1.substring("", 63));
            byte[] decrypted = CardCore.decrypt(encrypted);

            Message msg = Message.obtain(null, 5);
            Bundle bundle = new Bundle();
            bundle.putByteArray(ColorGenerator$1.lastIndexOf("", 4, 89), decrypted);
            msg.setData(bundle);

            sendMessage(msg);
        }

    }

    /**
     * Clears initializing for every status, but marks the reader initialized and resets the retry
     * count only for INIT_SE_BEE_OK. INIT_SE_OK therefore leaves initialized false, so the next
     * initReader calls CardCore.init again. The encoded status is always forwarded to the client
     * as code 2.
     */
    public final void onInitState(InitStatus status) {
        initializing = false;
        switch (status) {
            case NOT_INITIALIZED:
                ColorGenerator$1.lastIndexOf("", 3135, 91);
                Constants$1.valueOf(5, "");
                break;
            case INIT_SE_OK:
                ShiftCodec.decode(86, 3, "");
                TextDrawable$2.split("", 116, 17);
                break;
            case INIT_SE_BEE_OK:
                TextDrawable$2.split("", 5, 12);
                ViewCollections$1.substring("", 73);
                initialized = true;
                retryCount = 0;
                break;
            case INIT_FAIL:
                Utils$1.indexOf(2475, "");
                BuildConfig$1.equals(1045, 24, "");
                break;
            default:
                break;
        }
        Message msg = Message.obtain(null, 2);
        Bundle bundle = new Bundle();
        bundle.putInt(DebouncingOnClickListener$1.endsWith(73, 39, ""), TransactionEnums.encodeInitStatus(status));
        msg.setData(bundle);

        sendMessage(msg);
    }

    /**
     * Sends the result as code 1 before clearing transactionInProgress, so a wait loop polling
     * that flag ends only after the client has been sent the result.
     */
    public final void sendTransactionResult(CardResponse response) {
        ParcelableTransactionResult result = new ParcelableTransactionResult(response);
        BuildConfig$1.equals(43, 18, "");
        String text = Constants$1.valueOf(-15, "") + result.toString();
        Bundle data = new Bundle();
        data.putParcelable(TextDrawable$2.split("", 3111, 122), result);
        Message msg = Message.obtain(null, 1);
        msg.setData(data);

        sendMessage(msg);
        transactionInProgress = false;
    }

    /**
     * Only three errors cause an action: a start error is reported as code 7, ERROR_REDO_INIT
     * schedules a delayed retry, and ERROR_CLEANINGUP arms the immediate stop in onUnbind. Other
     * errors send nothing to the client.
     */
    public final void onError(CardError error) {
        switch (error) {
            case ERROR_STARTING_TRANSACTION:
                sendStartError();
                break;
            case ERROR_REDO_INIT:
                retryInit();
                break;
            case ERROR_CLEANINGUP:
                cleaningUp = true;
                ButterKnife$1.concat("", 2867);
                ButterKnife$1.concat("", 4);
                break;
            case UNKNOWN_HCI_EVENT:
                ShiftCodec.decode(80, -23, "");
                TextDrawable$2.split("", 117, 8);
                break;
            default:
                break;
        }
    }

    /**
     * Forwards each card status change from CardCore as code 3 with the encoded status.
     */
    public final void sendEvent(CardStatus status) {
        Message msg = Message.obtain(null, 3);
        Bundle bundle = new Bundle();
        bundle.putInt(Constants$1.valueOf(151, ""), TransactionEnums.encodeCardStatus(status));
        msg.setData(bundle);

        sendMessage(msg);
    }

    /**
     * Sends the exception message as code 6; getMessage may be null, in which case a null string
     * is put in the bundle.
     */
    public final void sendError(Exception exception) {
        Message msg = Message.obtain(null, 6);
        Bundle bundle = new Bundle();
        bundle.putString(BuildConfig$1.equals(32, 39, ""), exception.getMessage());
        msg.setData(bundle);

        sendMessage(msg);
    }

    /**
     * After a successful reset, reports NOT_INITIALIZED (which also clears initializing) and then
     * clears the two state flags. If reset throws, no flag changes and nothing is sent. When
     * called while unbound, the code-2 report is dropped by sendMessage.
     */
    public final void resetReader() {
        try {
            CardCore.reset();
            onInitState(InitStatus.NOT_INITIALIZED);
            initialized = false;
            transactionInProgress = false;
        } catch (AppException e) {
            ColorGenerator$1.lastIndexOf("", 399, 80);
            ViewCollections$1.substring("", 3);
        }
    }

    /**
     * Outgoing codes are 1 result, 2 init status, 3 card status, 4 card info, 5 decrypted data, 6
     * error and 7 start error. While unbound, messages are discarded, and a RemoteException from a
     * dead client is swallowed.
     */
    public final void sendMessage(Message msg) {
        if(unbound) {
            BuildConfig$1.equals(4, 72, "");
            String text = StringCodec.decode("", 18, -29) + msg.what;
        } else {
            try {
                replyMessenger.send(msg);
            } catch (RemoteException rme) {
                ColorGenerator$1.lastIndexOf("", 621, 99);
                StringCodec.decode("", 100, 3);
            }
        }
    }

    /**
     * Any exception from CardCore.getInfo, not only AppException, is returned to the client as a
     * code-6 error.
     */
    public final void sendCardInfo() {
        ColorGenerator$1.lastIndexOf("", 33, 35);
        ViewCollections$1.substring("", 133);

        try {
            String cardInfo = CardCore.getInfo();
            Message msg = Message.obtain(null, 4);
            Bundle bundle = new Bundle();
            bundle.putString(DebouncingOnClickListener$1.endsWith(1449, 29, ""), cardInfo);
            msg.setData(bundle);

            sendMessage(msg);
        } catch (Exception e) {
            ShiftCodec.decode(59, 4, "");
            TextDrawable$2.split("", 2, 36);
            sendError(e);
        }
    }

    /**
     * The amount must be a decimal string such as "12.50", which becomes a BigDecimal with scale
     * 2. The mode int is mapped to a TransactionMode and passed to CardCore together with the
     * timeout. Only AppException from CardCore turns into a code-7 start error.
     */
    public final void startTransaction(Message msg) {
        Constants$1.valueOf(6, "");
        ColorGenerator$1.lastIndexOf("", -56, 107);

        Bundle data = msg.getData();

        if(data != null) {
            String amountString = data.getString(ColorGenerator$1.lastIndexOf("", 96, 124));
            BigDecimal amount = new BigDecimal(amountString);
            int modeInt = data.getInt(ButterKnife$1.concat("", -40));
            TransactionMode transactionMode = TransactionEnums.decodeTransactionMode(modeInt);
            int timeout = data.getInt(DebouncingOnClickListener$1.endsWith(102, 24, ""));
            try {
                CardCore.startTransaction(amount, transactionMode, timeout);
                transactionInProgress = true;
            } catch (AppException e) {
                ViewCollections$1.substring("", 3);
                ButterKnife$1.concat("", 21);
                sendStartError();
            }
        }
    }

    /**
     * While the service is still unbound, initialization is deferred to a background wait;
     * otherwise it starts at once.
     */
    public final void initOnBind() {
        if(unbound) {
            waitWhileUnbound();
        } else {
            initReader();
        }
    }

    /**
     * Hands the NFC Tag parcelable from the request bundle to CardCore; nothing is sent back from
     * here.
     */
    public final void readTag(Message msgIn) {
        Constants$1.valueOf(35, "");
        BuildConfig$1.equals(191, 33, "");
        Bundle data = msgIn.getData();
        if(data != null) {
            Tag tag = data.getParcelable(TextDrawable$2.split("", 1311, 16));
            CardCore.readTag(tag);
        }
    }

    /**
     * When the reader is already initialized, CardCore.init is skipped and INIT_SE_BEE_OK is
     * reported directly, so the client sees the same success path either way. Each callback below
     * routes a CardCore event to the matching send method.
     */
    public final void initReader() {
        if(!initialized) {
            initializing = true;
            CardCore.init(new CardCallback() {
                @Override
                public void onInitStatus(InitStatus status) {
                    // The job callback is told that work started on either success status, before
                    // the status reaches the client.
                    if(status == InitStatus.INIT_SE_OK || status == InitStatus.INIT_SE_BEE_OK) {
                        JobCallback jobCallBack = narwhal.getJobCallback();
                        if (jobCallBack != null) {
                            jobCallBack.onStarted();
                        }
                    }
                    onInitState(status);
                }

                @Override
                public void onTransactionResult(CardResponse response) {
                    BuildConfig$1.equals(3, 64, "");
                    TextDrawable$2.split("", 6, 109);
                    sendTransactionResult(response);
                }

                @Override
                public void onCardError(CardError error) {
                    ColorGenerator$1.lastIndexOf("", 198, 107);
                    String text = TextDrawable$2.split("", 6, 96) + error.toString();
                    onError(error);
                }

                @Override
                public void onCardStatus(CardStatus status) {
                    ButterKnife$1.concat("", 9);
                    String text = TextDrawable$2.split("", 26, 55) + status.toString();
                    sendEvent(status);
                }
            }, narwhal.getReaderConfig());
        } else {
            onInitState(InitStatus.INIT_SE_BEE_OK);
        }
    }

    /**
     * Clients bind to get a Messenger to this service; they must then send code 100 with replyTo
     * set.
     */
    @Override
    public IBinder onBind(Intent intent) {
        ViewCollections$1.substring("", 1749);
        ViewCollections$1.substring("", 200);
        return messenger.getBinder();
    }

    /**
     * If no PowerManager is available, the screen counts as off, which makes stopAfterDelay skip
     * its grace wait.
     */
    public final boolean isScreenOff() {
        PowerManager powerManager = (PowerManager) getSystemService(ColorGenerator$1.lastIndexOf("", 363, 76));

        if(powerManager != null) {
            return !powerManager.isInteractive();
        }

        return true;
    }

    /**
     * Retries only while the service is started. After a 300 ms pause on a pool thread, it
     * increments the count and calls initOnBind, so that call and CardCore.init run off the main
     * thread.
     */
    @SuppressLint("StaticFieldLeak")
    public final void retryInit() {
        if(running && retryCount <= 2) {
            AsyncTask<Void, Void, Void> retryInitTask = new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... params) {
                    try {
                        Thread.sleep(300L);
                        retryCount++;
                        initOnBind();
                    } catch (InterruptedException e) {
                        Constants$1.valueOf(40, "");
                        ShiftCodec.decode(103, 134, "");
                    }
                    return null;
                }

    };
           retryInitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * The isHeld check avoids releasing a lock that was never acquired or has already timed out
     * after its one-minute limit.
     */
    public final void releaseWakeLock() {
        ShiftCodec.decode(106, 81, "");
        Utils$1.indexOf(18, "");
        if(wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Sends a bare code-7 message with no bundle.
     */
    public final void sendStartError() {
        Message msg = Message.obtain(null, 7);
        sendMessage(msg);
    }

    /**
     * Keeps the CPU running during the shutdown waits started from onUnbind.
     */
    public final void acquireWakeLock() {
        ColorGenerator$1.lastIndexOf("", 1403, 75);
        TextDrawable$2.split("", 493, 109);

        PowerManager powerManager = (PowerManager) getSystemService(DebouncingOnClickListener$1.endsWith(70, 62, ""));
        if(powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ShiftCodec.decode(122, -12, ""));
            // Held for at most one minute
            wakeLock.acquire(60 * 1000L);
        }

    }

    /**
     * Polls unbound 100 times at most (10000 / 100 ms). Then, on the main thread, it forces
     * initialized to false and clears unbound before initReader, so CardCore.init always runs
     * again even if the wait timed out.
     */
    @SuppressLint("StaticFieldLeak")
    public final void waitWhileUnbound() {
        AsyncTask<Void, Void, Void> waitTask = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                Utils$1.indexOf(-92, "");
                BuildConfig$1.equals(2021, 10, "");
                int waitCounter = 0;
                // Poll every 100 ms, for at most 10 seconds
                while(unbound && waitCounter < 10000) {
                    waitCounter += 100;
                    try {
                        ColorGenerator$1.lastIndexOf("", -52, 24);
                        String text = DebouncingOnClickListener$1.endsWith(2457, 122, "") + unbound + Constants$1.valueOf(115, "") + waitCounter;
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        ButterKnife$1.concat("", 44);
                        BuildConfig$1.equals(4, 120, "");
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void o) {
                super.onPostExecute(o);
                initialized = false;
                unbound = false;
                initReader();
            }
        };
        waitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Polls while initialization is still pending and the service has not been started again, for
     * up to 30000 ms, that is 300 polls of 100 ms. Afterwards it hands off to stopAfterDelay.
     */
    @SuppressLint("StaticFieldLeak")
    public final void waitForTransactionEnd() {
        AsyncTask<Void, Void, Void> waitTask = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                ColorGenerator$1.lastIndexOf("", 163, 37);
                DebouncingOnClickListener$1.endsWith(87, 67, "");
                int waitCounter = 0;
                while(initializing && !isRunning() && waitCounter < 30000) {
                    waitCounter += 100;
                    try {
                        Utils$1.indexOf(5, "");
                        String text = ShiftCodec.decode(31, 245, "") + waitCounter;
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        ViewCollections$1.substring("", 4);
                        ViewCollections$1.substring("", 475);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void o) {
                super.onPostExecute(o);
                stopAfterDelay();
            }
        };
        waitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * With the screen on, it waits up to 3000 ms, that is 30 polls, for the service to be started
     * again. If it is still not running, the reader is reset on the pool thread. Then, on the main
     * thread, the service stops itself when it is still not running. In both cases the wake lock
     * is released and unbound is cleared.
     */
    @SuppressLint("StaticFieldLeak")
    public final void stopAfterDelay() {
        AsyncTask<Void, Void, Void> waitTask = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                // While the screen is on, give the service a short time to be started again
                if(!isScreenOff()) {
                    StringCodec.decode("", 65, 20);
                    Utils$1.indexOf(45, "");
                    int waitCounter = 0;
                    while (!isRunning() && waitCounter < 3000) {
                        waitCounter += 100;
                        try {
                            ViewCollections$1.substring("", 14);
                            String text = Utils$1.indexOf(27, "") + waitCounter;
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                            ShiftCodec.decode(67, 80, "");
                            ColorGenerator$1.lastIndexOf("", 1925, 27);
                        }
                    }
                }
                if(!isRunning()) {
                    resetReader();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void o) {
                if(!isRunning()) {
                    releaseWakeLock();
                    ViewCollections$1.substring("", -60);
                    Utils$1.indexOf(18, "");
                    CardPaymentService.this.stopSelf();
                } else {
                    releaseWakeLock();
                }
                // Clearing unbound lets a pending waitWhileUnbound proceed and lets sendMessage
                // deliver again.
                unbound = false;
            }
        };
        waitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Polls transactionInProgress for up to 3000 ms unless the service is started again, then
     * terminates the reader and runs stopAfterDelay. With the screen on, shutdown can therefore
     * take up to 3 s plus another 3 s.
     */
    @SuppressLint("StaticFieldLeak")
    public final void waitForInitEnd() {
        AsyncTask<Void, Void, Void> waitTask = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                Utils$1.indexOf(112, "");
                ViewCollections$1.substring("", 4);
                int waitCounter = 0;
                while(transactionInProgress && !isRunning() && waitCounter < 3000) {
                    waitCounter += 100;
                    try {
                        ButterKnife$1.concat("", 103);
                        String text = TextDrawable$2.split("", 3, 93) + waitCounter;
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        Utils$1.indexOf(-77, "");
                        StringCodec.decode("", 45, 4);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void o) {
                terminate();
                stopAfterDelay();
            }
        };
        waitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Promotes the service to the foreground with notification id 1994 so that it can keep running
     * while the reader works.
     */
    @Override
    public void onCreate() {
        TextDrawable$2.split("", 65, 79);
        ColorGenerator$1.lastIndexOf("", 1995, 42);

        Intent notificationIntent = new Intent(this, CardPaymentService.class);

        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        // Channels are created first because the builder below refers to one of them by id.
        NotificationSetup.createChannels(this);

        androidx.core.app.NotificationCompat.Builder notificationBuilder = new androidx.core.app.NotificationCompat.Builder(this, StringCodec.decode("", 106, -77));

        notificationBuilder.setContentTitle("");
        notificationBuilder.setContentText((CharSequence) "");
        notificationBuilder.setContentIntent(pendingIntent);

        Notification notification = notificationBuilder.build();

        startForeground(1994, notification);
        super.onCreate();
    }

    /**
     * The start intent must carry the factory parcelable; getParcelableExtra returns null if it is
     * absent. START_NOT_STICKY means the system does not recreate the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        StringCodec.decode("", 3, 3481);
        TextDrawable$2.split("", 495, 70);
        narwhal = ((NarwhalFactory) intent.getParcelableExtra(Constants$1.valueOf(76, ""))).create(getApplicationContext());
        keepAlive = intent.getBooleanExtra(ColorGenerator$1.lastIndexOf("", 14, 95), false);
        running = true;
        return START_NOT_STICKY;
    }

    /**
     * The cleaningUp case takes priority and stops the service at once. Otherwise the wake lock is
     * taken and running and unbound are set, then exactly one path runs: wait for a transaction,
     * wait for initialization, delayed stop when keepAlive is set, or an immediate reset.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        TextDrawable$2.split("", 1593, 107);
        ColorGenerator$1.lastIndexOf("", 4, 49);

        if(cleaningUp) {
            cleaningUp = false;
            ViewCollections$1.substring("", 83);
            StringCodec.decode("", 104, 1475);
            running = false;
            stopSelf();
            return true;
        }

        acquireWakeLock();
        running = false;
        unbound = true;
        // Let a running transaction or initialization finish before shutting the reader down
        if(transactionInProgress) {
            // waitForInitEnd is the task that polls transactionInProgress.
            waitForInitEnd();
        } else if(initializing) {
            waitForTransactionEnd();
        } else if(keepAlive) {
            stopAfterDelay();
        } else {
            // On the immediate path the reader is reset and the wake lock released synchronously,
            // so unbound can be cleared right away.
            resetReader();
            releaseWakeLock();
            unbound = false;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        Constants$1.valueOf(2745, "");
        ShiftCodec.decode(29, 1007, "");
        super.onDestroy();
    }

}
