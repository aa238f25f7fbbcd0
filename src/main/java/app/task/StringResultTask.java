package app.task;

import app.api.ApiResult;
import app.api.Envelope;
import api.account.AccountClient;
import app.api.client.ServiceRegistry;
import app.api.service.OnboardingApi;
import app.history.model.ValueWrapper;
import app.model.onboarding.EmailRequest;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Task that sends a forgot password request and posts
 * the string response on the event bus.
 *
 * */
public class StringResultTask implements Callable<Void> {

    public final EmailRequest repository;
    public final EventBus eventBus;

    /**
     * Task constructor, as arguments it takes an object that will be
     * requested and an EventBus object that is used to update the
     * UI with the response of its execution
     *
     * @param repository an EmailRequest object that is passed to the
     *                   account client
     * @param eventBus a EventBus to post a message on the eventbus
     *                 The eventBus is used as a publish/subscribe event
     */
    public StringResultTask(EmailRequest repository, EventBus eventBus){
        //initialization of the attributes
        this.eventBus = eventBus;
        this.repository = repository;
    }

    public static class StringResultEvent extends ValueWrapper<Envelope<String>>{

        /**
         * Wraps the result of the task for the UI part
         *
         * @param value An ApiResult object that contains an Envelope
         *              of type string.
         * */
        public StringResultEvent(
                ApiResult<Envelope<String>> value) {

            super(value);
        }
    }

    @Override
    public Void call() throws Exception {

        OnboardingApi services = ServiceRegistry.getInterceptedService();
        AccountClient reset = new AccountClient(services);

        ApiResult<Envelope<String>> response = reset.forgotPassword2(repository);
        //move the response to the UI part
        eventBus.post(new StringResultEvent(response));

        return null;
    }
}
