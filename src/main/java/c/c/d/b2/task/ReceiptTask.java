/*
 * Stamps the injected CatalogDao's current draft with the given TerminalStatus, stored in its
 * cardInfo field, and records the draft as declined through TransactionService. call builds the
 * service through the Operation lambda. An OperationApplicationException is logged and swallowed;
 * other exceptions leave call. No event is posted.
 */
package c.c.d.b2.task;

import android.content.OperationApplicationException;

import app.model.status.TerminalStatus;
import app.payment.model.TransactionService;
import app.log.AppLog;
import app.login.AnalyticsTracker;
import app.inject.CatalogDao;
import app.inject.TransactionPresenter;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Async thread that records the current transaction draft with a terminal status.
 *
 */

public class ReceiptTask implements Callable<Void> {

  @Inject
  public CatalogDao catalog;
  @Inject
  @Named("Task")
  public EventBus eventBus;
  @Inject
  public AnalyticsTracker logger;

  public TerminalStatus terminalStatus;

  public ReceiptTask(TerminalStatus terminalStatus) {
    // Injection runs first, so catalog is ready before the status is stored.
    TransactionPresenter.getComponent().inject(this);
    this.terminalStatus = terminalStatus;
  }

  public void applyOperation(Operation operation) {
    // Set before the service call, so the draft keeps the status even if recording fails.
    catalog.getDraft().cardInfo = terminalStatus;

    try {
      operation.getService().recordDeclinedTransaction(catalog.getDraft());
    } catch (OperationApplicationException e) {
      AppLog.logException(this, e.getMessage(), e);
    }
  }

  @Override
  public Void call() throws Exception {
    applyOperation(() -> new TransactionService());
    return null;
  }


  /**
   * Getting the service is deferred into applyOperation, so its failure is caught and logged
   * there.
   */
  public interface Operation {
    TransactionService getService() throws OperationApplicationException;
  }
}
