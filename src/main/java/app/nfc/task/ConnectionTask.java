/*
 * Runs one create-connection call off the main thread and reports the outcome to a
 * ConnectionListener. doInBackground gets a fresh OtapCall from ApiServices and hands it to the
 * subclass's invokeCall, which decides which request to send.
 */
package app.nfc.task;

import android.os.AsyncTask;

import app.welvevio.api.ApiServices;
import app.welvevio.api.OtapCall;
import app.welvevio.api.SsdResult;

import com.mirelor.narwhal.otapServer.contracts.CreateConnectionRequest;
import com.mirelor.narwhal.otapServer.contracts.CreateConnectionResponse;

import java.util.UUID;

import app.text.cipher.StringDecryptor;

public abstract class ConnectionTask extends AsyncTask<Void, Void, SsdResult<CreateConnectionResponse>> {

    public final ConnectionListener listener;
    public final CreateConnectionRequest request;

    public ConnectionTask(CreateConnectionRequest req, ConnectionListener listener) {
        this.request = req;
        this.listener = listener;
    }

    public abstract SsdResult<CreateConnectionResponse> invokeCall(OtapCall call);

    @Override
    public SsdResult<CreateConnectionResponse> doInBackground(Void... params) {
        OtapCall call = ApiServices.otapCall();
        return invokeCall(call);
    }

    @Override
    public void onPostExecute(SsdResult<CreateConnectionResponse> response) {
        // On success the response body supplies the connection id and port. On failure the
        // server's ErrorMessage is used when an error body was parsed; otherwise a fixed message
        // is used, for example after an IOException left body null.
        if (response.isSuccessful()) {
            listener.onConnected(response.body.ConnectionId, response.body.StableConnectionPort);
        } else {
            if (response.body != null) {
                listener.onError(new Exception(response.body.ErrorMessage));
            } else {
                listener.onError(new Exception(StringDecryptor.decrypt(73, 56, "")));
            }
        }
    }

    public interface ConnectionListener {
        void onError(Exception error);

        void onConnected(UUID id, int devId);
    }
}
