/*
 * Mocks terminal attestation. One method issues a nonce, the other answers a validation request;
 * each logs a message and returns its result through the BehaviorDelegate without keeping state
 * between calls.
 */
package app.api.client.mock;

import app.api.Envelope;
import app.api.service.AttestationApi;
import app.log.AppLog;
import app.model.NonceResponse;
import app.model.StatusResponse;
import app.model.TerminalRegistration2;
import app.strings.codec.StringDecryptor;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.Arrays;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.mock.BehaviorDelegate;

public class TerminalAttestationMock implements AttestationApi {

    public final BehaviorDelegate<AttestationApi> delegate;

    public TerminalAttestationMock(BehaviorDelegate<AttestationApi> delegate) {
        this.delegate = delegate;

    }

    @Override
    public Call<Envelope<NonceResponse>> GetTerminalAttestationNonce(String deviceId, int nonceLength) {
        // The nonce is the bytes of a random UUID's 36-character text form (36 bytes under UTF-8),
        // whatever nonceLength asks for, and it differs on every call.
        final NonceResponse response = new NonceResponse(null, UUID.randomUUID().toString().getBytes());
        // The log line ends with the nonce bytes printed by Arrays.toString as a bracketed list of
        // decimal values.
        AppLog.log(this, StringDecryptor.decrypt(51, -39, "") + Arrays.toString(response.getNonce()));
        return this.delegate.returningResponse(response)
                .GetTerminalAttestationNonce(deviceId, nonceLength);
    }

    @Override
    public Call<Envelope<StatusResponse>> ValidateTerminalAttestation(TerminalRegistration2 request) {
        // Validation always answers with a StatusResponse built from null, whatever the request
        // holds.
        final StatusResponse response = new StatusResponse(null);
        AppLog.log(this, ColorGenerator$1.lastIndexOf("", 975, 102));
        return this.delegate.returningResponse(response)
                .ValidateTerminalAttestation(request);
    }

}
