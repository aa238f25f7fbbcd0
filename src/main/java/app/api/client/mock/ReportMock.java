/*
 * Stands in for the report service. The merchant, settlement and transaction reports only pass a
 * null body to the Retrofit BehaviorDelegate. The sales report instead filters the transactions
 * held in PaymentMock.transactions and records what it would have sent. Recorded SalesReport
 * entries collect in salesReports for later inspection. The filter reuses TransactionMock.inPeriod
 * and TerminalMock.matches, so any criterion left unset matches everything.
 */
package app.api.client.mock;

import app.api.Envelope;
import app.api.service.ReportApi;
import app.model.SettlementReportRequest;
import app.model.Transaction;
import app.model.TransactionReportRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.mock.BehaviorDelegate;

public class ReportMock implements ReportApi {

    public final BehaviorDelegate<ReportApi> delegate;
    /**
     * Synchronized wrapper, so reports added by concurrent mock calls are not lost; iterating over
     * it still needs a lock on the list.
     */
    public final List<SalesReport> salesReports = Collections.synchronizedList(new ArrayList<>());

    public ReportMock(BehaviorDelegate<ReportApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call<Envelope<Boolean>> SendMerchantReport(TransactionReportRequest request) {
        return this.delegate.returningResponse(null)
                .SendMerchantReport(request);
    }

    @Override
    public Call<Envelope<Boolean>> SendSalesReport(TransactionReportRequest request) {
        final SalesReport report = new SalesReport(request.Email);
        // Locks the shared transaction list so that payments recorded in the meantime cannot
        // change it during the scan.
        synchronized (PaymentMock.transactions) {
            for (Transaction stored : PaymentMock.transactions) {
                // Period bounds are inclusive and a null bound is ignored. Empty or null type and
                // status lists match every transaction, and a null TerminalId matches every
                // terminal.
                if (TransactionMock.inPeriod(stored, request.UtcStartFrom, request.UtcEndTo)
                        && TerminalMock.matches(request.TransactionTypes, stored.transactionType)
                        && TerminalMock.matches(request.TransactionStatuses, stored.transactionStatus)
                        && (request.TerminalId == null || request.TerminalId.equals(stored.terminalId))) {
                    report.transactions.add(stored);
                    // A transaction without an amount still counts as a match but adds nothing to
                    // the total; e.g. amounts 5.00, null and 2.50 give a total of 7.50 over three
                    // rows.
                    if (stored.amount != null) {
                        report.total = report.total.add(stored.amount);
                    }
                }
            }
        }
        // The reply is true only when something matched, and only then is the report recorded.
        final boolean sent = !report.transactions.isEmpty();
        if (sent) {
            salesReports.add(report);
        }
        return this.delegate.returningResponse(sent)
                .SendSalesReport(request);
    }

    @Override
    public Call<Envelope<Boolean>> SendSettlementSummaryByTerminalReport(SettlementReportRequest request) {
        return this.delegate.returningResponse(null)
                .SendSettlementSummaryByTerminalReport(request);
    }

    @Override
    public Call<Envelope<Boolean>> SendTransactionReport(TransactionReportRequest request) {
        return this.delegate.returningResponse(null)
                .SendTransactionReport(request);
    }

    public static class SalesReport {
        public final String email;
        public final List<Transaction> transactions = new ArrayList<>();
        public BigDecimal total = BigDecimal.ZERO;

        public SalesReport(String email) {
            this.email = email;
        }
    }

}
