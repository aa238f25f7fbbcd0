/*
 * Sends a close-connection command for the job id off the main thread, then reports the outcome to
 * the callback on the main thread.
 */
package app.nfc.task;

import android.os.AsyncTask;

import app.device.DeviceConfig;
import app.provision.job.ResultCallback;
import app.welvevio.api.ApiServices;
import app.welvevio.api.SsdResult;

import com.mirelor.narwhal.otapServer.contracts.JobCommand;
import com.mirelor.narwhal.otapServer.contracts.JobTransferRequest;
import com.mirelor.narwhal.otapServer.contracts.JobTransferResponse;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumTransferCommand;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Closes the connection of a stored job that did not finish, so that a new one can be created.
 */
public final class ResumeTask extends AsyncTask<Void, Void, SsdResult<JobTransferResponse>> {

    public final UUID jobId;
    public final int attempt;
    public final ResultCallback callback;

    public ResumeTask(UUID jobId, int attempt, ResultCallback callback) {
        this.jobId = jobId;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public SsdResult<JobTransferResponse> doInBackground(Void... params) {
        JobTransferRequest request = new JobTransferRequest();
        request.ConnectionId = jobId;
        request.Command = EnumTransferCommand.CLOSE_CONNECTION;
        // With sequence 0 and an empty RapduList, the request carries only the command and the
        // connection id.
        request.ApduSequence = 0;
        request.RapduList = new ArrayList<JobCommand>();
        // attempt goes to ApiServices.transferCall with the base URL from DeviceConfig, and the
        // result is handed to onPostExecute as it is.
        return ApiServices.transferCall(DeviceConfig.getBaseUrl(), attempt).fetchJobCommand(request);
    }

    @Override
    public void onPostExecute(SsdResult<JobTransferResponse> result) {
        // A null result, or a failure without an exception, still ends in onFailure, with a new
        // Exception whose message is the job id. The callback therefore hears exactly one outcome.
        if (result != null && result.isSuccess()) {
            callback.onSuccess();
        } else if (result != null && result.exception != null) {
            callback.onFailure(result.exception);
        } else {
            callback.onFailure(new Exception(String.valueOf(jobId)));
        }
    }
}
