/*
 * Report requests are POSTs whose Envelope carries only a Boolean, so no report data comes back in
 * these responses. The merchant, sales and transaction reports take a TransactionReportRequest;
 * the settlement summary by terminal takes a SettlementReportRequest.
 */
package app.api.service;

import app.api.Envelope;
import app.model.SettlementReportRequest;
import app.model.TransactionReportRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReportApi {
    /**
     * Request Merchant report
     */
    @POST("mpos/reports/merchants")
    Call<Envelope<Boolean>> SendMerchantReport(@Body TransactionReportRequest request);

    /**
     * Request sales report
     */
    @POST("mpos/reports/merchants/sales")
    Call<Envelope<Boolean>> SendSalesReport(@Body TransactionReportRequest request);
    /**
     * Request the settlement summary report
     */
    @POST("mpos/reports/settlementByTerminal")
    Call<Envelope<Boolean>>  SendSettlementSummaryByTerminalReport(@Body SettlementReportRequest request);
    /**
     * Request transaction report
     */
    @POST("mpos/reports/merchants/transactions")
    Call<Envelope<Boolean>>  SendTransactionReport(@Body TransactionReportRequest request);

}
