package app.mpos.api.data.model;

import app.payment.model.RefundDraft;

import java.util.UUID;

/**
 * Refund draft for voiding the transaction of the current session
 */
public class VoidRequest extends RefundDraft {

    public final String token;

    /**
     * @param transactionId client sequence id of the transaction to void
     * @param reference     order id of the transaction to void
     * @param token         token of the transaction to void
     */
    public VoidRequest(String transactionId, String reference, String token) {
        super(transactionId != null ? UUID.fromString(transactionId) : null, null, reference);
        this.token = token;
    }
}
