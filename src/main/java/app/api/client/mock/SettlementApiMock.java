/*
 * Marks transactions in PaymentMock.transactions as settled, either all of them or only those
 * whose terminal ID is in the request, then returns a null body through the BehaviorDelegate. Both
 * methods lock the shared list while they set the flags.
 */
package app.api.client.mock;

import app.api.Envelope;
import app.api.service.SettlementApi;
import app.model.TerminalId;
import app.model.Transaction;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.mock.BehaviorDelegate;

public class SettlementApiMock implements SettlementApi {

    public final BehaviorDelegate<SettlementApi> delegate;

    public SettlementApiMock(BehaviorDelegate<SettlementApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call<Envelope<Boolean>> SettleMerchantTransactions() {
        synchronized (PaymentMock.transactions) {
            for (Transaction transaction : PaymentMock.transactions) {
                transaction.isSettled = true;
            }
        }
        return this.delegate.returningResponse(null)
                .SettleMerchantTransactions();
    }

    @Override
    public Call<Envelope<Boolean>> SettlementByTerminal(ArrayList<TerminalId> request) {
        synchronized (PaymentMock.transactions) {
            for (Transaction transaction : PaymentMock.transactions) {
                // A null list settles nothing; membership is decided by TerminalId equality.
                if (request != null && request.contains(transaction.terminalId)) {
                    transaction.isSettled = true;
                }
            }
        }
        return this.delegate.returningResponse(null)
                .SettlementByTerminal(request);
    }

}
