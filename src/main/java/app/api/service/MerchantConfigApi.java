/*
 * Reads and writes merchant settings and receipt branding. The two config calls share one path and
 * differ only by HTTP method.
 */
package app.api.service;

import app.api.Envelope;
import app.model.MerchantBranding;
import app.model.MerchantSettings;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface MerchantConfigApi {
    /**
     * Set the receipt configuration
     */
    @PUT("mpos/settings/receipt")
    Call<Envelope<Boolean>> SetReceiptConfiguration(@Body MerchantBranding mpos);
    @GET("mpos/settings/config")
    Call<Envelope<MerchantSettings>> GetMerchantConfiguration();
    /**
     * The id is a String path value between settings and receipt. The receipt PUT above takes no
     * id at all.
     */
    @GET("mpos/settings/{welteRelId}/receipt")
    Call<Envelope<MerchantBranding>> GetReceiptConfiguration(@Path("welteRelId") String id);
    /**
     * Uses the same path as the config GET above; only the method and the MerchantSettings body
     * differ.
     */
    @PUT("mpos/settings/config")
    Call<Envelope<Boolean>> UpdateMerchantConfiguration(@Body MerchantSettings request);

}
