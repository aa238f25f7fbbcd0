/*
 * Fetches the terminal's payment configuration from the payment processor service in two
 * independent asynchronous requests, one for transaction limits and one for merchant credentials.
 * Each request wraps its outcome in an ApiResult. On a successful response with a non-null
 * payload, it copies parts of that payload into the AppSettings singleton before the caller's
 * listener is told. The listener is notified once per request, from either onResponse or
 * onFailure, so callers should read the saved settings only after that notification. Construction
 * runs the inherited settings check first and throws if it fails.
 */
package app.payment.config;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.client.ServiceRegistry;
import app.api.service.PaymentProcessorApi;
import app.model.MerchantConfig;
import app.model.TransactionLimits;
import app.request.AbstractRequest;
import app.settings.AppSettings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentConfigService extends AbstractRequest<PaymentProcessorApi> {

    public PaymentConfigService() throws OperationApplicationException {
        super.checkSettings();
        data = ServiceRegistry.getMerchantProcessorService();
    }

    public void fetchPaymentConfig(final ResponseListener listener) {
        final ApiResult<Envelope<TransactionLimits>> result = new ApiResult<>();
        // Each request replaces the Call held in the inherited call field. enqueue returns at
        // once, and the outcome arrives later in one of the callbacks below.
        call = data.GetPaymentProcessorConfiguration();

        call.enqueue(new Callback<Envelope<TransactionLimits>>() {

            @Override
            public void onResponse(Call<Envelope<TransactionLimits>> call, Response<Envelope<TransactionLimits>> response) {
                result.setResponse(response);
                // A non-success response skips parsing and storage but still reaches the listener,
                // with the response recorded in result.
                if (result.isSuccess()) {
                    try {
                        Envelope<TransactionLimits> limits = response.body();
                        result.setData(limits);

                        // Store the received limits
                        if (limits != null && limits.getPayload() != null)
                            AppSettings.getInstance().saveLimitConfig(limits.getPayload());
                    } catch (OperationApplicationException ex) {
                        // The body has already been set as data by this point, so when storing
                        // fails the listener gets both the data and this message.
                        result.setDetail(ex.getMessage());
                    }
                }
                notifyListener(listener, result);
            }

            @Override
            public void onFailure(Call<Envelope<TransactionLimits>> call, Throwable t) {
                // Transport failures such as a lost connection land here; only the error mark is
                // kept, not the Throwable.
                result.markError();
                notifyListener(listener, result);
            }
        });
    }

    public void fetchMerchantCredential(final ResponseListener listener) {
        final ApiResult<Envelope<MerchantConfig>> result = new ApiResult<>();
        call = data.GetMerchantPaymentProcessorCredential();

        call.enqueue(new Callback<Envelope<MerchantConfig>>() {
            @Override
            public void onResponse(Call<Envelope<MerchantConfig>> call, Response<Envelope<MerchantConfig>> response) {
                result.setResponse(response);
                if (result.isSuccess()) {
                    try {
                        Envelope<MerchantConfig> merchantConfig = response.body();
                        result.setData(merchantConfig);

                        // Store the merchant's account number and currency codes
                        if (merchantConfig != null && merchantConfig.getPayload() != null) {
                            // The account number and both currency codes are written one after
                            // another. If one setter throws, the remaining ones are skipped and
                            // the message goes to result.
                            AppSettings.getInstance().setTerminalId(merchantConfig.getPayload().accountNumber);
                            AppSettings.getInstance().setRetryLimit(merchantConfig.getPayload().currencyDefinition.numericCode);
                            AppSettings.getInstance().setSupportEmail(merchantConfig.getPayload().currencyDefinition.alphaCode);
                        }
                    } catch (OperationApplicationException ex) {
                        result.setDetail(ex.getMessage());
                    }
                }
                notifyListener(listener, result);
            }

            @Override
            public void onFailure(Call<Envelope<MerchantConfig>> call, Throwable t) {
                result.markError();
                notifyListener(listener, result);
            }
        });
    }
}
