/*
 * Merchant calls here are all POSTs with a JSON body. The profile request sends device
 * information, the image URL request sends attestation data, and the password update sends the
 * change request. The merchant id goes in the path for the profile and password calls.
 */
package app.api.service;

import app.api.Envelope;
import app.model.DeviceAttestation;
import app.model.DeviceInfo2;
import app.model.ImageInfo;
import app.model.MerchantProfile;
import app.model.PasswordChangeRequest;
import app.model.PasswordUpdateResult2;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MerchantApi {
    /**
     * Get the merchant profile
     */
    @POST("mpos/merchants/{merchantId}/profile")
    Call<Envelope<MerchantProfile>> GetMerchantProfile(@Path("merchantId") int merchantId, @Body DeviceInfo2 request);

    /**
     * Unlike the profile and password calls, this path has no merchant id.
     */
    @POST("mpos/merchants/imageUrl")
    Call<Envelope<ImageInfo>> GetMerchantImageUrl(@Body DeviceAttestation request);

    @POST("mpos/merchants/{merchantId}/passwords/update")
    Call<Envelope<PasswordUpdateResult2>> UpdatePassword(@Path("merchantId") int merchantId,@Body PasswordChangeRequest request);
}
