/*
 * Manages the merchant tip settings on one path, mpos/settings/tips: GET reads them, PUT writes a
 * TipSettings body and DELETE removes them. The write and the delete return Envelope<Boolean>.
 */
package app.api.service;

import app.api.Envelope;
import app.model.TipSettings;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface TipConfigApi {
    @DELETE("mpos/settings/tips")
    Call<Envelope<Boolean>> DeleteMerchantTipConfiguration();

    @GET("mpos/settings/tips")
    Call<Envelope<TipSettings>> GetMerchantTipConfiguration();
    @PUT("mpos/settings/tips")
    Call<Envelope<Boolean>> SetMerchantTipConfiguration(@Body TipSettings config);

}
