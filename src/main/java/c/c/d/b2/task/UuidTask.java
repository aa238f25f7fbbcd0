/*
 * Looks up customer data for a transaction UUID through a new CustomerClient on the calling
 * thread. It posts the response, wrapped in Result, to the supplied EventBus. Exceptions from the
 * client leave call with nothing posted.
 */
package c.c.d.b2.task;

import app.api.ApiResult;
import app.api.Envelope;
import app.model.CustomerRequest;
import api.customer.CustomerClient;
import app.history.model.ValueWrapper;

import java.util.UUID;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Background thread call to the CustomerClient with a UUID; posts the result on the event bus.
 */

public class UuidTask implements Callable<Void> {

  public final UUID transactionId;
  public final EventBus eventBus;

  public UuidTask(UUID transactionID,
                  EventBus eventBus) {
    this.transactionId = transactionID;
    this.eventBus = eventBus;
  }

  @Override
  public Void call() throws Exception {
    CustomerClient customerClient = new CustomerClient();
    ApiResult<Envelope<CustomerRequest>> apiResponse = customerClient.getCustomerByTransaction(transactionId);
    eventBus.post(new Result(apiResponse));
    return null;
  }

  /**
   * A separate class so EventBus subscribers can receive only customer lookup responses.
   */
  public static class Result extends ValueWrapper<Envelope<CustomerRequest>> {

    public Result(ApiResult<Envelope<CustomerRequest>> value) {
      super(value);
    }
  }
}
