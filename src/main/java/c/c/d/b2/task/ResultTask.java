/*
 * Sends a dependent refund described by a TransactionRequestBuilder through a new
 * TransactionService on the calling thread. It posts the response, wrapped in Result, to the
 * supplied EventBus. Exceptions from the service leave call before anything is posted.
 */
package c.c.d.b2.task;

import app.api.ApiResult;
import app.api.Envelope;
import app.payment.model.CardInfo;
import app.payment.model.TransactionRequestBuilder;
import app.payment.model.TransactionService;
import app.history.model.ValueWrapper;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Background thread call that sends the request and posts the result.
 *
 */

public class ResultTask implements Callable<Void> {

  public final TransactionRequestBuilder builder;

  public final EventBus eventBus;

  public ResultTask(TransactionRequestBuilder builder, EventBus eventBus) {
    this.builder = builder;
    this.eventBus = eventBus;
  }

  @Override
  public Void call() throws Exception {
    ApiResult<Envelope<CardInfo>> apiResponse = new TransactionService().dependentRefund(builder);
    eventBus.post(new Result(apiResponse));
    return null;
  }

  /**
   * The CardInfo payload matches PaymentTask.Result, but this separate class keeps the two apart
   * for EventBus subscribers.
   */
  public static class Result extends ValueWrapper<Envelope<CardInfo>> {

    public Result(ApiResult<Envelope<CardInfo>> value) {
      super(value);
    }
  }
}
