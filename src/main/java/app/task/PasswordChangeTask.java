package app.task;

import app.api.ApiResult;
import app.api.Envelope;
import api.merchant.MerchantClient;
import app.history.model.ValueWrapper;
import app.model.PasswordChangeRequest;
import app.model.PasswordUpdateResult2;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Task that sends a password update request and posts
 * the response on the event bus.
 *
 * */
public class PasswordChangeTask implements Callable<Void> {

    public final PasswordChangeRequest request;
    public final EventBus eventBus;

    /**
     * Task constructor, as arguments it takes an object that will be
     * requested and an EventBus object that is used to update the
     * UI with the response of its execution
     *
     * @param request the password update request passed to the merchant client
     * @param eventBus a EventBus to post a message on the eventbus
     *                 The eventBus is used as a publish/subscribe event
     */
    public PasswordChangeTask(PasswordChangeRequest request, EventBus eventBus){
        //initialization of the attributes
        this.request = request;
        this.eventBus = eventBus;
    }

    public static class PasswordChangeEvent extends ValueWrapper<Envelope<PasswordUpdateResult2>>{
        public String newPassword;

        /**
         * Wraps the result of the task for the UI part
         *
         * @param value An ApiResult object that contains an Envelope
         *              of type PasswordUpdateResult.
         * @param newPassword the new password of the request
         * */
        public PasswordChangeEvent(ApiResult<Envelope<PasswordUpdateResult2>> value, String newPassword) {
            super(value);
            this.newPassword = newPassword;
        }
    }

    @Override
    public Void call() throws Exception {

        MerchantClient update = new MerchantClient();
        final ApiResult<Envelope<PasswordUpdateResult2>> response = update.updatePassword(request);

        //move the response to the UI part
        eventBus.post(new PasswordChangeEvent(response, request.getNewPassword()));

        return null;
    }
}
