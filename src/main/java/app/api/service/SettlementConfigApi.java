/*
 * Reads and writes the scheduled settlement configuration on one path, mpos/settings/settlement.
 * GET returns ScheduledSettings, and PUT sends the same type and gets back an Envelope<Boolean>.
 */
package app.api.service;

import app.api.Envelope;
import app.model.ScheduledSettings;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface SettlementConfigApi {
    /**
     * Set Scheduled settlement configuration
     */
    @PUT("mpos/settings/settlement")
    Call<Envelope<Boolean>>  SetMerchantSettlementConfiguration(@Body ScheduledSettings config);
    /**
     * Get Scheduled settlement configuration
     */
    @GET("mpos/settings/settlement")
    Call<Envelope<ScheduledSettings>> GetMerchantSettlementConfiguration();
}
