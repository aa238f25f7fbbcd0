/*
 * Wraps the management service's default-bee-version request in a blocking call that returns an
 * SsdResult. A successful response fills body from the response, while a failed one parses the
 * error body into the same BeeVersionResponse type. An IOException is stored in the result instead
 * of being thrown.
 */
package app.welvevio.api;

import com.mirelor.narwhal.otapServer.contracts.BeeVersionResponse;
import com.mirelor.narwhal.otapServer.contracts.services.IManagementServiceV1;

import java.io.IOException;

import retrofit2.Response;

public final class ManagementCall extends ServiceCall<IManagementServiceV1> {

    public ManagementCall(IManagementServiceV1 managementService) {
        service = managementService;
    }

    public SsdResult<BeeVersionResponse> fetchDefaultBeeVersion(String productCode, int beeVersion) {
        SsdResult<BeeVersionResponse> result = new SsdResult<>();
        try {
            call = service.GetDefaultBeeVersion(productCode, beeVersion);
            // execute blocks the calling thread, so this must not run on the main thread.
            Response<BeeVersionResponse> res = (Response<BeeVersionResponse>) call.execute();
            result.setResponse(res);
            if (result.isSuccessful()) {
                result.body = res.body();
            } else {
                if (res.errorBody() != null) {
                    result.body = fromJson2(res.errorBody().string(), BeeVersionResponse.class);
                }
            }
        } catch (IOException e) {
            result.setException(e);
        }
        return result;
    }
}
