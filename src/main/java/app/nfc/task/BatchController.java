/*
 * Abstract base for a batch flow: a caller fills in the context, batch and listener, then start
 * stores the batch type and calls the subclass's prepare. Subclasses build a
 * CreateConnectionRequest from ConnectionParams and pass it to startConnection, which returns a
 * ConnectionTask tied to a ConnectionTask.ConnectionListener.
 */
package app.nfc.task;

import android.content.Context;

import app.device.Counter;
import app.device.ErrorCodes.FailureStep;
import app.device.DeviceConfig.SettingsCallback;

import app.provision.job.ResultCallback;

import com.mirelor.narwhal.otapServer.contracts.CreateConnectionRequest;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumBatchType;

public abstract class BatchController {

    public Context context;
    public SettingsCallback batch;
    public BatchListener listener;
    public EnumBatchType batchType;

    public abstract void prepare();

    public abstract ConnectionTask startConnection(CreateConnectionRequest req, ConnectionTask.ConnectionListener listener);

    public abstract CreateConnectionRequest buildRequest(ConnectionParams params);

    /**
     * Clears context, batch and batchType but keeps listener, so a listener set once carries over
     * from one run to the next.
     */
    public void reset() {
        context = null;
        batch = null;
        batchType = null;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Context and type are stored before prepare runs so that the subclass can read both inside
     * it.
     */
    public void start(Context context, EnumBatchType type) {
        this.context = context;
        this.batchType = type;
        prepare();
    }

    public void setBatch(SettingsCallback batch) {
        this.batch = batch;
    }

    public void setListener(BatchListener listener) {
        this.listener = listener;
    }

    public interface BatchListener {

        void onMessage(String str);

        void onLog(Counter counter);

        void onBatchType(EnumBatchType type, ResultCallback callback);

        void onConnectionResult(FailureStep failureStep, String str);
    }
}
