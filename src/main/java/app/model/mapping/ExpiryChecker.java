/*
 * Writes and reads the merchant settlement configuration through SettlementConfigApi, wrapping
 * each reply in an ApiResult. check sends the schedule built from a RecurrenceMapper and blocks
 * the calling thread until the reply arrives. checkExpiry fetches the current settings
 * asynchronously and hands the result to a listener.
 */
package app.model.mapping;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.client.ServiceRegistry;
import app.api.service.SettlementConfigApi;
import app.model.ScheduledSettings;
import app.request.AbstractRequest;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpiryChecker extends AbstractRequest<SettlementConfigApi> {

    public ExpiryChecker() {
        data = ServiceRegistry.getSettlementService();
    }

    public ApiResult<Envelope<Boolean>> check(RecurrenceMapper request) {
        final ApiResult<Envelope<Boolean>> result = new ApiResult<>();
        try {
            final Call<Envelope<Boolean>> settingsCall = data.SetMerchantSettlementConfiguration(request.toSchedule());
            // Kept in the inherited call field so AbstractRequest code can reach the request in
            // flight; each later call on this object replaces it.
            call = settingsCall;
            final Response<Envelope<Boolean>> response = settingsCall.execute();
            result.setResponse(response);
            if (result.isSuccess()) {
                result.setData(response.body());
            }
        } catch (IOException e) {
            result.setException(e);
        }
        return result;
    }

    public void checkExpiry(final ResponseListener listener) {
        final ApiResult<Envelope<ScheduledSettings>> result = new ApiResult<>();
        final Call<Envelope<ScheduledSettings>> settlementCall = data.GetMerchantSettlementConfiguration();
        call = settlementCall;
        settlementCall.enqueue(new Callback<Envelope<ScheduledSettings>>() {
            @Override
            public void onFailure(Call<Envelope<ScheduledSettings>> call, Throwable t) {
                // On a transport failure the Throwable is dropped; the result is only marked as an
                // error before the listener is told.
                result.markError();
                notifyListener(listener, result);
            }

            @Override
            public void onResponse(Call<Envelope<ScheduledSettings>> call, Response<Envelope<ScheduledSettings>> response) {
                result.setResponse(response);
                if (result.isSuccess()) {
                    result.setData(response.body());
                }
                notifyListener(listener, result);
            }
        });
    }
}
