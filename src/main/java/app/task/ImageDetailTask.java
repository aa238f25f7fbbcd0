package app.task;

import android.content.OperationApplicationException;

import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;

import app.api.ApiResult;
import app.api.Envelope;
import app.history.model.ValueWrapper;
import app.log.AppLog;
import app.login.AnalyticsTracker;
import app.request.session.LoginCredentials;
import app.request.session.LoginResult;
import app.request.session.SessionService;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Task that sends a login request and posts the
 * response on the event bus.
 *
 * */
public class ImageDetailTask implements Callable<Void> {

    public final LoginCredentials detailSource;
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
     * @param credentials the credentials passed to the login request
     */
    public ImageDetailTask(EventBus bus, AnalyticsTracker cache, LoginCredentials credentials){
        //initialization of the attributes
        this.eventBus = bus;
        this.cache = cache;
        this.detailSource = credentials;
    }

    public static class DetailLoadEvent extends ValueWrapper<Envelope<LoginResult>>{

        /**
         * Wraps the result of the task for the UI part
         *
         * @param value An ApiResult object that contains an Envelope
         *              of type LoginResult.
         * */
        public DetailLoadEvent(ApiResult<Envelope<LoginResult>> value) {

            super(value);
        }
    }

    public interface DetailSource {
        SessionService get() throws OperationApplicationException;
    }

    public void loadDetail(DetailSource source) throws OperationApplicationException {

        try {
        final ApiResult<Envelope<LoginResult>> detail = source.get().login(detailSource);
        if(!detail.isSuccess()) {
            //error details for analytics.
            HashMap<String, Object> params = new HashMap<String, Object>() {{
                put(TextDrawable$2.split("", -62, 65), detail.getStatus());
                put(Constants$1.valueOf(45, ""), detail.getMessage());
            }};
            cache.logEventWithParams(ViewCollections$1.substring("", 3), params);
        }

        //move the response to the UI part
        eventBus.post(new DetailLoadEvent(detail));

        }catch (Throwable t){
            AppLog.logError(this, BuildConfig$1.equals(-22, 63, ""), t);
            throw t;
        }
    }

    @Override
    public Void call() throws Exception {

        //load login detail
        loadDetail(()->  new SessionService());
        return null;
    }
}
