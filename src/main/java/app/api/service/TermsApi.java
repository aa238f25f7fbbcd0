/*
 * One POST sends a TermsAcceptance body and gets an Envelope<Boolean> back.
 */
package app.api.service;

import app.api.Envelope;
import app.model.TermsAcceptance;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TermsApi {
    /**
     * Accept the terms and condition
     */
    @POST("mpos/termsConditions")
    Call<Envelope<Boolean>> SendTermsAndCondition(@Body TermsAcceptance request);
}
