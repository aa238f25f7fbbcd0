/*
 * Sends a sales report request built from SalesReportParams to the ReportApi service taken from
 * ServiceRegistry.getCustomerService, as a blocking Retrofit call whose IOException is kept in the
 * ApiResult rather than thrown.
 */
package api.report;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.service.ReportApi;
import app.model.TransactionReportRequest;
import app.api.client.ServiceRegistry;
import app.request.AbstractRequest;

import java.io.IOException;

import retrofit2.Response;

public class ReportClient extends AbstractRequest<ReportApi>
{
    /******************************** initialization ********************************************/

    public ReportClient() throws OperationApplicationException
    {
        // checkSettings must pass before the service is assigned; otherwise the constructor throws
        // OperationApplicationException.
        super.checkSettings();
        data = ServiceRegistry.getCustomerService();
    }

    /********************************* public methods *******************************************/

    public ApiResult<Envelope<Boolean>> sendSalesReport(SalesReportParams params)
    {
        ApiResult<Envelope<Boolean>> result = new ApiResult<>();
        try
        {
            TransactionReportRequest request = params.toReportRequest();
            call = data.SendSalesReport(request);
            Response<Envelope<Boolean>> response = call.execute();
            result.setResponse(response);
            // The Boolean envelope is copied only on a success result; otherwise just the response
            // is kept.
            if (result.isSuccess())
                result.setData(response.body());
        }
        catch (IOException e) { result.setException(e); }

        return result;
    }
}
