/*
 * Presenter for the history filter screen. It loads transaction pages into the shared
 * TransactionState and signals the result on the UI bus. It also copies the chosen date range
 * between itself and that state: read on start and written back on stop, so the range outlives the
 * screen. On start it also reposts the selected transaction types, when there are any.
 */
package app.history;

import app.core.ui.TransactionFilterPresenter;
import app.history.task.TransactionListTask;
import app.api.ErrorCode;
import app.model.enums.TransactionType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryPresenter
        extends TransactionFilterPresenter
{
    @Inject
    TransactionState state;


    public HistoryPresenter()
    {
        TransactionScreen.getComponent().inject(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHistoryEvent(TransactionListTask.TransactionPageEvent event)
    {
        if (event.response.isSuccess() &&
            event.response.getData() != null)
        {
            // The state's list is replaced before each successful response is handled. A failed
            // response therefore keeps the old list, while an empty one leaves the list empty.
            state.items = new ArrayList<>();
            // Here only a null payload or the empty-results status counts as empty. A non-null
            // empty payload is stored and reported with LoadedEvent.
            if (event.response.getStatus() == ErrorCode.EMPTY_RESULTS ||
                event.response.getData().getPayload() == null)
            {
                uiBus.post(new EmptyEvent());
            }
            else
            {
                state.items.addAll(event.response.getData().getPayload());
                uiBus.post(new LoadedEvent());
            }
        }
        else
        {
            uiBus.post(new ErrorEvent());
        }
    }


    @Override
    public void onStart()
    {
        super.onStart();
        startCalendar = state.startCalendar;
        endCalendar = state.endCalendar;

        postSelectedItems();
    }


    @Override
    public void onStop()
    {
        super.onStop();
        state.startCalendar = startCalendar;
        state.endCalendar = endCalendar;
    }


    private void postSelectedItems()
    {
        // Nothing is posted when the selection is null or empty, so subscribers keep whatever they
        // last received.
        List<TransactionType> selected = selectedItems;
        if (selected == null || selected.isEmpty() == true)
        {
            return;
        }

        uiBus.post(new ItemsEvent(selectedItems));
    }


    /**
     * The list is kept twice, in this field and in the parent's types, both as the same reference.
     */
    public static class ItemsEvent extends SelectedTransactionTypeEvent
    {
        final private List<TransactionType> items;


        public ItemsEvent(List<TransactionType> items)
        {
            super(items);
            this.items = items;
        }


        public List<TransactionType> getItems()
        {
            return items;
        }
    }


    public static class LoadedEvent extends ReceiveListEvent
    {

    }


    public static class EmptyEvent extends NoMoreItemsEvent
    {

    }


    public static class ErrorEvent extends NetworkErrorEvent
    {

    }


    public static class SelectedTransactionTypeEvent
    {
        final private List<TransactionType> types;


        public SelectedTransactionTypeEvent(List<TransactionType> types)
        {
            this.types = types;
        }


        public List<TransactionType> getTypes()
        {
            return types;
        }
    }


    public static class ReceiveListEvent
    {

    }


    public static class NoMoreItemsEvent
    {

    }


    public static class NetworkErrorEvent
    {

    }
}
