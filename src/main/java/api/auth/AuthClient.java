/*
 * Sends authentication, enrollment-check and purchase-confirmation requests through the ThreeDsApi
 * service obtained from ServiceRegistry, each as a blocking Retrofit call. Every method follows
 * one path: build an ApiResult, store the call on the AbstractRequest base with setCall, execute
 * it, record the response, and copy the body only when the result reports success. An IOException
 * is stored in the result rather than thrown, so callers inspect the result instead of catching.
 */
package api.auth;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.service.ThreeDsApi;
import app.model.AuthenticateResponse;
import app.model.ConfirmPurchaseRequest;
import app.model.EnrollmentCheckResponse;
import app.model.ThreeDsAuthRequest;
import app.model.TransactionRequest;
import app.api.client.ServiceRegistry;
import app.request.AbstractRequest;

import java.io.IOException;

import retrofit2.Response;

public class AuthClient extends AbstractRequest<ThreeDsApi>
{
    /******************************** initialization ********************************************/

    public AuthClient() throws OperationApplicationException
    {
        // checkSettings runs before the service is fetched, so a failed settings check throws
        // OperationApplicationException out of the constructor and no usable client is built.
        super.checkSettings();
        data = ServiceRegistry.getAuthenticationService();
    }

    /********************************* public methods *******************************************/

    public ApiResult<Envelope<AuthenticateResponse>> authenticate(ThreeDsAuthRequest request)
    {
        ApiResult<Envelope<AuthenticateResponse>> result = new ApiResult<>();

        try
        {
            setCall(getData().Authenticate(request));
            // execute blocks the calling thread until the server answers or the transport fails.
            Response<Envelope<AuthenticateResponse>> response = getCall().execute();
            result.setResponse(response);
            // On a non-success response the body is not copied, so the data stays unset while the
            // response itself is still kept for inspection.
            if (result.isSuccess())
                result.setData(response.body());
        }
        catch (IOException e) { result.setException(e); }

        return result;
    }

    public ApiResult<Envelope<EnrollmentCheckResponse>> checkEnrollment(TransactionRequest request)
    {
        ApiResult<Envelope<EnrollmentCheckResponse>> result = new ApiResult<>();

        try
        {
            setCall(getData().CheckEnrollment(request));
            Response<Envelope<EnrollmentCheckResponse>> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess())
                result.setData(response.body());
        }
        catch (IOException e) { result.setException(e); }

        return result;
    }

    public ApiResult<Envelope<Object>> confirmPurchase(ConfirmPurchaseRequest request)
    {
        ApiResult<Envelope<Object>> result = new ApiResult<>();

        try
        {
            setCall(getData().ConfirmPurchase(request));
            Response<Envelope<Object>> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess())
                result.setData(response.body());
        }
        catch (IOException e) { result.setException(e); }

        return result;
    }
}
