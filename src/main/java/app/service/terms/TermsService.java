/*
 * Sends a terms-and-conditions request to the terms API in a blocking call. The request body comes
 * from TermsRequest.toRequest. An OperationApplicationException or an IOException is stored on the
 * returned ApiResult instead of being thrown, and the body is attached only on success.
 */
package app.service.terms;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.service.TermsApi;
import app.api.client.ServiceRegistry;
import app.request.AbstractRequest;

import java.io.IOException;

import retrofit2.Response;

public class TermsService extends AbstractRequest<TermsApi> {

    public TermsService() {
        setData(ServiceRegistry.getTermsService());
    }

    @SuppressWarnings("UnusedReturnValue")
    public ApiResult<Envelope<Boolean>> sendTermsAndConditions(TermsRequest terms) {
        ApiResult<Envelope<Boolean>> result = new ApiResult<>();
        try {
            setCall(getData().SendTermsAndCondition(terms.toRequest()));
            // execute blocks the calling thread, so this method must not be called from Android's
            // main thread.
            Response<Envelope<Boolean>> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess()) {
                result.setData(response.body());
            }
        } catch (OperationApplicationException | IOException e) {
            result.setException(e);
        }
        return result;
    }
}
