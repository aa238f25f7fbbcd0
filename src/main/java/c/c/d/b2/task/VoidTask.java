/*
 * Sends a RefundDraft to TransactionService.voidTransaction on the calling thread and posts the
 * response, wrapped in Result, to the supplied EventBus. Exceptions from the service leave call
 * before anything is posted.
 */
package c.c.d.b2.task;

import app.api.ApiResult;
import app.api.Envelope;
import app.payment.model.CardInfo;
import app.payment.model.RefundDraft;
import app.payment.model.TransactionService;
import app.history.model.ValueWrapper;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Provides a background thread call that submits the refund draft and posts the result.
 *
 */

public class VoidTask implements Callable<Void> {

  public final RefundDraft refundDraft;
  public final EventBus eventBus;

  public VoidTask(RefundDraft draft, EventBus eventBus) {
    this.refundDraft = draft;
    this.eventBus = eventBus;
  }

  @Override
  public Void call() throws Exception {
    ApiResult<Envelope<CardInfo>> apiResponse = new TransactionService().voidTransaction(refundDraft);
    eventBus.post(new Result(apiResponse));
    return null;
  }


  /**
   * A separate class from PaymentTask.Result and ResultTask.Result despite the same payload, so
   * subscribers can tell void responses apart.
   */
  public static class Result extends ValueWrapper<Envelope<CardInfo>> {

    public Result(ApiResult<Envelope<CardInfo>> value) {
      super(value);
    }
  }
}
