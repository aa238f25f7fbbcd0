/*
 * Loads the merchant tip configuration asynchronously and reports it to a ResponseListener. A
 * successful reply is saved to AppSettings with saveTipConfig. A server error instead yields a
 * copy of the stored configuration, while a transport failure only marks the result as an error.
 */
package app.service.tips;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.service.TipConfigApi;
import app.model.TipSettings;
import app.api.client.ServiceRegistry;
import app.request.AbstractRequest;
import app.settings.AppSettings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TipConfigService extends AbstractRequest<TipConfigApi> {

    public TipConfigService() {
        data = ServiceRegistry.getTipService();
    }

    public void getTipConfiguration(final ResponseListener listener) {
        final ApiResult<Envelope<TipSettings>> result = new ApiResult<>();
        call = data.GetMerchantTipConfiguration();
        call.enqueue(new Callback<Envelope<TipSettings>>() {
            @Override
            public void onFailure(Call<Envelope<TipSettings>> call, Throwable t) {
                // No fallback data is set on this path, so the listener receives no configuration.
                result.markError();
                notifyListener(listener, result);
            }

            @Override
            public void onResponse(Call<Envelope<TipSettings>> call, Response<Envelope<TipSettings>> response) {
                result.setResponse(response);
                try {

                    if (result.isSuccess()) {
                        Envelope<TipSettings> data = response.body();
                        result.setData(data);
                        // A null body or payload still sets data but skips the save, which leaves
                        // the stored configuration unchanged.
                        if (data != null && data.getPayload() != null)
                            AppSettings.getInstance().saveTipConfig(data.getPayload());
                    } else {
                        // fall back to a copy of the locally stored configuration
                        TipSettings tipSettings = AppSettings.getInstance().getTipConfig();
                        // Copying the five fields gives the listener a new object, so changes to
                        // it never reach the stored TipSettings; getTipConfig must return
                        // non-null, or a NullPointerException is thrown out of the callback.
                        TipSettings settingsCopy = new TipSettings();
                        settingsCopy.tipsEnabled = tipSettings.tipsEnabled;
                        settingsCopy.defaultIndex = tipSettings.defaultIndex;
                        settingsCopy.option1Percent = tipSettings.option1Percent;
                        settingsCopy.option2Percent = tipSettings.option2Percent;
                        settingsCopy.option3Percent = tipSettings.option3Percent;
                        result.setData(new Envelope<>(settingsCopy));
                    }

                } catch (OperationApplicationException e) {
                    // Only the message of an OperationApplicationException is kept, and the
                    // listener is still notified.
                    result.setDetail(e.getMessage());
                }
                notifyListener(listener, result);
            }
        });

    }
}
