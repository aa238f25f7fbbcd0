package app.task;

import android.content.OperationApplicationException;

import butterknife.ViewCollections$1;
import butterknife.internal.Utils$1;

import app.api.ApiResult;
import app.api.Envelope;
import app.history.model.ValueWrapper;
import app.login.AnalyticsTracker;
import app.model.LoginCredentials;
import app.model.ValidationResult;
import app.request.session.SessionService;

import lib.text.codec.StringDecryptor;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Task that sends a merchant validation request and posts
 * the response on the event bus.
 *
 * */
public class DetailLoadTask implements Callable {

    public final LoginCredentials request;
    public final EventBus eventBus;
    public final AnalyticsTracker cache;

    /**
     * Task constructor, as arguments it takes an object that will be
     * requested and an EventBus object that is used to update the
     * UI with the response of its execution
     *
     * @param bus a EventBus to post a message on the eventbus
     *            The eventBus is used as a publish/subscribe event
     * @param cache the tracker that logs failed requests
     * @param request the request passed to the validation call
     */
    public DetailLoadTask(EventBus bus, AnalyticsTracker cache, LoginCredentials request){
        //initialization of the attributes
        this.eventBus = bus;
        this.cache = cache;
        this.request = request;
    }

    public static class DetailLoadEvent extends ValueWrapper<Envelope<ValidationResult>>{

        /**
         * Wraps the result of the task for the UI part
         *
         * @param value An ApiResult object that contains an Envelope
         *              of type ValidationResult.
         * */
        public DetailLoadEvent(ApiResult<Envelope<ValidationResult>> value) {

            super(value);
        }
    }

    public interface DetailSource {
        SessionService get() throws OperationApplicationException;
    }

    public void loadDetail(DetailSource source) throws OperationApplicationException {
            final ApiResult<Envelope<ValidationResult>> profile = source.get().validateMerchant(request);
        if(!profile.isSuccess()) {
            HashMap<String, Object> params = new HashMap<String, Object>() {{
                put(Utils$1.indexOf(12, ""), profile.getStatus());
                put(StringDecryptor.decrypt(40, 109, ""), profile.getMessage());
            }};

           cache.logEventWithParams(ViewCollections$1.substring("", 3), params);
        }
        //move the response to the UI part
        eventBus.post(new DetailLoadEvent(profile));
    }

    @Override
    public Object call() throws Exception {

        //load validation details
        loadDetail(()-> new SessionService());
        return null;
    }
}
