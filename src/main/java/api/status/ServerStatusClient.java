package api.status;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.service.ServerStatusApi;
import app.model.ServerConfig;
import app.api.client.ServiceRegistry;
import app.request.AbstractRequest;

import java.io.IOException;

import retrofit2.Response;

/**
 * Client for querying the server status.
 */
public class ServerStatusClient extends AbstractRequest<ServerStatusApi>
{
    /********************************** initialization ********************************************/

    /**
     * Creates a client for executing Retrofit calls to the server status service.
     */
    public ServerStatusClient() { super.setData(ServiceRegistry.getServerStatusService()); }

    /**
     * Queries the status of the server.
     * @return Whether the command was successful and any response from the server.
     */
    public ApiResult<Envelope<ServerConfig>> queryStatus()
    {
        final ApiResult<Envelope<ServerConfig>> result = new ApiResult<>();

        // The call is built outside the try. Only the IOException from execute is captured in the
        // result; anything thrown while building the call reaches the caller.
        setCall(getData().QueryServerStatus());

        try
        {
            final Response<Envelope<ServerConfig>> response = getCall().execute();
            result.setResponse(response);
            // The body is stored only when isSuccess holds. Otherwise the caller reads the raw
            // response or the exception.
            if (result.isSuccess())
                result.setData(response.body());
        }
        catch (IOException e) { result.setException(e); }

        return result;
    }
}
