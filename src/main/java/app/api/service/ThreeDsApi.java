/*
 * Three POSTs for 3-D Secure. checkenrollment takes a TransactionRequest, authenticate takes a
 * ThreeDsAuthRequest, and confirmpurchase takes a ConfirmPurchaseRequest.
 */
package app.api.service;

import app.api.Envelope;
import app.model.AuthenticateResponse;
import app.model.ConfirmPurchaseRequest;
import app.model.EnrollmentCheckResponse;
import app.model.ThreeDsAuthRequest;
import app.model.TransactionRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ThreeDsApi {
    @POST("authenticate")
    Call<Envelope<AuthenticateResponse>> Authenticate(@Body ThreeDsAuthRequest paymentRequest);

    @POST("checkenrollment")
    Call<Envelope<EnrollmentCheckResponse>> CheckEnrollment(@Body TransactionRequest paymentRequest);

    /**
     * The Envelope payload type is Object, so the response is not bound to a model class.
     */
    @POST("confirmpurchase")
    Call<Envelope<Object>> ConfirmPurchase(@Body ConfirmPurchaseRequest paymentRequest);

}
