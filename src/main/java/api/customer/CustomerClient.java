package api.customer;

import android.content.OperationApplicationException;
import android.os.AsyncTask;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.service.CustomerApi;
import app.model.CustomerRequest;
import app.api.client.ServiceRegistry;
import app.request.AbstractRequest;

import java.io.IOException;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Synchronous client for customer details. The constructor runs checkSettings before it fetches
 * the lookup service, so a failed settings check stops construction before any service is
 * obtained.
 */
public class CustomerClient extends AbstractRequest<CustomerApi>
{
    /***************************** public methods ************************************************/

    public CustomerClient() throws OperationApplicationException
    {
        super.checkSettings();
        data = ServiceRegistry.getLookupService();
    }

    /**
     * Registers this transaction with the server providing customer information.
     * @param info Customer information to send.
     * @return the result of the request.
     */
    public ApiResult<Envelope> setCustomerDetails(CustomerDetails info)
    {
        ApiResult<Envelope> result = new ApiResult<>();

        try
        {
            // toRequest can throw OperationApplicationException, so this catch covers it as well
            // as IOException. Either one ends up in the result instead of reaching the caller.
            Call<Envelope> request = data.SetCustomerDetails(info.toRequest());
            call = request;
            Response<Envelope> response = request.execute();
            result.setResponse(response);
            // The body is copied only on success. On failure the data stays unset, and callers
            // check the response or exception instead.
            if (result.isSuccess())
                result.setData(response.body());
        }
        catch (OperationApplicationException | IOException e) { result.setException(e); }

        return result;
    }

    /**
     * Retrieve customer information from the server
     * @param guid identifier of the transaction
     * @return customer information for the specified transaction, if successful
     */
    public ApiResult<Envelope<CustomerRequest>> getCustomerByTransaction(UUID guid)
    {
        ApiResult<Envelope<CustomerRequest>> result = new ApiResult<>();

        try
        {
            // guid must not be null. It is sent in the standard 36-character UUID text form.
            call = data.GetCustomerByTransaction(guid.toString());
            Response<Envelope<CustomerRequest>> response = call.execute();
            result.setResponse(response);
            if (result.isSuccess())
            {
                result.setData(response.body());
            }
        }
        catch (IOException e) { result.setException(e); }

        return result;
    }

    /**
     * Submits customer information to the server on a background thread
     * @param info Customer information from the client side
     */
    public void setCustomerDetailsAsync(CustomerDetails info)
    {
        // THREAD_POOL_EXECUTOR lets tasks run in parallel instead of one after another. The
        // ApiResult is thrown away, so the caller never sees whether the request succeeded.
        new DetailsTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, info);
    }

    /**
     * This class is static, so it keeps no hidden reference to an outer instance. The client is
     * passed in explicitly.
     */
    public static class DetailsTask extends AsyncTask<CustomerDetails, Void, Void>
    {
        public final CustomerClient client;
        public DetailsTask(CustomerClient client) { this.client = client; }

        @Override
        public Void doInBackground(CustomerDetails... info)
        {
            // setCustomerDetailsAsync always passes exactly one element. A null element is skipped
            // without sending anything.
            if (info[0] != null)
                client.setCustomerDetails(info[0]);

            return null;
        }
    }
}
