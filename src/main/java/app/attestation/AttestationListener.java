/*
 * Callback for the outcome of an attestation. onSuccess and onFailure forward to onAttested and
 * onError, which do nothing by default, so an implementer may override either pair.
 */
package app.attestation;

public interface AttestationListener {

    default void onSuccess() {
        onAttested();
    }

    default void onFailure(AttestationError error) {
        onError(error);
    }

    default void onAttested() {
    }

    default void onError(AttestationError error) {
    }

    enum AttestationError {
        NETWORK_ERROR,
        GET_NONCE_FAILED,
        SAFETY_NET_FAILED,
        ATTESTATION_FAILED
    }
}
