/*
 * In-memory customer store for the mock API. SetCustomerDetails saves each request under its
 * clientSequenceId, and GetCustomerByTransaction reads it back, taking that id as a string.
 */
package app.api.client.mock;

import app.api.Envelope;
import app.api.service.CustomerApi;
import app.model.CustomerRequest;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;
import retrofit2.mock.BehaviorDelegate;

public class CustomerMock implements CustomerApi {

    public final BehaviorDelegate<CustomerApi> delegate;
    public final Map<UUID, CustomerRequest> customers = new ConcurrentHashMap<>();

    public CustomerMock(BehaviorDelegate<CustomerApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call<Envelope> SetCustomerDetails(CustomerRequest request) {
        // A request without a clientSequenceId is not stored, but it still gets the same empty
        // answer.
        if (request.clientSequenceId != null) {
            customers.put(request.clientSequenceId, request);
        }
        return this.delegate.returningResponse(null)
                .SetCustomerDetails(request);
    }

    @Override
    public Call<Envelope<CustomerRequest>> GetCustomerByTransaction(String transactionId) {
        // The transaction id must be UUID text; anything else makes UUID.fromString throw
        // IllegalArgumentException before any call is built.
        final UUID clientSequenceId = UUID.fromString(transactionId);
        CustomerRequest response = customers.get(clientSequenceId);
        // An unknown id yields a fresh CustomerRequest that holds only that id, not an error, and
        // that request is not stored.
        if (response == null) {
            response = new CustomerRequest();
            response.clientSequenceId = clientSequenceId;
        }
        return this.delegate.returningResponse(response)
                .GetCustomerByTransaction(transactionId);
    }

}
