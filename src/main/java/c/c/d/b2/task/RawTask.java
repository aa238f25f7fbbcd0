/*
 * Confirms a purchase for one ConfirmPurchaseRequest through a new AuthClient on the calling
 * thread. It posts the response, wrapped in Result, to the supplied EventBus. Exceptions from the
 * client leave call with nothing posted.
 */
package c.c.d.b2.task;

import app.api.ApiResult;
import app.api.Envelope;
import app.model.ConfirmPurchaseRequest;
import api.auth.AuthClient;
import app.history.model.ValueWrapper;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Background thread call to confirm a purchase using the AuthClient.
 *
 */

public class RawTask implements Callable<Void> {
  public final EventBus eventBus;
  public final ConfirmPurchaseRequest request;

  public RawTask(ConfirmPurchaseRequest request,
                 EventBus eventBus) {
    this.eventBus = eventBus;
    this.request = request;
  }

  @Override
  public Void call() throws Exception {
    AuthClient authClient = new AuthClient();
    ApiResult<Envelope<Object>> apiResponse = authClient.confirmPurchase(request);
    eventBus.post(new Result(apiResponse));
    return null;
  }

  /**
   * Wraps an untyped Envelope, so subscribers get no typed payload from this response.
   */
  public static class Result extends ValueWrapper<Envelope<Object>> {

    public Result(ApiResult<Envelope<Object>> value) {
      super(value);
    }
  }
}
