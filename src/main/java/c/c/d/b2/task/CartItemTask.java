/*
 * Runs an enrollment check for one TransactionRequest through a new AuthClient on the calling
 * thread. It posts the response to the EventBus passed at construction, wrapped in Result. call
 * returns null, and an exception from the client leaves call before anything is posted.
 */
package c.c.d.b2.task;

import app.api.ApiResult;
import app.api.Envelope;
import app.model.EnrollmentCheckResponse;
import app.model.TransactionRequest;
import api.auth.AuthClient;
import app.history.model.ValueWrapper;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Background thread call to check enrollment using the AuthClient.
 */

public class CartItemTask implements Callable<Void> {


  public final EventBus eventBus;
  public final TransactionRequest request;


  public CartItemTask(TransactionRequest request,
                      EventBus eventBus) {
    this.eventBus = eventBus;
    this.request = request;
  }

  @Override
  public Void call() throws Exception {
    AuthClient authClient = new AuthClient();
    ApiResult<Envelope<EnrollmentCheckResponse>> apiResponse = authClient.checkEnrollment(request);
    eventBus.post(new Result(apiResponse));
    return null;
  }

  /**
   * EventBus delivers events by class, so this dedicated wrapper lets subscribers tell enrollment
   * responses apart from other tasks' results.
   */
  public static class Result extends ValueWrapper<Envelope<EnrollmentCheckResponse>> {

    public Result(ApiResult<Envelope<EnrollmentCheckResponse>> value) {
      super(value);
    }
  }

}
