package app.task;

import android.content.OperationApplicationException;

import butterknife.internal.Constants$1;

import app.api.ApiResult;
import app.api.Envelope;
import app.history.model.ValueWrapper;
import app.login.AnalyticsTracker;
import app.model.TerminalLogin;
import app.terminal.ActivationRequest;
import app.terminal.TerminalService;

import lib.text.StringHelper;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Task that sends a terminal activation request and posts
 * the response on the event bus.
 *
 * */
public class ProfileLoadTask implements Callable<Void> {

    public final ActivationRequest source;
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
     * @param source the request passed to the terminal service
     */
    public ProfileLoadTask(EventBus bus, AnalyticsTracker cache, ActivationRequest source){
        //initialization of the attributes
        this.eventBus = bus;
        this.cache = cache;
        this.source = source;
    }

    public static class ProfileLoadEvent extends ValueWrapper<Envelope<TerminalLogin>>{

        /**
         * Wraps the result of the task for the UI part
         *
         * @param value An ApiResult object that contains an Envelope
         *              of type TerminalLogin.
         * */
        public ProfileLoadEvent(ApiResult<Envelope<TerminalLogin>> value) {

            super(value);
        }
    }

    public interface ProfileSource {
        TerminalService get() throws OperationApplicationException;
    }

    public void loadProfile(ProfileSource source) throws OperationApplicationException {

        final ApiResult<Envelope<TerminalLogin>> profile = source.get().activateTerminal(this.source);
        if(!profile.isSuccess()) {
            HashMap<String, Object> params = new HashMap<String, Object>() {{
                put(StringHelper.decode("", 112, -4), profile.getStatus());
                put(StringHelper.decode("", 108, 4), profile.getMessage());
            }};

            cache.logEventWithParams(Constants$1.valueOf(-18, ""), params);
        }
        //move the response to the UI part
        eventBus.post(new ProfileLoadEvent(profile));
    }

    @Override
    public Void call() throws Exception {

        loadProfile(()->  new TerminalService());

        return null;
    }
}
