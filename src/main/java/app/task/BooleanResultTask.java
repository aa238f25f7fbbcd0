package app.task;

import app.api.ApiResult;
import app.api.Envelope;
import app.history.model.ValueWrapper;
import app.service.terms.TermsRequest;
import app.service.terms.TermsService;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Task that sends a terms request and posts the boolean
 * result on the event bus.
 *
 * */
public class BooleanResultTask implements Callable<Void> {

    public final TermsRequest request;
    public final EventBus eventBus;

    /**
     * Task constructor, as arguments it takes an object that will be
     * requested and an EventBus object that is used to update the
     * UI with the response of its execution
     *
     * @param request the request passed to the terms service.
     * @param eventBus a EventBus to post a message on the eventbus
     *                 The eventBus is used as a publish/subscribe event
     */
    public BooleanResultTask(TermsRequest request, EventBus eventBus){
        //initialization of the attributes
        this.request = request;
        this.eventBus = eventBus;
    }

    public static class BooleanResultEvent extends ValueWrapper<Envelope<Boolean>>{

        /**
         * Wraps the result of the task for the UI part
         *
         * @param value An ApiResult object that contains an Envelope
         *              of type boolean.
         * */
        public BooleanResultEvent(
                ApiResult<Envelope<Boolean>> value) {

            super(value);
        }
    }

    @Override
    public Void call() throws Exception {

        TermsService term = new TermsService();
        ApiResult<Envelope<Boolean>> response = term.sendTermsAndConditions(request);
        eventBus.post(new BooleanResultEvent(response));

        return null;
    }
}
