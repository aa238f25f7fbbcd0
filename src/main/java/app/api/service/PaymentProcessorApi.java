/*
 * Two GETs with no parameters read the merchant's payment processor credential and its settings,
 * as MerchantConfig and TransactionLimits.
 */
package app.api.service;

import app.api.Envelope;
import app.model.MerchantConfig;
import app.model.TransactionLimits;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PaymentProcessorApi {
    @GET("mpos/merchants/merchantPaymentProcessorCredential")
    Call<Envelope<MerchantConfig>> GetMerchantPaymentProcessorCredential();
    @GET("mpos/merchants/paymentProcessor/settings")
    Call<Envelope<TransactionLimits>> GetPaymentProcessorConfiguration();
}
