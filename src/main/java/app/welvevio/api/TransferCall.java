/*
 * Blocking wrapper for the transfer service's job-command request, created by
 * ApiServices.transferCall for one address and port. It executes the call and returns the body on
 * success. On failure it parses the error body into JobTransferResponse, and it records any
 * IOException in the SsdResult.
 */
package app.welvevio.api;

import com.mirelor.narwhal.otapServer.contracts.JobTransferRequest;
import com.mirelor.narwhal.otapServer.contracts.JobTransferResponse;
import com.mirelor.narwhal.otapServer.contracts.services.IOtapTransferServiceV1;

import java.io.IOException;

import retrofit2.Response;

public final class TransferCall extends ServiceCall<IOtapTransferServiceV1> {

    public TransferCall(IOtapTransferServiceV1 transferService) {
        service = transferService;
    }

    public SsdResult<JobTransferResponse> fetchJobCommand(JobTransferRequest body) {
        SsdResult<JobTransferResponse> result = new SsdResult<>();
        try {
            call = service.GetJobCommand(body);
            // Runs synchronously on the calling thread, so use it from a background task.
            Response<JobTransferResponse> res = (Response<JobTransferResponse>) call.execute();
            result.setResponse(res);
            if (result.isSuccessful()) {
                result.body = res.body();
            } else {
                if (res.errorBody() != null) {
                    result.body = fromJson2(res.errorBody().string(), JobTransferResponse.class);
                }
            }
        } catch (IOException e) {
            result.setException(e);
        }
        return result;
    }
}
