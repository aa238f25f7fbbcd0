/*
 * Reverses a previously approved payment by sending its TransactionReference to the PaymentApi
 * service from ServiceRegistry.getTransactionService, as a blocking Retrofit call whose outcome is
 * reported through an ApiResult.
 */
package api.reversal;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.service.PaymentApi;
import app.log.AppLog;
import app.model.TransactionReference;
import app.api.client.ServiceRegistry;
import app.request.AbstractRequest;

import java.io.IOException;

import retrofit2.Response;

public class ReversalClient extends AbstractRequest<PaymentApi>
{
    /******************************** initialization ********************************************/

    public ReversalClient() throws OperationApplicationException
    {
        // The settings check runs first, so a failure throws OperationApplicationException out of
        // the constructor before any service is assigned.
        super.checkSettings();
        data = ServiceRegistry.getTransactionService();
    }

    /****************************** public reversal methods *************************************/

    /**
     * Synchronously reverses the payment associated with the specified identifier.
     * @param reference the reference identifier for the previous approved payment transaction
     * @return a result wrapper
     */
    public ApiResult<Void> reverse(TransactionReference reference)
    {
        ApiResult<Void> result = new ApiResult<>();

        try
        {
            call = data.Reverse(reference);
            Response<Void> response = call.execute();
            result.setResponse(response);
            // The reversal returns no body, so callers read the outcome from isSuccess and the
            // kept response.
            if (result.isSuccess())
                result.setData(response.body());
        }
        catch (IOException exception)
        {
            // Transport failures are logged through AppLog.logError and then stored in the result
            // instead of thrown.
            AppLog.logError(this, exception.getMessage(), exception);
            result.setException(exception);
        }

        return result;
    }
}
