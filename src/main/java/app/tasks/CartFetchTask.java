/*
 * Fetches the users for the merchant through WelteRelService and posts the raw API result, whether
 * it succeeded or failed, on the given event bus as a CartFetchEvent. Callers subscribe to that
 * event type to receive it.
 */
package app.tasks;

import app.api.ApiResult;
import app.api.Envelope;
import app.history.model.ValueWrapper;
import app.model.WelteRel;
import app.welterel.service.WelteRelService;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class CartFetchTask implements Callable<Void>
{
    private EventBus eventBus;

    public CartFetchTask(EventBus eventBus)
    {
        this.eventBus = eventBus;
    }

    @Override
    public Void call() throws Exception
    {
        WelteRelService client = new WelteRelService();
        ApiResult<Envelope<ArrayList<WelteRel>>> data = client.getUsersForMerchant();
        eventBus.post(new CartFetchEvent(data));
        return null;
    }

    /**
     * Non-static inner class, so each event also holds a reference to the task that created it.
     */
    public class CartFetchEvent extends ValueWrapper<Envelope<ArrayList<WelteRel>>>
    {
        public CartFetchEvent(ApiResult<Envelope<ArrayList<WelteRel>>> data)
        {
            super(data);
        }
    }
}
