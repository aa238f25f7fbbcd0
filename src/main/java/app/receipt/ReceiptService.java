/*
 * Sends transaction receipt requests to the transaction service synchronously, blocking the
 * calling thread until the server replies. Both public methods first check the local reversal
 * store, and if a reversal exists for the transaction they mark the receipt as Canceled before
 * sending it. generateReceipt sends a merchant copy and returns the response body.
 * generateAndSendReceipt sends a cardholder copy to an email address and may then register the
 * customer's details. Network errors are returned inside the ApiResult rather than thrown.
 */
package app.receipt;

import android.content.OperationApplicationException;
import android.text.TextUtils;

import api.customer.CustomerClient;
import api.customer.CustomerDetails;
import app.api.ApiResult;
import app.api.Envelope;
import app.api.client.ServiceRegistry;
import app.api.service.TransactionApi;
import app.log.AppLog;
import app.model.TransactionReceipt;
import app.model.enums.TransactionStatus;
import app.request.AbstractRequest;

import com.mirelor.hivesdk3.database.ReversalDatabase;

import java.io.IOException;
import java.util.UUID;

import retrofit2.Response;

public class ReceiptService extends AbstractRequest<TransactionApi> {

    public ReceiptService() throws OperationApplicationException {
        super.checkSettings();
        data = ServiceRegistry.getPinService();
    }

    public ApiResult<Envelope<Boolean>> generateReceipt(TransactionRequest request) {
        ApiResult<Envelope<Boolean>> result = new ApiResult<>();

        try {
            TransactionReceipt transaction = request.buildMerchantTransaction();
            // A pending reversal overrides whatever status the request built, so the server
            // records the receipt as canceled.
            if (isReversalPending(request.clientSequenceId, request.orderId)) {
                transaction.TransactionStatus = TransactionStatus.Canceled;
            }
            call = data.GenerateTransactionReceipt(transaction);

            Response<Envelope<Boolean>> response = call.execute();
            result.setResponse(response);
            if (result.isSuccess()) {
                result.setData(response.body());
            }
        } catch (IOException e) {
            result.setException(e);
        }

        return result;
    }

    public ApiResult<Void> generateAndSendReceipt(TransactionRequest request, String email, boolean displayAtReceipt, boolean sendReceiptCopy) {
        ApiResult<Void> result = new ApiResult<>();

        try {
            TransactionReceipt transaction = request.buildEmailTransaction(email);
            if (isReversalPending(request.clientSequenceId, request.orderId)) {
                transaction.TransactionStatus = TransactionStatus.Canceled;
            }
            call = data.GenerateTransactionReceipt(transaction);

            Response response = call.execute();
            result.setResponse(response);
            // Customer details are posted only when the receipt call succeeded and at least one
            // flag is true. sendReceiptCopy affects only this decision, while displayAtReceipt is
            // also stored as displayEmail.
            if (result.isSuccess() && (displayAtReceipt || sendReceiptCopy)) {
                CustomerDetails customer = new CustomerDetails();
                customer.sequenceId = request.clientSequenceId;
                customer.email = email;
                customer.displayEmail = displayAtReceipt;
                new CustomerClient().setCustomerDetailsAsync(customer);
            }
        } catch (OperationApplicationException ex) {
            // This failure is only logged: the result still holds any response already set and
            // carries no exception.
            AppLog.error(this, ex.getMessage(), ex);
        } catch (IOException e) {
            result.setException(e);
        }

        return result;
    }

    public final boolean isReversalPending(UUID clientSequenceId, String orderId) {
        ReversalDatabase reversalDatabase = new ReversalDatabase();
        // TextUtils.isEmpty is true for both null and the empty string, so either case falls back
        // to a lookup by sequence id alone.
        if (TextUtils.isEmpty(orderId)) {
            return reversalDatabase.IsReversalPresent(clientSequenceId);
        } else {
            return reversalDatabase.IsReversalPresent(clientSequenceId, orderId);
        }
    }
}
