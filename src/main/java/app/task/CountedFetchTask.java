package app.task;

import app.api.ApiResult;
import app.api.Envelope;
import app.history.model.ValueWrapper;
import app.model.WelteRelCredentials;
import app.model.PasswordUpdateResult;
import app.request.session.SessionService;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Task that sends a password reset request and posts
 * the response on the event bus.
 *
 * */
public class CountedFetchTask implements Callable<Void> {

    public final EventBus eventBus;
    public final WelteRelCredentials query;
    public final int count;

    /**
     * Task constructor, as arguments it takes an object that will be
     * requested and an EventBus object that is used to update the
     * UI with the response of its execution
     *
     * @param count an int value passed along with the request
     * @param query the credentials passed to the reset request
     * @param eventBus a EventBus to post a message on the eventbus
     *                 The eventBus is used as a publish/subscribe event
     */
    public CountedFetchTask(int count, WelteRelCredentials query, EventBus eventBus){
        //initialization of the attributes
        this.eventBus = eventBus;
        this.query = query;
        this.count = count;
    }

    public static class CountedFetchEvent extends ValueWrapper<Envelope<PasswordUpdateResult>>{

        /**
         * Wraps the result of the task for the UI part
         *
         * @param value An ApiResult object that contains an Envelope
         *              of type PasswordUpdateResult.
         * */
        public CountedFetchEvent(ApiResult<Envelope<PasswordUpdateResult>> value) {

            super(value);
        }
    }

    @Override
    public Void call() throws Exception {

        SessionService reset = new SessionService();
        ApiResult<Envelope<PasswordUpdateResult>> response = reset.resetPassword(query, count);

        //move the response to the UI part
        eventBus.post(new CountedFetchEvent(response));

        return null;
    }
}
