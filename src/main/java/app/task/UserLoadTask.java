package app.task;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import app.history.model.ValueWrapper;
import app.login.AnalyticsTracker;
import app.model.TerminalAssignmentResult;
import app.terminal.DeviceInfo;
import app.terminal.TerminalService;

import lib.text.StringHelper;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Task that sends a terminal assignment request and posts
 * the response on the event bus.
 *
 * */
public class UserLoadTask implements Callable<Void> {
    public final EventBus eventBus;
    public final AnalyticsTracker cache;
    public final String userId;

    /**
     * Task constructor, as arguments it takes an object that will be
     * requested and an EventBus object that is used to update the
     * UI with the response of its execution
     *
     * @param bus a EventBus to post a message on the eventbus
     *            The eventBus is used as a publish/subscribe event
     * @param cache the tracker that logs failed requests
     * @param userId the value the device info of the request is built from
     */
    public UserLoadTask(EventBus bus, AnalyticsTracker cache, String userId){
        //initialization of the attributes
        this.eventBus = bus;
        this.cache = cache;
        this.userId = userId;
    }

    public static class UserLoadEvent extends ValueWrapper<Envelope<TerminalAssignmentResult>>{

        /**
         * Wraps the result of the task for the UI part
         *
         * @param value An ApiResult object that contains an Envelope
         *              of type TerminalAssignmentResult.
         * */
        public UserLoadEvent(ApiResult<Envelope<TerminalAssignmentResult>> value) {

            super(value);
        }
    }

    public interface UserSource {
        TerminalService get() throws OperationApplicationException;
    }

    public void loadUser(UserSource source) throws OperationApplicationException {

        ApiResult<Envelope<TerminalAssignmentResult>> response;
        response = source.get().assignTerminal(new DeviceInfo(userId));
        if(!response.isSuccess()) {
            HashMap<String, Object> params = new HashMap<String, Object>() {{
                put(ColorGenerator$1.lastIndexOf("", 96, 87), response.getStatus());
                put(StringHelper.decode("", 90, 253), response.getMessage());
            }};

            cache.logEventWithParams(StringHelper.decode("", 76, 68), params);
        }
        //move the response to the UI part
        eventBus.post(new UserLoadEvent(response));
    }

    @Override
    public Void call() throws Exception {

        loadUser(()->  new TerminalService());

        return null;
    }
}
