package app.api.service;

import app.api.Envelope;
import app.model.NonceResponse;
import app.model.StatusResponse;
import app.model.TerminalRegistration2;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The nonce path puts deviceIdentifier before terminalId, the reverse of WelteRelApi's user
 * listing. deviceIdentifier is percent-encoded into a single segment.
 */
public interface AttestationApi {
    /**
     * Get nonce from server to use for terminal attestation
     */
    @GET("attestations/nonce/{deviceIdentifier}/{terminalId}")
    Call<Envelope<NonceResponse>> GetTerminalAttestationNonce(@Path("deviceIdentifier") String deviceIdentifier, @Path("terminalId") int terminalId);
    /**
     * Validate the terminal attestation
     */
    @POST("attestations")
    Call<Envelope<StatusResponse>> ValidateTerminalAttestation(@Body TerminalRegistration2 terminal);
}
