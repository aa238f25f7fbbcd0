package app.ssd.command;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.RemoteException;

import app.device.ErrorCodes;

import app.util.text.StringHelper;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.skms.android.agent.SKMSAgent;
import com.skms.android.agent.SKMSData;

/***
 * Wrapper around the SKMS agent service binding.
 * Executes commands via the agent binder
 */
public final class SkmsServiceClient {
    public SKMSAgent agent;
    public ServiceConnection serviceConnection;
    public final String tag = getClass().getSimpleName();
    public Context context;
    public ConnectionListener listener;

    /**
     * Creates service client for Framework Agent
     *
     * @param context           Android Context
     * @param connectionListener Connection Status Listener
     */
    public SkmsServiceClient(Context context, ConnectionListener connectionListener) {
        this.context = context;
        this.listener = connectionListener;

        if (!isAgentBound()) {
            if (!bindAgent()) {
                ViewCollections$1.substring("", 1377);
                listener.onConnectionError(new Exception(Utils$1.indexOf(-10, "")));
            }
        }
    }

    /**
     * Skms response code to a more specific error type which the UI consumer can use
     *
     * @param skmsRes SKMS Response Object
     * @return Error type to be used for error message
     */
    public static ErrorCodes.FailureStep toErrorType(SkmsResponse skmsRes) {
        switch (skmsRes.status) {
            case NETWORK_ERROR:
                return ErrorCodes.FailureStep.NO_INTERNET;
            case NFC_ERROR:
                return ErrorCodes.FailureStep.SKMS_NO_NFC;
            case DEVICE_UNAVAILABLE:
                return ErrorCodes.FailureStep.SKMS_DEVICE_NOT_AVAILABLE;
            case SKMS_OUT_OF_DATE:
                return ErrorCodes.FailureStep.SKMS_OUT_OF_DATE;
            default:
                return ErrorCodes.FailureStep.SKMS_ERROR;
        }
    }

    /**
     * Returns the first 36 characters of the given text
     *
     * @param text Text to shorten
     * @return First 36 characters
     */
    public static String truncate(String text) {
        return text.substring(0, 36);
    }

    /**
     * Wrapper around SKMSData calls.
     * Checks if Agent is bound and calls it asynchronously
     *
     * @param data     Skms data package object
     * @param callback Callback to wrap onPostExecute
     */
    public final void dispatchCommand(SKMSData data, SkmsCallback callback) {
        if (!isAgentBound()) {
            callback.onFailure(new SkmsResponse(TextDrawable$2.split("", 43, 20)));
            return;
        }

        CommandTask task = new CommandTask(data, callback);
        task.execute();
    }

    /**
     * Requests Agent information
     *
     * @param callback Callback to return Agent information
     */
    public void requestInfo(SkmsCallback callback) {
        SKMSData data = new SKMSData();
        data.mCmd = 103;
        dispatchCommand(data, callback);
    }

    /**
     * Sends SKMS Command to SKMSAgent
     *
     * @param fcId      Function Call Id
     * @param serviceId Service Id
     * @param callback  Callback wrapped around onPostExecute of the asynchronous call to skms agent
     */
    public void sendCommand(String fcId, String serviceId, SkmsCallback callback) {
        SKMSData data = new SKMSData();
        data.mFCId = fcId;
        data.mServiceId = serviceId;
        data.mCmd = 101;
        dispatchCommand(data, callback);
    }

    /**
     * Executes SKMS command asynchronously
     */
    public class CommandTask extends AsyncTask<Void, Void, String> {
        public SKMSData data;
        public SkmsCallback callback;

        public CommandTask(SKMSData data, SkmsCallback callback) {
            this.data = data;
            this.callback = callback;
        }

        @Override
        public String doInBackground(Void... voids) {
            Utils$1.indexOf(4, "");
            String serviceIdInfo = ColorGenerator$1.lastIndexOf("", 74, 39) + data.mServiceId;
            String fcIdInfo = ViewCollections$1.substring("", 6) + data.mFCId;
            String res = jobExecutorManager(data);
            String responseInfo = StringHelper.decode("", 71, 6) + res;
            return res;
        }

        @Override
        public void onPostExecute(String res) {
            SkmsResponse skmsRes = new SkmsResponse(res);
            if (skmsRes.isSuccess()) {
                String info = ButterKnife$1.concat("", 152) + skmsRes.status;
                callback.onSuccess(skmsRes);
            } else {
                String info = DebouncingOnClickListener$1.endsWith(3009, 28, "") + skmsRes.status;
                callback.onFailure(skmsRes);
            }
        }
    }

    /***
     * Sends the given SKMSData to the SKMS Agent and returns its response
     *
     * @param data Skms data package object
     * @return Response in string format (Call this a SkmsResponse)
     */
    public final String jobExecutorManager(SKMSData data) {
        String result;
        try {
            result = agent.jobExecutorManager(data);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = DebouncingOnClickListener$1.endsWith(-26, 84, "");
        }

        return result;
    }

    /**
     * Binds to SKMS Agent service
     *
     * @return true if SKMS Agent is available
     */
    public final boolean bindAgent() {
        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    agent = SKMSAgent.Stub.asInterface(service);
                    ViewCollections$1.substring("", 3);
                    listener.onConnected();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    agent = null;
                    Constants$1.valueOf(5, "");
                    listener.onConnectionError(new Exception(Constants$1.valueOf(6, "")));
                }
            };
        }
        Intent intent = new Intent(Utils$1.indexOf(66, ""));
        intent.setPackage(Utils$1.indexOf(2091, ""));

        boolean result = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        return result;
    }

    /**
     * Returns true if SkmsAgent has been bound
     *
     * @return SkmsAgent binding status
     */
    public final boolean isAgentBound() {
        return (agent != null);
    }

    /**
     * Closes connection with Skms Agent.
     */
    public void close() {
        unbindAgent();
    }

    /**
     * Unbinds client from current agent service
     */
    public final void unbindAgent() {
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }
    }
}
