/*
 * Runs transaction history queries through the TransactionApi held in the inherited data field,
 * executing each Retrofit call synchronously on the calling thread. Each method wraps the outcome
 * in an ApiResult. The HTTP response is recorded when one arrives, the payload only on success,
 * and an IOException is stored in the result rather than thrown. search converts each returned
 * Transaction into a CardInfo, while searchByTransaction passes the body on unchanged.
 */
package app.transaction.search;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.client.ServiceRegistry;
import app.api.service.TransactionApi;
import app.model.Transaction;
import app.model.TransactionSearchCriteria;
import app.payment.model.CardInfo;
import app.request.AbstractRequest;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

/**
 * Transaction history queries: a search by criteria, and the transactions related to one
 * transaction.
 */
public class TransactionSearchService extends AbstractRequest<TransactionApi> {

    public TransactionSearchService() throws OperationApplicationException {
        // Settings are checked first; an OperationApplicationException from this check aborts
        // construction before data is assigned.
        super.checkSettings();
        data = ServiceRegistry.getPinService();
    }

    public ApiResult<Envelope<ArrayList<CardInfo>>> search(TransactionSearchRequest request) throws OperationApplicationException {
        ApiResult<Envelope<ArrayList<CardInfo>>> result = new ApiResult<>();
        TransactionSearchCriteria criteria = request.toRequest();

        try {
            // The criteria supply the type, merchant and terminal filters as separate arguments
            // and the rest as a map. execute blocks until the server answers, so this cannot run
            // on the main thread.
            Response<Envelope<ArrayList<Transaction>>> response = data.QueryTransactions(
                    criteria.TransactionTypes, criteria.MerchantIds, criteria.TerminalIds, criteria.toMap()).execute();
            result.setResponse(response);
            // isSuccess is judged from the stored response, and a successful response can still
            // have no body, so both are checked.
            if (result.isSuccess() && response.body() != null) {
                Envelope<ArrayList<Transaction>> body = response.body();
                ArrayList<CardInfo> items = new ArrayList<>();
                if (body.getPayload() != null) {
                    for (Transaction transaction : body.getPayload()) {
                        items.add(new CardInfo(transaction));
                    }
                }
                // The rebuilt envelope keeps the server's error and metadata. A null payload gives
                // an empty list, not null.
                result.setData(new Envelope<>(items, body.getError(), body.getMetadata()));
            }
        } catch (IOException e) {
            // No response was stored on this path, so the result carries only the exception.
            result.setException(e);
        }
        return result;
    }

    public ApiResult<Envelope<ArrayList<Transaction>>> searchByTransaction(Transaction transaction) {
        ApiResult<Envelope<ArrayList<Transaction>>> result = new ApiResult<>();
        try {
            Response<Envelope<ArrayList<Transaction>>> response = data.GetTransactionDetails(transaction).execute();
            result.setResponse(response);
            // Unlike search, a successful call with a null body stores that null as the data.
            if (result.isSuccess()) {
                result.setData(response.body());
            }
        } catch (IOException e) {
            result.setException(e);
        }
        return result;
    }
}
