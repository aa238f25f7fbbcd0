/*
 * Declares the login-side POST calls: elevated privileges, login by merchant, token login,
 * merchant validation and password reset. Each sends its credentials as the JSON body and reads an
 * Envelope.
 */
package app.api.service;

import app.api.Envelope;
import app.model.AuthenticationRecord;
import app.model.DeviceCredentials;
import app.model.LoginCredentials;
import app.model.LoginResponse;
import app.model.LoginState;
import app.model.WelteRelCredentials;
import app.model.PasswordUpdateResult;
import app.model.UserCredentials;
import app.model.ValidationResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MerchantAuthApi {
    /**
     * Sends user credentials and receives the same LoginState type that Login returns.
     */
    @POST("elevatedPrivileges")
    Call<Envelope<LoginState>> ElevatePrivilege(@Body UserCredentials nothing);
    /**
     * The merchant id here is a String path value, while MerchantApi takes it as an int.
     */
    @POST("login/{merchantId}")
    Call<Envelope<LoginState>> Login(@Path("merchantId") String merchantId, @Body DeviceCredentials credentials);
    /**
     * Posts an AuthenticationRecord to loginWithToken and gets a LoginResponse, not the LoginState
     * that Login returns.
     */
    @POST("loginWithToken")
    Call<Envelope<LoginResponse>> RefreshToken(@Body AuthenticationRecord request);
    /**
     * Posts login credentials and reads a ValidationResult.
     */
    @POST("validation/merchants")
    Call<Envelope<ValidationResult>> ValidateMerchant(@Body LoginCredentials request);
    /**
     * This is not mpos/users/{id}/resetPassword, so it is a separate endpoint from
     * WelteRelApi.ResetWelteRelPassword.
     */
    @POST("{welteRelId}/resetPassword")
    Call<Envelope<PasswordUpdateResult>> resetPassword(@Path("welteRelId") int welteRelId, @Body WelteRelCredentials request);
}
