/*
 * Authenticates one ThreeDsAuthRequest through a new AuthClient on the calling thread. It posts
 * the response, wrapped in Result, to the supplied EventBus. Exceptions from the client leave call
 * with nothing posted.
 */
package c.c.d.b2.task;

import app.api.ApiResult;
import app.api.Envelope;
import app.model.AuthenticateResponse;
import app.model.ThreeDsAuthRequest;
import api.auth.AuthClient;
import app.history.model.ValueWrapper;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Provides a background thread call to authenticate the request using the AuthClient.
 *
 */

public class ItemTask implements Callable<Void> {

  public final EventBus eventBus;
  public final ThreeDsAuthRequest request;

  public ItemTask(ThreeDsAuthRequest request,
                  EventBus eventBus) {
    this.eventBus = eventBus;
    this.request = request;
  }

  @Override
  public Void call() throws Exception {
    AuthClient authClient = new AuthClient();
    ApiResult<Envelope<AuthenticateResponse>> apiResponse = authClient.authenticate(request);
    eventBus.post(new Result(apiResponse));
    return null;
  }

  /**
   * A separate class so EventBus subscribers can receive only authentication responses.
   */
  public static class Result extends ValueWrapper<Envelope<AuthenticateResponse>> {

    public Result(ApiResult<Envelope<AuthenticateResponse>> value) {
      super(value);
    }
  }

}
