package app.model;

import app.model.enums.ReportType;

import java.util.Date;

/**
 * Class for requesting settlement report from server
 */
public class SettlementReportRequest {
    public ReportType ReportType;
    /**
     * Specifies the month and year for the report
     */
    public Date SettlementDate;
    /**
     * Used as a filter to only report on the specified Terminal Id
     */
    public TerminalId TerminalId;
    /**
     * Used as internal reference to the batch being reported on.
     */
    public SettlementBatch SettlementBatchId;
    public MerchantId MerchantId;
}
