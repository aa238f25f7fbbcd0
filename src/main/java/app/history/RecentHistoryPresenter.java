/*
 * Presenter for recent history. It starts with loading false and handles transaction pages in the
 * same way as the list presenter. It also narrows each search request to a single terminal id read
 * from the SDK preferences.
 */
package app.history;

import app.history.task.TransactionListTask;
import app.api.ErrorCode;
import app.api.SdkManager;
import app.model.TerminalId;
import app.transaction.search.TransactionSearchRequest;

import butterknife.internal.Constants$1;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecentHistoryPresenter
        extends app.core.ui.HistoryListPresenter
{
    public RecentHistoryPresenter()
    {
        // With loading false, an empty result posts EmptyEvent rather than NoMoreItemsEvent.
        super(false);
        TransactionScreen.getComponent().inject(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHistoryEvent(TransactionListTask.TransactionPageEvent event)
    {
        if (event.response.isSuccess() &&
            event.response.getData() != null &&
            event.response.getData().getPayload() != null)
        {
            // Either the empty-results status or an empty payload counts as empty. A successful
            // response with a null payload is caught by the outer check and posts ErrorEvent
            // instead.
            if (event.response.getStatus() == ErrorCode.EMPTY_RESULTS ||
                event.response.getData().getPayload().isEmpty() == true)
            {
                if (loading)
                {
                    uiBus.post(new NoMoreItemsEvent());
                }
                else
                {
                    uiBus.post(new EmptyEvent());
                }
            }
            else
            {
                List<TransactionListItem> transactions = buildRows(event.response.getData().getPayload());
                uiBus.post(new ItemsEvent(transactions, loading));
                // The event carries only this page's rows, while items grows with the raw payload
                // of each page.
                items.addAll(event.response.getData().getPayload());
            }
        }
        else
        {
            uiBus.post(new ErrorEvent());
        }
    }


    @Override
    public TransactionSearchRequest createRequest()
    {
        // The base request is reused, and only its terminal list is replaced with a one-element
        // list. The preference value is read with 0 passed as the default.
        final TransactionSearchRequest r = super.createRequest();
        r.terminalIds = Collections.singletonList(new TerminalId(SdkManager.getPrefs()
                                                                           .getInt(Constants$1.valueOf(3, ""),
                                                                                   0)));
        return r;
    }


    public static class ErrorEvent
    {

    }


    public static class EmptyEvent
    {

    }


    public static class NoMoreItemsEvent
    {

    }


    public static class ItemsEvent
    {
        final private List<TransactionListItem> items;

        final private boolean                   emptyResult;


        public ItemsEvent(List<TransactionListItem> items, boolean emptyResult)
        {
            this.items = items;
            this.emptyResult = emptyResult;
        }


        public List<TransactionListItem> getItems()
        {
            return items;
        }


        public boolean isEmptyResult()
        {
            return emptyResult;
        }
    }
}
