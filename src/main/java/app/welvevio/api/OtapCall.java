/*
 * Blocking wrappers for the OTAP service's status and create-connection requests, each returning
 * an SsdResult rather than throwing. Each method stores its Retrofit call in the shared call
 * field, executes it and records the response. On an IOException it records the exception and
 * leaves body null.
 */
package app.welvevio.api;

import com.mirelor.narwhal.otapServer.contracts.CreateConnectionRequest;
import com.mirelor.narwhal.otapServer.contracts.CreateConnectionResponse;
import com.mirelor.narwhal.otapServer.contracts.services.IOtapServiceV1;

import java.io.IOException;

import retrofit2.Response;

public final class OtapCall extends ServiceCall<IOtapServiceV1> {

    public OtapCall(IOtapServiceV1 otapService) {
        service = otapService;
    }

    public SsdResult<String> fetchStatus() {
        SsdResult<String> result = new SsdResult<>();
        try {
            call = service.GetStatus();
            Response<String> res = (Response<String>) call.execute();
            result.setResponse(res);
            // Only a successful status response sets body; an HTTP error leaves it null, unlike
            // createConnection, which parses the error body.
            if (result.isSuccessful()) {
                result.body = res.body();
            }
        } catch (IOException e) {
            result.setException(e);
        }
        return result;
    }

    public SsdResult<CreateConnectionResponse> createConnection(CreateConnectionRequest body) {
        SsdResult<CreateConnectionResponse> result = new SsdResult<>();
        try {
            call = service.CreateConnectionPhysical(body);
            Response<CreateConnectionResponse> res = (Response<CreateConnectionResponse>) call.execute();
            result.setResponse(res);
            if (result.isSuccessful()) {
                result.body = res.body();
            } else {
                // Parsing the error body into CreateConnectionResponse lets callers read its
                // ErrorMessage on failure. When there is no error body, body stays null.
                if (res.errorBody() != null) {
                    result.body = fromJson2(res.errorBody().string(), CreateConnectionResponse.class);
                }
            }
        } catch (IOException e) {
            result.setException(e);
        }
        return result;
    }
}
