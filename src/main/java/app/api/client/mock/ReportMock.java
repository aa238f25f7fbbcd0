package app.api.client.mock;

import app.api.Envelope;
import app.api.service.ReportApi;
import app.model.SettlementReportRequest;
import app.model.TransactionReportRequest;

import retrofit2.Call;
import retrofit2.mock.BehaviorDelegate;

public class ReportMock implements ReportApi {

    public final BehaviorDelegate<ReportApi> delegate;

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
        return this.delegate.returningResponse(null)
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

}
