/*
 * Gson request body that confirms a purchase. It is built in one step by copying six values out of
 * a TransactionBuilder, and its final fields cannot change after construction.
 */
package app.model;

import api.auth.TransactionBuilder;

import com.google.gson.annotations.SerializedName;

public class ConfirmPurchaseRequest {

    @SerializedName("messageId")
    public final String messageId;

    @SerializedName("merchantId")
    public final MerchantId merchantId;

    @SerializedName("welteRelId")
    public final WelteRelId welteRelId;

    @SerializedName("terminalId")
    public final TerminalId terminalId;

    @SerializedName("sessionId")
    public final String sessionId;

    @SerializedName("challengeData")
    public final String challengeData;

    /**
     * Copies each builder value as-is, so a null in the builder becomes a null field here; the
     * builder must be fully filled before this constructor runs.
     */
    public ConfirmPurchaseRequest(TransactionBuilder transactionBuilder) {
        this.messageId = transactionBuilder.messageId;
        this.merchantId = transactionBuilder.merchantId;
        this.welteRelId = transactionBuilder.welteRelId;
        this.terminalId = transactionBuilder.terminalId;
        this.sessionId = transactionBuilder.sessionId;
        this.challengeData = transactionBuilder.challengeData;
    }
}
