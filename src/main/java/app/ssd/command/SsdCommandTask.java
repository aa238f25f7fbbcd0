/*
 * Runs an SSD delete request off the main thread through ApiServices. It reports the outcome to an
 * SsdResultCallback on the main thread.
 */
package app.ssd.command;

import android.os.AsyncTask;

import app.device.ErrorCodes;
import app.welvevio.api.ApiServices;
import app.welvevio.api.SsdResult;

import com.mirelor.narwhal.otapServer.contracts.SsdCommandRequestResponse;
import com.mirelor.narwhal.otapServer.contracts.SsdRequest;

/**
 * Async Task which executes an SSD Command Request
 */
public final class SsdCommandTask extends AsyncTask<Void, Void, SsdResult<SsdCommandRequestResponse>> {

    public SsdRequest request;
    public SsdResultCallback callback;

    public SsdCommandTask(SsdRequest request, SsdResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public SsdResult<SsdCommandRequestResponse> doInBackground(Void... voids) {

        // Runs on a background thread, so the network call does not block the UI.
        return ApiServices.rtsmCall().deleteSsd(request);
    }

    @Override
    public void onPostExecute(SsdResult<SsdCommandRequestResponse> result) {
        // A missing result or body becomes CANNOT_DELETE_SSD. A body that is not a success sends
        // the server's ErrorCode. Only a successful body reaches onResponse.
        if (result != null && result.body != null) {
            if (result.isSuccess()) {
                callback.onResponse(result.body);
            } else {
                callback.onErrorCode(result.body.ErrorCode);
            }
        } else {
            callback.onErrorType(ErrorCodes.FailureStep.CANNOT_DELETE_SSD);
        }
    }
}
