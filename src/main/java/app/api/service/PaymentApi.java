/*
 * Card payment calls post to short relative paths: purchase, refund, void, reversal, and the
 * verified and declined variants. Most return an Envelope<Transaction>. Reverse returns
 * Call<Void>, so its response body is not read. DependentRefund and Void take a
 * TransactionReversal body, Reverse takes a TransactionReference, and the rest take a
 * PaymentRequest.
 */
package app.api.service;

import app.api.Envelope;
import app.model.PaymentRequest;
import app.model.Transaction;
import app.model.TransactionReference;
import app.model.TransactionReversal;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PaymentApi {
    /**
     * Dependent refund
     */
    @POST("dependentrefund")
    Call<Envelope<Transaction>> DependentRefund(@Body TransactionReversal purchaseRequest);

    /**
     * Purchase transaction
     */
    @POST("purchase")
    Call<Envelope<Transaction>> Purchase(@Body PaymentRequest paymentRequest);

    /**
     * Refund transaction
     */
    @POST("refund")
    Call<Envelope<Transaction>> Refund(@Body PaymentRequest paymentRequest);

    /**
     * Reverse a transaction
     */
    @POST("reversal")
    Call<Void> Reverse(@Body TransactionReference reversalRequest);

    /**
     * Posts a PaymentRequest for a declined payment to recorddeclined and gets a Transaction back
     * in the Envelope.
     */
    @POST("recorddeclined")
    Call<Envelope<Transaction>> RecordDeclinedTransaction(@Body PaymentRequest paymentRequest);

    /**
     * Refund transaction that is verified
     */
    @POST("verifiedrefund")
    Call<Envelope<Transaction>> VerifiedRefund(@Body PaymentRequest paymentRequest);

    /**
     * Void transaction that is verified
     */
    @POST("verifiedvoid")
    Call<Envelope<Transaction>> VerifiedVoid(@Body PaymentRequest paymentRequest);

    /**
     * Void a transaction
     */
    @POST("void")
    Call<Envelope<Transaction>> Void(@Body TransactionReversal voidRequest);
}
