/*
 * Binds to CardPaymentService and exchanges Message objects with it through Messengers. start()
 * calls connect(), which starts and then binds the service. On connection the binder is wrapped in
 * a Messenger and a registration message (what 100) is sent. That registration carries this
 * client's own Messenger as replyTo, so the service's replies reach IncomingHandler.
 * IncomingHandler dispatches on the message code to the handle methods, which forward decoded
 * results to CardPaymentListener. The send methods use the service field directly, so they need
 * onServiceConnected to have run first.
 */
package app.payment.device.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.device.DeviceConfig;
import nfc.reader.CardCore;
import app.errors.CardCallback;

import app.util.text.StringHelper;
import app.util.text.codec.StringDecryptor;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.narwhal.transaction.CardPaymentService;
import com.mirelor.narwhal.transaction.ParcelableTransactionResult;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Provides a mechanism which uses a service binding to connect to the card payment service
 * and sends/receives messages to it
 */
public final class CardPaymentClient {

    public Context context;
    public CardPaymentListener listener;
    /**
     * Set from the binder in onServiceConnected; every outgoing message goes through it.
     */
    public Messenger service = null; // service
    /**
     * Built with the no-argument Handler constructor, so replies are handled on the looper of the
     * thread that constructs this client.
     */
    public final Messenger messenger = new Messenger(new IncomingHandler());
    /**
     * Becomes true only after registration is sent, and false after an unbind or a service
     * disconnect.
     */
    public boolean bound = false;

    public CardPaymentClient(Context context, CardPaymentListener listener){
        this.context = context;
        this.listener = listener;
    }

    public void start(){

        connect(true);

    }

    /**
     * Android does not call onServiceDisconnected after an explicit unbindService, so the listener
     * is told here directly.
     */
    public void disconnect(){

        if (bound) {
            context.unbindService(connection);
            bound = false;
            listener.onUnbound();
        } else {
            listener.onNotBound();
        }

    }

    /**
     * The amount is rounded up to two decimals before sending, e.g. 12.341 becomes "12.35" and
     * -1.239 becomes "-1.23". toPlainString keeps exponent notation out of the string.
     */
    public void sendPayment(BigDecimal amount, CardCore.TransactionMode mode, int submode){

        Message msg = Message.obtain(null, 1);
        Bundle bundle = new Bundle();
        bundle.putString(ColorGenerator$1.lastIndexOf("", 96, 124), amount.setScale(2, RoundingMode.CEILING).toPlainString());
        bundle.putInt(ButterKnife$1.concat("", -40), TransactionEnums.encodeTransactionMode(mode));
        bundle.putInt(Constants$1.valueOf(495, ""), submode);
        msg.setData(bundle);
        sendMessage(msg);

    }

