/*
 * Sends the draft held by the injected CatalogDao as a purchase or a refund and posts the response
 * as a Result on the "Task" EventBus. process first adjusts the draft's CVM mode for the
 * TransactionMode given at construction. It then chooses the service call, logs a screen event on
 * a server timeout, calls markSuccess on any non-null response and posts it. The Operation lambda
 * lets call supply a new TransactionService, while other callers of process can pass their own
 * source.
 */
package c.c.d.b2.task;

import android.content.OperationApplicationException;

import butterknife.internal.DebouncingOnClickListener$1;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.ErrorCode;
import app.model.types.CardEntryMode;
import app.model.types.CvmProcessingMode;
import app.payment.model.CardInfo;
import app.payment.model.TransactionDraft;
import app.payment.model.TransactionService;
import app.log.AppLog;
import app.login.AnalyticsTracker;
import app.history.model.ValueWrapper;
import app.inject.CatalogDao;
import app.model.enums.TransactionMode;
import app.inject.TransactionPresenter;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Provides a background thread call to process purchases.
 *
 */
public class PaymentTask implements Callable<Void> {

  @Inject
  public CatalogDao catalog;
  @Inject
  @Named("Task")
  public EventBus eventBus;
  @Inject
  public AnalyticsTracker logger;

  /**
   * Decides the CVM setup and whether process refunds or purchases. Any other mode leaves the
   * draft status as it is and purchases.
   */
  public TransactionMode transactionStatus;

  public PaymentTask(TransactionMode transactionStatus) {
    // Injected fields are filled before the status is stored.
    TransactionPresenter.getComponent().inject(this);
    initStatus(transactionStatus);
  }

  public final void initStatus(TransactionMode status) {
    setTransactionStatus(status);
  }

  public void setTransactionStatus(TransactionMode transactionStatus) {
    this.transactionStatus = transactionStatus;
  }

  /**
   * Returns null instead of throwing when getting the service or the purchase fails with
   * OperationApplicationException. process still posts that null.
   */
  public final ApiResult<Envelope<CardInfo>> executePurchase(Operation operation, TransactionDraft draft) {
    try {
      return operation.getService().purchase(draft);
    } catch (OperationApplicationException error) {
      AppLog.logException(this, error.getMessage(), error);
    }
    return null;
  }

  public final ApiResult<Envelope<CardInfo>> executeRefund(Operation operation, TransactionDraft draft) {
    try {
      return operation.getService().verifiedRefund(draft);
    } catch (OperationApplicationException error) {
      AppLog.logException(this, error.getMessage(), error);
    }
    return null;
  }


  public void process(Operation operation) {

    ApiResult<Envelope<CardInfo>> apiResponse;

    // MANUAL_ENTRY and MANUAL_REFUND both switch to signature capture with status MANUAL_ENTRY.
    // HVT_PURCHASE picks THREE_D_SECURE for drafts built with fromBuilder and HVT_CVV for the
    // rest.
    if (this.transactionStatus == TransactionMode.MANUAL_ENTRY || this.transactionStatus == TransactionMode.MANUAL_REFUND) {
      catalog.setCardEntryMode(CardEntryMode.OBTAIN_SIGNATURE);
      catalog.getDraft().status = CvmProcessingMode.MANUAL_ENTRY;
    } else if (this.transactionStatus == TransactionMode.HVT_PURCHASE) {
      if (catalog.getDraft().fromBuilder) {
        catalog.getDraft().status = CvmProcessingMode.THREE_D_SECURE;
      } else {
        catalog.getDraft().status = CvmProcessingMode.HVT_CVV;
      }
    }


    // Only MANUAL_REFUND takes the refund path; MANUAL_ENTRY shares its setup but still purchases.
    if (this.transactionStatus == TransactionMode.MANUAL_REFUND) {
      apiResponse = executeRefund(operation, catalog.getDraft());
    } else {
      apiResponse = executePurchase(operation, catalog.getDraft());
      // Checks for null first because executePurchase returns null on failure.
      if(apiResponse !=null && apiResponse.getStatus() == ErrorCode.SERVER_TIMEOUT){
        logger.logScreen(DebouncingOnClickListener$1.endsWith(-112, 111, "`*<>$zy|W#/8!w]~u;"));
      }
    }

    if (apiResponse != null) {
      apiResponse.markSuccess();
    }

    // Posted even when apiResponse is null, so subscribers must handle a Result wrapping null.
    eventBus.post(new Result(apiResponse));
  }

  @Override
  public Void call() throws Exception {
    process(() -> new TransactionService());
    return null;
  }


  public static class Result extends ValueWrapper<Envelope<CardInfo>> {

    public Result(ApiResult<Envelope<CardInfo>> value) {
      super(value);
    }
  }

  /**
   * Getting the service is deferred to this call, so its failure is caught and logged inside the
   * execute methods.
   */
  public interface Operation {
    TransactionService getService() throws OperationApplicationException;
  }
}
