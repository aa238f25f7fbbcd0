/*
 * Two Retrofit calls: one stores customer details with a PUT, and the other reads them back for a
 * transaction, both using Envelope.
 */
package app.api.service;

import app.api.Envelope;
import app.model.CustomerRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CustomerApi {
    /**
     * set customer details
     */
    @PUT("mpos/customers")
    Call<Envelope> SetCustomerDetails(@Body CustomerRequest request);

    /**
     * The transaction id fills the transactionSequenceId path segment.
     */
    @GET("mpos/transactions/{transactionSequenceId}/customer")
    Call<Envelope<CustomerRequest>> GetCustomerByTransaction(@Path("transactionSequenceId") String transactionId);
}
