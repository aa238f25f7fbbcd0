/*
 * Declares Retrofit calls for merchant onboarding: sign-up and sign-in, status, quiz, bank details
 * upload, validation, document packet and contract signature status. Every call other than signIn,
 * signUp and forgotPassword takes the Authorization header value as an explicit argument. Callers
 * must therefore supply it on each call; it does not come from shared state.
 */
package app.api.service;

import app.api.Envelope;
import app.model.onboarding.AccountInfoRequest;
import app.model.onboarding.AppInfoRequest;
import app.model.onboarding.BankSetupRequest;
import app.model.onboarding.EmailRequest;
import app.model.onboarding.OnboardingStatus;
import app.model.onboarding.QuizAnswerRequest;
import app.model.onboarding.QuizQuestionsResponse;
import app.model.onboarding.UrlResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The path of forgotPassword starts with a slash, so Retrofit resolves it from the host root and
 * drops any path in the base URL; the other paths are relative to the base URL. Calls typed
 * Call<Void> have their response body discarded, whereas validateInformation still expects an
 * Envelope, though with no payload.
 */
public interface OnboardingApi {
    /**
     * Answer the onboarding quiz
     */
    @POST("answerQuiz")
    Call<Void> answerQuiz(@Header("Authorization") String auth, @Body QuizAnswerRequest request);
    /**
     * Create document
     */
    @GET("createDocumentPacket")
    Call<Envelope<UrlResult>> createDocumentPacket(@Header("Authorization") String auth);

    /**
     * Trigger forgot password
     */
    @POST("/api/v3/onboarding/mpos/passwords/forgot")
    Call<Envelope<String>> forgotPassword(@Body EmailRequest request);

    /**
     * get the onboarding quiz
     */
    @GET("getQuiz")
    Call<Envelope<QuizQuestionsResponse>> getQuiz(@Header("Authorization") String auth);

    /**
     * get onboarding status
     */
    @GET("getStatus")
    Call<Envelope<OnboardingStatus>> getStatus(@Header("Authorization") String auth);

    /**
     * signin
     */
    @POST("signin")
    Call<Envelope<String>> signIn(@Body AccountInfoRequest request);


    /**
     * signup
     */
    @POST("signup")
    Call<Envelope<Boolean>> signUp(@Body AppInfoRequest request);

    /**
     * Update contract signature status
     */
    @GET("updateContractSignatureStatus")
    Call<Void> updateContractSignatureStatus(@Header("Authorization") String auth);

    /**
     * Upload onboarding information
     */
    @POST("uploadInformation")
    Call<Void> uploadInformation(@Header("Authorization") String auth, @Body BankSetupRequest request);

    /**
     * Validate onboarding information
     */
    @GET("validateInformation")
    Call<Envelope<Void>> validateInformation(@Header("Authorization") String auth);
}
