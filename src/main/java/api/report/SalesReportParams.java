/*
 * Holds the caller's filters for a sales report and converts them into the
 * TransactionReportRequest that ReportClient sends.
 */
package api.report;

import app.api.SdkManager;
import app.model.TransactionReportRequest;
import app.model.enums.ReportType;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;
import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;

public class SalesReportParams
{
    public String email;
    public Date startDate;
    public Date endDate;
    public ArrayList<TransactionType> transactionTypes;

    public SalesReportParams()
    {
        transactionTypes = new ArrayList<>();
    }

    public TransactionReportRequest toReportRequest()
    {
        TransactionReportRequest request = new TransactionReportRequest();
        SdkManager.getPrefs();
        request.UtcStartFrom = TimeUtils.toLocalTime(startDate);
        request.UtcEndTo = TimeUtils.toLocalTime(endDate);
        // If transactionTypes was set to null after construction, no type list is assigned to the
        // request; otherwise the request gets its own list, so later edits here do not change it.
        if (transactionTypes != null)
        {
            request.TransactionTypes = new ArrayList<>();
            request.TransactionTypes.addAll(transactionTypes);
        }
        // The status filter is always exactly Accepted, whatever the caller set.
        request.TransactionStatuses = new ArrayList<>();
        request.TransactionStatuses.add(TransactionStatus.Accepted);
        request.ReportType = ReportType.SALES_REPORT;
        request.Email = email;

        return request;
    }
}
