package app.api.service;

import app.api.Envelope;
import app.model.Transaction;
import app.model.TransactionReceipt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * GetTransactionDetails is overloaded. The int version is a GET by id, and the Transaction version
 * POSTs the record as the body. QueryTransactions repeats each list element as its own parameter;
 * for example, TerminalIds [4, 9] gives TerminalIds=4&TerminalIds=9. Null lists are left out. The
 * signature endpoints key on a String orderId, not an int id.
 */
public interface TransactionApi {
    /**
     * Generate the transaction receipt
     */
    @POST("mpos/transactions/receipts")
    Call<Envelope<Boolean>> GenerateTransactionReceipt(@Body TransactionReceipt receipt);
    /**
     * Get transaction record from id
     */
    @GET("mpos/transactions/{id}")
    Call<Envelope<Transaction>> GetTransaction(@Path("id") int id);
    /**
     * Get the details of a transaction.
     */
    @POST("mpos/transactions/details")
    Call<Envelope<ArrayList<Transaction>>> GetTransactionDetails(@Body Transaction transaction);
    /**
     * Get the details of a transaction.
     */
    @GET("mpos/transactions/{id}/details")
    Call<Envelope<ArrayList<Transaction>>> GetTransactionDetails(@Path("id") int id);
    /**
     * Get transaction signature
     */
    @GET("mpos/transactions/{orderId}/signature")
    Call<Envelope<String>> GetTransactionSignature(@Path("orderId") String orderId);
    /**
     * GET Query Parameters
     * Get list of transactions matching the query
     */
    @GET("mpos/transactions")
    Call<Envelope<ArrayList<Transaction>>> QueryTransactions(@Query("TransactionTypes") List<Integer> TransactionTypes, @Query("MerchantIds") List<Integer> MerchantIds, @Query("TerminalIds") List<Integer> TerminalIds, @QueryMap Map<String, Object> paginationParameters);

    /**
     * Set transaction signature
     */
    @POST("mpos/transactions/{orderId}/signature")
    Call<Envelope<Boolean>> SetTransactionSignature(@Path("orderId") String orderId, @Body String signature);

}
