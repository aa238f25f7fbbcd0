package app.api.service;

import app.api.Envelope;
import app.model.EmailUpdateRequest;
import app.model.WelteRel;
import app.model.WelteRelId;
import app.model.WelteRelPasswordRequest;
import app.model.PasswordChangeRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The create call is PUT mpos/users, and the update call is PUT mpos/users/{mposId}, so the path
 * alone decides between them. GetMposUsersForMerchant puts terminalId before deviceIdentifier, the
 * reverse of the AttestationApi nonce path. A slash in deviceIdentifier is percent-encoded and
 * stays inside one segment. ResetWelteRel is a POST without a body, so Retrofit sends an empty
 * one. ResetWelteRelPassword and UpdateWelteRelPassword differ only in the last path segment.
 */
public interface WelteRelApi {
    /**
     * Delete MPOS user
     */
    @DELETE("mpos/users/{mposId}")
    Call<Envelope<Boolean>> DeleteWelteRel(@Path("mposId") int id);
    /**
     * Get MPOS user
     */
    @GET("mpos/users/{mposId}")
    Call<Envelope<WelteRel>> GetWelteRel(@Path("mposId") int id);
    /**
     * Unlock MPOS user
     */
    @PUT("mpos/users/{mposId}/unlock")
    Call<Envelope<Boolean>> UnlockWelteRel(@Path("mposId") int id);
    /**
     * Reset MPOS user
     */
    @POST("mpos/users/{mposId}/reset")
    Call<Envelope<Boolean>> ResetWelteRel(@Path("mposId") int id);
    /**
     * Lock MPOS user
     */
    @PUT("mpos/users/{mposId}/lock")
    Call<Envelope<Boolean>> LockWelteRel(@Path("mposId") int id);
    /**
     * Create MPOS user
     */
    @PUT("mpos/users")
    Call<Envelope<WelteRelId>> CreateWelteRel(@Body WelteRel mpos);
    /**
     * Get list of MPOS users of a given merchant on a given terminal device
     */
    @GET("mpos/users/{terminalId}/{deviceIdentifier}")
    Call<Envelope<ArrayList<WelteRel>>> GetMposUsersForMerchant(@Path("terminalId") int terminalId, @Path("deviceIdentifier") String deviceIdentifier);
    /**
     * Reset MPOS user password
     */
    @PUT("mpos/users/{welteRelId}/resetPassword")
    Call<Envelope<Boolean>> ResetWelteRelPassword(@Path("welteRelId") int welteRelId, @Body PasswordChangeRequest request);
    /**
     * Update MPOS user password
     */
    @PUT("mpos/users/{welteRelId}/password")
    Call<Envelope<Boolean>> UpdateWelteRelPassword(@Path("welteRelId") int welteRelId, @Body WelteRelPasswordRequest request);
    /**
     * Get the MPOS user lock status
     */
    @GET("mpos/users/{mposId}/lockstatus")
    Call<Envelope<Boolean>> IsWelteRelLocked(@Path("mposId") int id);
    /**
     * Update MPOS user
     */
    @PUT("mpos/users/{mposId}")
    Call<Envelope<Boolean>> UpdateWelteRel(@Path("mposId") int id, @Body WelteRel mpos);
    /**
     * Update user email
     */
    @POST("mpos/users/portal/email")
    Call<Envelope<Boolean>>  UpdateEmail(@Body EmailUpdateRequest request);

}
