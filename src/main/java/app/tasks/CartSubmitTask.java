/*
 * Sends an elevate-privilege request built from the request id and key, and logs an analytics
 * event when the result is not successful. The result is posted on the event bus whatever its
 * outcome. call() supplies a factory that creates a new SessionService each time; execute() takes
 * the factory as a parameter so a different client source can be passed in.
 */
package app.tasks;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import app.history.model.ValueWrapper;
import app.login.AnalyticsTracker;
import app.model.LoginState;
import app.request.session.LoginCredentials;
import app.request.session.SessionService;
import app.strings.StringHelper;

import butterknife.ViewCollections$1;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class CartSubmitTask implements Callable<Void> {
    private final EventBus eventBus;
    private final AnalyticsTracker repository;
    private final String requestId;
    private final String requestKey;

    public CartSubmitTask(EventBus eventBus, AnalyticsTracker repository, String requestId, String requestKey) {
        this.eventBus = eventBus;
        this.repository = repository;
        this.requestId = requestId;
        this.requestKey = requestKey;
    }

    /**
     * An exception from factory.create() propagates to the caller before any request is sent or
     * any event is posted.
     */
    public void execute(CartClientFactory factory) throws OperationApplicationException {

        SessionService client = factory.create();
        ApiResult<Envelope<LoginState>> data = client.elevatePrivilege(new LoginCredentials(
                requestId,
                requestKey));

        if (!data.isSuccess()) {
            // Double-brace initialisation creates an anonymous HashMap subclass holding the status
            // and message of the failed result, passed as the event's parameters.
            final HashMap<String, Object> params = new HashMap<String, Object>() {{
                put(ViewCollections$1.substring("(<=?#\r0;13", 205), data.getStatus());
                put(StringHelper.decode(")j6?n\u00179e?+e79", 44, 108), data.getMessage());
            }};
            repository.logEventWithParams(StringHelper.decode("7s'g\"x,[$,i7g\r\u007f%g", 61, 2009), params);
        }
        // Posted on both success and failure, so subscribers must check the result themselves.
        eventBus.post(new CartResultEvent(data));
    }

    @Override
    public Void call() throws Exception {

        execute(new CartClientFactory() {
            @Override
            public SessionService create() throws OperationApplicationException {
                return new SessionService();
            }
        });

        return null;
    }

    public static class CartResultEvent extends ValueWrapper<Envelope<LoginState>> {
        public CartResultEvent(ApiResult<Envelope<LoginState>> data) {
            super(data);
        }
    }

    public interface CartClientFactory {
        SessionService create() throws OperationApplicationException;
    }
}
