/*
 * Receives the outcome of one attestation attempt: either a token or an error status.
 */
package app.attestation;

public interface AttestationCallback {

    void onToken(String safetyNetToken);

    void onFailure(AttestationListener.AttestationError status);
}
