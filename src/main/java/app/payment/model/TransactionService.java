/*
 * Sends purchase, refund, void and declined-transaction calls to the payment API and wraps each
 * reply in an ApiResult carrying CardInfo. Each public operation builds a request, stores its
 * Retrofit call with setCall and hands over to executeTransaction, which runs that stored call
 * synchronously. Purchases and verified refunds also write a Reversal row before the call and
 * delete it once a reply arrives. The static inProgress flag is raised at the start of
 * executeTransaction and cleared in its finally block.
 */
package app.payment.model;

import android.content.OperationApplicationException;

import butterknife.ButterKnife$1;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.SdkManager;
import app.api.service.PaymentApi;
import app.log.AppLog;
import app.model.PaymentRequest;
import app.model.Transaction;
import app.model.TransactionReversal;
import app.model.types.CardEntryMode;
import app.api.client.ServiceRegistry;
import app.request.AbstractRequest;
import app.settings.AppSettings;
import app.util.PreferenceStore;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.mirelor.hivesdk3.database.Reversal;
import com.mirelor.hivesdk3.database.ReversalDatabase;

import java.io.IOException;
import java.util.Date;
import java.util.UUID;

import retrofit2.Response;

public class TransactionService extends AbstractRequest<PaymentApi> {

    public final PreferenceStore encoder;
    public final ReversalDatabase reversalDatabase;
    public static volatile boolean inProgress = false;

    public TransactionService() throws OperationApplicationException {
        // Both checks run before any field is assigned, so a failing check throws
        // OperationApplicationException and no instance is built.
        super.checkSettings();
        ensureLoggedIn();
        data = ServiceRegistry.getTransactionService();
        reversalDatabase = new ReversalDatabase();
        encoder = SdkManager.getPrefs();
    }

    public static boolean isInProgress() {
        return inProgress;
    }

    public ApiResult<Envelope<CardInfo>> dependentRefund(final TransactionRequestBuilder refund) {
        TransactionReversal reversalRequest = refund.buildRequest(CardEntryMode.OBTAIN_SIGNATURE);
        setCall(getData().DependentRefund(reversalRequest));
        // No reversal row is stored for this call, because executeTransaction receives null and
        // false.
        return executeTransaction(null, false);
    }

    public ApiResult<Envelope<CardInfo>> purchase(final TransactionDraft transaction) throws OperationApplicationException {
        PaymentRequest paymentRequest = transaction.createTransactionWithRef(UUID.randomUUID().toString(),null);
        setCall(getData().Purchase(paymentRequest));
        return executeTransaction(paymentRequest, true);
    }

    public ApiResult<Envelope<CardInfo>> voidTransaction(RefundDraft voidReversal) throws OperationApplicationException {
        TransactionReversal reversalRequest = voidReversal.createPayment();
        setCall(getData().Void(reversalRequest));
        ApiResult<Envelope<CardInfo>> result = executeTransaction(null, false);
        return result;
    }

    /**
     * Precondition: setCall must already hold the call to run, since this method executes whatever
     * getCall returns.
     */
    public final ApiResult<Envelope<CardInfo>> executeTransaction(PaymentRequest purchaseTransaction, boolean saveReversal) {
        inProgress = true;
        ApiResult<Envelope<CardInfo>> result = new ApiResult<>();
        // The result starts with an empty CardInfo, which is replaced only when a successful reply
        // carries a payload.
        result.setData(new Envelope<>(new CardInfo()));
        try {
            // a reversal record is stored while the request is in flight and removed afterwards
            Reversal reversal = null;
            // Example: purchase passes its request and true, so a row holding the request's client
            // sequence id, local terminal time and order id is inserted before the call.
            if (saveReversal && purchaseTransaction != null) {
                reversal = saveReversal(purchaseTransaction.getClientSequenceId(), purchaseTransaction.getLocalTerminalTime(), purchaseTransaction.getOrderId());
            }
            // execute blocks until the server replies; the unchecked cast assumes that every
            // endpoint used here answers with an Envelope of Transaction.
            Response<Envelope<Transaction>> paymentResponse = (Response<Envelope<Transaction>>) getCall().execute();
            result.setResponse(paymentResponse);
            if (result.isSuccess()) {
                if (result.getData() != null) {
                    Envelope<Transaction> response = paymentResponse.body();
                    if (response != null && response.getPayload() != null) {
                        result.setData(result.getData().withPayload((new CardInfo(response.getPayload()))));
                        // The payload's POS sequence number is saved to preferences under a key
                        // produced by a helper call.
                        encoder.put(BuildConfig$1.equals(85, 7, ""), response.getPayload().posSequenceNumber);
                    }

                }
            }
            // This is reached only when execute returns without an IOException, so a network
            // failure leaves the reversal row in the database.
            if (saveReversal && purchaseTransaction != null) {
                deleteReversal(reversal);
            }
        } catch (IOException e) {
            AppLog.e(this, e.getMessage(), e);
            result.setException(e);
        } finally {
            inProgress = false;
        }
        return result;
    }

    public final Reversal saveReversal(UUID id, Date time, String orderId) {
        Reversal reversal = new Reversal(id, time, orderId);
        reversalDatabase.InsertReversal(reversal);
        return reversal;
    }

    public final void deleteReversal(Reversal reversal) {
        reversalDatabase.DeleteReversal(reversal);
    }

    public ApiResult<Envelope<CardInfo>> recordDeclinedTransaction(TransactionDraft transaction) throws OperationApplicationException {
        PaymentRequest declined = transaction.createTransaction();
        setCall(getData().RecordDeclinedTransaction(declined));
        // The declined request goes to executeTransaction with saveReversal set to false, so no
        // row is written for it.
        return executeTransaction(declined, false);
    }

    public ApiResult<Envelope<CardInfo>> verifiedRefund(final TransactionDraft transaction) throws OperationApplicationException {
        String clientSequenceId = UUID.randomUUID().toString();
        // Ties the request to the draft's transactionId and gives it a new random client sequence
        // id and OBTAIN_SIGNATURE entry mode.
        PaymentRequest paymentRequest = transaction.createTransactionWithMethod(transaction.transactionId,clientSequenceId, CardEntryMode.OBTAIN_SIGNATURE);
        setCall(getData().VerifiedRefund(paymentRequest));
        return executeTransaction(paymentRequest, true);
    }

    public ApiResult<Envelope<CardInfo>> verifiedVoid(final TransactionDraft transaction) throws OperationApplicationException {
        String clientSequenceId = UUID.randomUUID().toString();
        PaymentRequest paymentRequest = transaction.createTransactionForOrder(transaction.transactionId,clientSequenceId);
        setCall(getData().VerifiedVoid(paymentRequest));
        // The request is built, but null is passed here, so no reversal row is stored.
        return executeTransaction(null, false);
    }

    public final void ensureLoggedIn() throws OperationApplicationException {
        // A null app version counts as not logged in and throws OperationApplicationException with
        // a message from a helper call.
        if (AppSettings.getInstance().getAppVersion() == null) {
            throw new OperationApplicationException(ButterKnife$1.concat("", 1887));
        }
    }
}
