/*
 * Blocking wrappers for creating and deleting an SSD through the RTSM service, both taking an
 * SsdRequest and returning SsdResult<SsdCommandRequestResponse>. Both methods build the call,
 * execute it and record the response. They take the body on success, parse the error body on
 * failure, and catch IOException into the result.
 */
package app.welvevio.api;

import com.mirelor.narwhal.otapServer.contracts.SsdCommandRequestResponse;
import com.mirelor.narwhal.otapServer.contracts.SsdRequest;
import com.mirelor.narwhal.otapServer.contracts.services.IRtsmServiceV1;

import java.io.IOException;

import retrofit2.Response;

public final class RtsmCall extends ServiceCall<IRtsmServiceV1> {

    public RtsmCall(IRtsmServiceV1 rtsmService) {
        service = rtsmService;
    }

    public SsdResult<SsdCommandRequestResponse> createSsd(SsdRequest body) {
        SsdResult<SsdCommandRequestResponse> result = new SsdResult<>();
        try {
            // Overwrites the shared call field, so it refers to whichever request ran last on this
            // instance.
            call = service.SsdCreate(body);
            Response<SsdCommandRequestResponse> res = (Response<SsdCommandRequestResponse>) call.execute();
            result.setResponse(res);
            if (result.isSuccessful()) {
                result.body = res.body();
            } else {
                if (res.errorBody() != null) {
                    // The error body is read as a string and parsed with fromJson2, so a failed
                    // request still returns a typed response when the server sent one.
                    result.body = fromJson2(res.errorBody().string(), SsdCommandRequestResponse.class);
                }
            }
        } catch (IOException e) {
            result.setException(e);
        }
        return result;
    }

    public SsdResult<SsdCommandRequestResponse> deleteSsd(SsdRequest body) {
        SsdResult<SsdCommandRequestResponse> result = new SsdResult<>();
        try {
            call = service.SsdDelete(body);
            Response<SsdCommandRequestResponse> res = (Response<SsdCommandRequestResponse>) call.execute();
            result.setResponse(res);
            if (result.isSuccessful()) {
                result.body = res.body();
            } else {
                if (res.errorBody() != null) {
                    result.body = fromJson2(res.errorBody().string(), SsdCommandRequestResponse.class);
                }
            }
        } catch (IOException e) {
            result.setException(e);
        }
        return result;
    }
}
