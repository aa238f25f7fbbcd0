package app.api.client.mock;

import app.api.Envelope;
import app.api.service.TransactionApi;
import app.model.Transaction;
import app.model.TransactionId;
import app.model.TransactionReceipt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;
import retrofit2.mock.BehaviorDelegate;

public class TransactionMock implements TransactionApi {

    public final BehaviorDelegate<TransactionApi> delegate;
    public final Map<String, String> signatures = new ConcurrentHashMap<>();

    public TransactionMock(BehaviorDelegate<TransactionApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call<Envelope<Boolean>> GenerateTransactionReceipt(TransactionReceipt receipt) {
        return this.delegate.returningResponse(null)
                .GenerateTransactionReceipt(receipt);
    }

    @Override
    public Call<Envelope<Transaction>> GetTransaction(int id) {
        Transaction response = null;
        synchronized (PaymentMock.transactions) {
            for (Transaction transaction : PaymentMock.transactions) {
                if (transaction.ID != null && transaction.ID.getValue() != null && transaction.ID.getValue() == id) {
                    response = transaction;
                }
            }
        }
        return this.delegate.returningResponse(response)
                .GetTransaction(id);
    }

    @Override
    public Call<Envelope<ArrayList<Transaction>>> GetTransactionDetails(Transaction transaction) {
        final ArrayList<Transaction> response = new ArrayList<>();
        synchronized (PaymentMock.transactions) {
            for (Transaction stored : PaymentMock.transactions) {
                if ((transaction.clientSequenceId != null && transaction.clientSequenceId.equals(stored.clientSequenceId))
                        || (transaction.orderId != null && transaction.orderId.equals(stored.orderId))) {
                    response.add(stored);
                }
            }
        }
        return this.delegate.returningResponse(response)
                .GetTransactionDetails(transaction);
    }

    @Override
    public Call<Envelope<ArrayList<Transaction>>> GetTransactionDetails(int id) {
        final ArrayList<Transaction> response = new ArrayList<>();
        synchronized (PaymentMock.transactions) {
            for (Transaction stored : PaymentMock.transactions) {
                if (hasId(stored.ID, id) || hasId(stored.parentTransactionId, id)) {
                    response.add(stored);
                }
            }
        }
        return this.delegate.returningResponse(response)
                .GetTransactionDetails(id);
    }

    @Override
    public Call<Envelope<String>> GetTransactionSignature(String orderId) {
        final String response = signatures.get(orderId);
        return this.delegate.returningResponse(response)
                .GetTransactionSignature(orderId);
    }

    @Override
    public Call<Envelope<ArrayList<Transaction>>> QueryTransactions(List<Integer> TransactionTypes, List<Integer> MerchantIds,
                                                                    List<Integer> TerminalIds,
                                                                    Map<String, Object> paginationParameters) {
        final ArrayList<Transaction> response = new ArrayList<>();
        synchronized (PaymentMock.transactions) {
            for (Transaction stored : PaymentMock.transactions) {
                if (TerminalMock.matches(TransactionTypes,
                        stored.transactionType == null ? null : stored.transactionType.getValue())
                        && TerminalMock.matches(MerchantIds,
                        stored.merchantId == null ? null : stored.merchantId.getValue())
                        && TerminalMock.matches(TerminalIds,
                        stored.terminalId == null ? null : stored.terminalId.getValue())) {
                    response.add(stored);
                }
            }
        }
        return this.delegate.returningResponse(response)
                .QueryTransactions(TransactionTypes, MerchantIds, TerminalIds, paginationParameters);
    }

    @Override
    public Call<Envelope<Boolean>> SetTransactionSignature(String orderId, String signature) {
        signatures.put(orderId, signature);
        return this.delegate.returningResponse(null)
                .SetTransactionSignature(orderId, signature);
    }

    public static boolean hasId(TransactionId transactionId, int id) {
        return transactionId != null && transactionId.getValue() != null && transactionId.getValue() == id;
    }

}