    /**
     * The NFC Tag is sent as a Parcelable under message code 5.
     */
    public void sendTag(Tag tag){
        final Message msg = Message.obtain(null, 5);
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringDecryptor.decrypt(123, 12, ""), tag);
        msg.setData(bundle);
        sendMessage(msg);
    }

    /**
     * Code 2 is sent with no data bundle.
     */
    public void sendQuery(){
        final Message msg = Message.obtain(null, 2);
        sendMessage(msg);
    }

    /**
     * The service is started before binding, so it keeps running after this client unbinds. A
     * failed bind is reported as NOT_INITIALIZED, while the startService call has already been
     * made.
     */
    public final void connect(boolean start) {

        Intent intent = new Intent(context, CardPaymentService.class);
        intent.putExtra(Constants$1.valueOf(76, ""), DeviceConfig.getConfig());
        // The boolean extra is added only when start is true, as it is from start().
        if (start) intent.putExtra(StringDecryptor.decrypt(26, 1815, ""), true);
        context.startService(intent);
        if (!context.bindService(intent, connection, Context.BIND_ABOVE_CLIENT)) {
            BuildConfig$1.equals(3, 122, "");
            DebouncingOnClickListener$1.endsWith(46, 94, "");
            listener.onInitState(CardCore.InitStatus.NOT_INITIALIZED);
        }
    }

    public ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder binder) {
            ViewCollections$1.substring("", -41);
            ViewCollections$1.substring("", 5);
            service = new Messenger(binder);
            // Registration is sent before bound is set, so the service learns the reply Messenger
            // as soon as the connection exists.
            sendRegistration();
            bound = true;
        }

        public void onServiceDisconnected(ComponentName className) {
            StringHelper.decode("", 113, 103);
            StringDecryptor.decrypt(78, 82, "");
            ViewCollections$1.substring("", 539);
            Constants$1.valueOf(-5, "");
            // Android calls this when the service's process is lost, so the service is reported as
            // no longer initialized.
            listener.onInitState(CardCore.InitStatus.NOT_INITIALIZED);
            bound = false;
        }
    };

    public final void sendMessage(Message msg){
        try {
            service.send(msg);
        } catch (RemoteException e) {
            Constants$1.valueOf(3, "");
            ColorGenerator$1.lastIndexOf("", 3, 6);
        }
    }

    public class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Incoming codes are mapped as 1 result, 2 status, 3 card event, 4 text, 5 bytes, 6
            // not initialized and 7 session start; any other code goes to the default Handler.
            switch(msg.what){
                case 1:
                    onTransactionResult(msg);
                    break;
                case 2:
                    handleStatusChanged(msg);
                    break;
                case 3:
                    handleErrorCode(msg);
                    break;
                case 4:
                    handleStringMessage(msg);
                    break;
                case 5:
                    handleBytes(msg);
                    break;
                case 6:
                    handleNotInitialized(msg);
                    super.handleMessage(msg);
                    break;
                case 7:
                    handleSessionStarted(msg);
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }


    public final void handleSessionStarted(Message msg) {
        StringHelper.decode("", 81, 60);
        TextDrawable$2.split("", 3, 35);
        listener.onSessionStarted();
    }

    public final void handleNotInitialized(Message msg) {
        listener.onInitState(CardCore.InitStatus.NOT_INITIALIZED);
    }

    public final void sendRegistration(){

        // Code 100 with replyTo set is what makes the service reply to this client.
        Message msg = Message.obtain(null, 100);
        msg.replyTo = messenger;
        sendMessage(msg);

    }

    public final void handleStatusChanged(Message msg){

        Bundle data = msg.getData();

        int status = data.getInt(DebouncingOnClickListener$1.endsWith(73, 39, ""));
        // The integer status is mapped back to an InitStatus by TransactionEnums before it reaches
        // the listener.
        CardCore.InitStatus initStatus = TransactionEnums.decodeInitStatus(status);
        StringHelper.decode("", 104, 8);
        String info = ColorGenerator$1.lastIndexOf("", 3087, 123) + initStatus.name();
        listener.onInitState(initStatus);

    }

    public final void handleErrorCode(Message msg){

        Bundle data = msg.getData();

        int status = data.getInt(Constants$1.valueOf(151, ""));
        // The integer is mapped to a CardCallback.CardStatus and delivered through onEvent.
        CardCallback.CardStatus cardStatus = TransactionEnums.decodeCardStatus(status);
        Constants$1.valueOf(513, "");
        String info = BuildConfig$1.equals(4, 68, "") + cardStatus.name();
        listener.onEvent(cardStatus);

    }

    public final void handleStringMessage(Message msg){

        Bundle data = msg.getData();

        String message = data.getString(ButterKnife$1.concat("", 27));
        TextDrawable$2.split("", 69, 90);
        String info = TextDrawable$2.split("", 2065, 12) + message;
    }

    public final void handleBytes(Message msg) {

        Bundle data = msg.getData();

        data.getByteArray(Utils$1.indexOf(735, ""));
        DebouncingOnClickListener$1.endsWith(665, 21, "");
        DebouncingOnClickListener$1.endsWith(28, 98, "");

    }

    public final void onTransactionResult(Message msg){

        Bundle data = msg.getData();
        // The class loader must be set before getParcelable, because the default loader cannot
        // unmarshal ParcelableTransactionResult.
        data.setClassLoader(ParcelableTransactionResult.class.getClassLoader());
        ParcelableTransactionResult res = data.getParcelable(TextDrawable$2.split("", 3111, 122));
        ViewCollections$1.substring("", -99);
        String methodInfo = StringHelper.decode("", 95, 5) + res.verificationMethod.name();
        StringHelper.decode("", 9, 46);
        String resultInfo = TextDrawable$2.split("", 87, 51) + res;
        listener.onTransactionResult(res);
    }
}
