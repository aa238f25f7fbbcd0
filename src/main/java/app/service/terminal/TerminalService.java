/*
 * Queries terminals, renames the terminal and fetches the terminal name through the terminal API,
 * and saves the name into AppSettings with setBankName when a call succeeds. queryTerminals,
 * updateTerminalName and fetchTerminalName block on execute. getTerminalNameAsync enqueues its
 * call and reports to a ResponseListener from Retrofit's callback. Every method overwrites the
 * shared call field, so that field holds only the most recent request.
 */
package app.service.terminal;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.service.TerminalApi;
import app.model.MerchantId;
import app.model.TerminalFilter;
import app.model.TerminalId;
import app.model.TerminalRegistration;
import app.api.client.ServiceRegistry;
import app.request.AbstractRequest;
import app.settings.AppSettings;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TerminalService extends AbstractRequest<TerminalApi> {

    public TerminalService() {
        // No settings check runs here, so construction cannot fail with
        // OperationApplicationException.
        data = ServiceRegistry.getPaymentService();
    }

    public ApiResult<Envelope<ArrayList<TerminalRegistration>>> queryTerminals(final TerminalFilter filter) {
        ApiResult<Envelope<ArrayList<TerminalRegistration>>> result = new ApiResult<>();
        try {
            // the query is always limited to the current merchant
            filter.MerchantIds = new ArrayList<>();
            // This replaces any merchant ids the caller had set and changes the caller's own
            // filter object; the id comes from AppSettings getMaxRetryCount.
            filter.MerchantIds.add(AppSettings.getInstance().getMaxRetryCount());
            call = data.QueryTerminals(filter.MerchantIds, filter.Ids, filter.DeviceIdentifiers, filter.RegistrationIds,
                    filter.Names, filter.toMap());
            Response<Envelope<ArrayList<TerminalRegistration>>> response = call.execute();
            result.setResponse(response);
            if (result.isSuccess()) {
                result.setData(response.body());
            }
        } catch (IOException | OperationApplicationException e) {
            // A failure stores only its message as detail, while updateTerminalName records the
            // exception itself.
            result.setDetail(e.getMessage());
        }
        return result;
    }

    @SuppressWarnings("UnusedReturnValue")
    public ApiResult<Envelope<Boolean>> updateTerminalName(final String name) {
        ApiResult<Envelope<Boolean>> result = new ApiResult<>();
        try {
            TerminalRegistration terminal = new TerminalRegistration();
            terminal.name = name;
            // The terminal id comes from getDisplayBrightness, and the merchant id comes from
            // getMaxRetryCount, the same source queryTerminals uses.
            terminal.ID = new TerminalId(AppSettings.getInstance().getDisplayBrightness());
            terminal.isDeleted = false;
            terminal.merchantId = new MerchantId(AppSettings.getInstance().getMaxRetryCount());
            call = data.UpdateTerminalName(terminal);
            Response<Envelope<Boolean>> response = call.execute();
            result.setResponse(response);
            if (result.isSuccess()) {
                result.setData(response.body());
                // The stored name changes only after the server reports success, so a failed
                // rename leaves AppSettings as it was.
                AppSettings.getInstance().setBankName(name);
            }
        } catch (IOException | OperationApplicationException e) {
            result.setException(e);
        }
        return result;
    }

    public void getTerminalNameAsync(final ResponseListener listener) throws OperationApplicationException {
        ApiResult result = new ApiResult();
        // Reading the app version can throw OperationApplicationException, which reaches the
        // caller before anything is enqueued.
        String version = AppSettings.getInstance().getAppVersion();
        call = data.GetTerminalName(version);
        //noinspection unchecked
        call.enqueue(new Callback<Envelope<String>>() {
            @Override
            public void onResponse(Call<Envelope<String>> call, Response<Envelope<String>> response) {
                // This runs later on Retrofit's callback executor; the local data below hides the
                // service's data field.
                result.setResponse(response);
                if (result.isSuccess()) {
                    try {
                        Envelope<String> data = response.body();
                        result.setData(data);
                        if (data != null) AppSettings.getInstance().setBankName(data.getPayload());
                    } catch (OperationApplicationException e) {
                        result.setDetail(e.getMessage());
                    }
                }
                notifyListener(listener, result);
            }

            @Override
            public void onFailure(Call<Envelope<String>> call, Throwable t) {
                // A transport failure reaches the listener with a result on which this code has
                // set no response, data or error.
                notifyListener(listener, result);
            }
        });
    }

    public ApiResult<Envelope<String>> fetchTerminalName() {
        ApiResult<Envelope<String>> result = new ApiResult<>();
        try {
            String version = AppSettings.getInstance().getAppVersion();
            call = data.GetTerminalName(version);
            Response<Envelope<String>> response = call.execute();
            result.setResponse(response);
            // Data is set even for an unsuccessful reply, where Retrofit's body is null; the saved
            // name is updated only for a successful reply with a non-null body.
            result.setData(response.body());
            if (response.isSuccessful() && result.getData() != null){
                AppSettings.getInstance().setBankName(result.getData().getPayload());
            }
        } catch (IOException | OperationApplicationException e) {
            result.setDetail(e.getMessage());
        }
        return result;
    }
}
