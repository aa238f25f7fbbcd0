/*
 * Sends one sales report request on whatever thread runs call. It posts the outcome on the task
 * bus as a ReportLoadResult.
 */
package app.reports.di.task;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import api.report.ReportClient;
import api.report.SalesReportParams;
import app.reports.di.ReportsInjectable;
import app.history.model.ValueWrapper;
import app.log.AppLog;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class ReportLoadTask implements Callable<Void> {

  public SalesReportParams request;

  @Inject
  @Named("Task")
  public EventBus eventBus;

  public ReportLoadTask(SalesReportParams request) {
    this.request = request;
    // Injection happens in the constructor, so eventBus is set before call runs. It uses the
    // shared component and builds it if needed.
    ReportsInjectable.getComponent().inject(this);

  }

  @Override
  public Void call() throws Exception {
    try {
      ReportClient reportClient = new ReportClient();
      ApiResult<Envelope<Boolean>> result = reportClient.sendSalesReport(request);
      // The whole ApiResult is wrapped as it is, so subscribers to ReportLoadResult must inspect
      // it themselves.
      eventBus.post(new ReportLoadResult(result));
    } catch (OperationApplicationException ex) {
      AppLog.error(this, ex.getMessage(), ex);
    }

    return null;
  }

  public class ReportLoadResult extends ValueWrapper<Envelope<Boolean>> {

    public ReportLoadResult(ApiResult<Envelope<Boolean>> result) {
      super(result);

    }
  }

}
