/*
 * Loads the merchant and receipt configuration asynchronously and writes it into AppSettings.
 * fetchMerchantConfig and fetchReceiptConfig enqueue Retrofit calls and fill an ApiResult in the
 * callback. They then notify the listener once, on either the failure path or the response path.
 * Merchant settings are written through applyResponse, and the receipt branding is saved as a
 * whole. Settings are written only when the call succeeded and the body carries a payload.
 */
package app.request.config;

import android.content.OperationApplicationException;

import butterknife.internal.Utils$1;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.SdkManager;
import app.api.service.MerchantConfigApi;
import app.model.MerchantBranding;
import app.model.MerchantSettings;
import app.request.AbstractRequest;
import app.api.client.ServiceRegistry;
import app.settings.AppSettings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigurationRequest extends AbstractRequest<MerchantConfigApi> {

    public ConfigurationRequest() {

        setData(ServiceRegistry.getCurrencyService());
    }

    /**
     * Records the response, then on success copies the payload's fields into AppSettings one by
     * one. If a setter throws OperationApplicationException, the remaining settings are skipped
     * and the message becomes the result detail. Settings already written stay written.
     */
    public final void applyResponse(ApiResult<Envelope<MerchantSettings>> apiResult, Response<Envelope<MerchantSettings>> response) {

        apiResult.setResponse(response);

        if (!apiResult.isSuccess()) {
            return;
        }

        try {

            final Envelope<MerchantSettings> envelope = response.body();
            apiResult.setData(envelope);

            // A null body or payload still leaves the result successful, with data holding
            // whatever body came back.
            if (envelope != null && envelope.getPayload() != null) {

                AppSettings.getInstance().setRetryLimit(envelope.getPayload().ID.value);
                AppSettings.getInstance().setNotificationsEnabled(envelope.getPayload().manualEntry);
                AppSettings.getInstance().setTerminalId(String.valueOf(envelope.getPayload().timeZoneId));
                AppSettings.getInstance().setKeepScreenOn(envelope.getPayload().isHvtEnabled);
                AppSettings.getInstance().setLogEnabled(envelope.getPayload().isHvtCvvEnabled);
                AppSettings.getInstance().setSignatureRequired(envelope.getPayload().isHvtPostalCodeEnabled);
                // A missing limit falls back to 100
                if (envelope.getPayload().hvtLimit == 0) {
                    AppSettings.getInstance().setRateValue(100f);
                } else {
                    AppSettings.getInstance().setRateValue(envelope.getPayload().hvtLimit);
                }
            }
        } catch (OperationApplicationException e) {
            apiResult.setDetail(e.getMessage());
        }
    }

    /**
     * Returns at once. The listener is called later from a Retrofit callback, exactly once for
     * each call.
     */
    public void fetchMerchantConfig(ResponseListener responseListener) {

        final ApiResult<Envelope<MerchantSettings>> result = new ApiResult<>();

        final Call<Envelope<MerchantSettings>> merchantConfigCall = data.GetMerchantConfiguration();
        call = merchantConfigCall;
        //noinspection NullableProblems
        merchantConfigCall.enqueue(new Callback<Envelope<MerchantSettings>>() {

            @Override
            public void onFailure(Call<Envelope<MerchantSettings>> call, Throwable t) {

                // A transport failure has no response, so only the error flag is set before the
                // listener is told.
                result.markError();
                notifyListener(responseListener, result);
            }

            @Override
            public void onResponse(Call<Envelope<MerchantSettings>> call, Response<Envelope<MerchantSettings>> response) {

                applyResponse(result, response);
                notifyListener(responseListener, result);
            }
        });
    }

    public void fetchReceiptConfig(ResponseListener responseListener) {

        final ApiResult<Envelope<MerchantBranding>> result = new ApiResult<>();

        // With no stored id, the default 0 is sent as "0".
        final int merchantId = SdkManager.getPrefs().getInt(Utils$1.indexOf(-56, ""), 0);

        final Call<Envelope<MerchantBranding>> receiptConfigCall = data.GetReceiptConfiguration(String.valueOf(merchantId));
        call = receiptConfigCall;
        //noinspection NullableProblems
        receiptConfigCall.enqueue(new Callback<Envelope<MerchantBranding>>() {

            @Override
            public void onFailure(Call<Envelope<MerchantBranding>> call, Throwable t) {

                result.markError();
                notifyListener(responseListener, result);
            }

            @Override
            public void onResponse(Call<Envelope<MerchantBranding>> call, Response<Envelope<MerchantBranding>> response) {

                result.setResponse(response);

                // A failed HTTP status notifies the listener without touching any settings.
                if (!result.isSuccess()) {
                    notifyListener(responseListener, result);
                    return;
                }

                try {

                    final Envelope<MerchantBranding> envelope = response.body();
                    result.setData(envelope);

                    if (envelope != null && envelope.getPayload() != null) {

                        AppSettings.getInstance().saveReceiptConfig(envelope.getPayload());
                    }
                } catch (OperationApplicationException e) {
                    result.setDetail(e.getMessage());
                }
                notifyListener(responseListener, result);
            }
        });
    }
}
