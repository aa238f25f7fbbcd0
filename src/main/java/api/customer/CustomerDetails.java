package api.customer;

import android.content.OperationApplicationException;

import app.model.CustomerRequest;
import app.model.MerchantId;
import app.settings.AppSettings;

import java.util.UUID;

/**
 * Contains base information about the customer.
 */
public class CustomerDetails
{
    public UUID sequenceId;
    public Boolean displayEmail; // True if the customer email should be displayed.
    public String email;

    /**
     * Builds a CustomerRequest from embedded fields.
     * @return the request
     */
    public CustomerRequest toRequest() throws OperationApplicationException
    {
      final CustomerRequest request = new CustomerRequest();

        request.clientSequenceId = sequenceId;
        request.email = email;
        // The update and offer opt-ins are always sent as false, whatever the customer chose.
        request.receiveUpdates = false;
        request.receiveOffers = false;
        // displayEmail is a Boolean object, so null is passed through unchanged.
        request.displayCustomerEmail = displayEmail;
        // AppSettings lookups can throw OperationApplicationException, and toRequest passes it on
        // to its caller.
        request.merchantId = new MerchantId(AppSettings.getInstance().getMaxRetryCount());

        return request;
    }
}
