/*
 * Turns task-bus results into the grouped transaction history list shown on screen. Clicking a row
 * looks up that entry in HistoryState, builds a Transaction request carrying its client sequence
 * id and submits a TransactionRefundTask on the executor. That task posts its
 * TransactionResultEvent back on the task bus, where this presenter converts the payload to
 * CardInfo objects, stores them in state.cachedItems and signals the UI bus. register must run
 * before results can arrive, and unregister stops delivery.
 */
package app.history;

import app.history.task.TransactionRefundTask;
import app.login.AnalyticsTracker;
import app.log.AppLog;
import app.payment.model.CardInfo;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.date.DateHelper;

public class TransactionHistoryPresenter {
    @Inject
    public HistoryState state;
    @Inject
    @Named("UI")
    public EventBus uiBus;
    @Inject
    @Named("Task")
    public EventBus taskBus;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public ExecutorService executor;

    /**
     * Grouping state kept across buildItems calls, so a later call continues from the last date
     * and header and keeps counting header ids upward instead of restarting at zero.
     */
    public TransactionHeaderItem currentHeader = null;
    public Date currentDate = null;
    public int headerId = 0;

    public TransactionHistoryPresenter() {
        TransactionScreen.getComponent().inject(this);
    }

    /**
     * Runs on the main thread. A missing envelope or payload replaces the cached items with an
     * empty list, and the UI bus is signalled on every call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHistoryDetailsReceivedEvent(TransactionRefundTask.TransactionResultEvent event) {
        final ArrayList<CardInfo> cardInfos = new ArrayList<>();

        if (event.result.getData() != null && event.result.getData().getPayload() != null) {
            List<app.model.Transaction> transactions = event.result.getData().getPayload();
            for (app.model.Transaction transaction : transactions) {
                cardInfos.add(new CardInfo(transaction));
            }
        }

        state.cachedItems = cardInfos;
        uiBus.post(new ItemsRefreshedEvent());
    }

    // Starts a new header item whenever the day changes between consecutive entries.
    public final List<TransactionListItem> buildItems(ArrayList<CardInfo> cardInfos) {
        final List<TransactionListItem> items = new ArrayList<>();
        for (int i = 0; i < cardInfos.size(); i++) {
            CardInfo cardInfo = cardInfos.get(i);
            if (currentDate == null || !DateHelper.isSameDay(currentDate, cardInfo.date)) {
                currentDate = cardInfo.date;
                currentHeader = new TransactionHeaderItem(headerId, currentDate);
                headerId++;
            }
            items.add(new TransactionListItem(currentHeader, i, cardInfo, taskBus));
        }
        return items;
    }

    public void register() {
        taskBus.register(this);
        // Registers before posting, and posts nothing when the stored list is empty.
        if (state.items.size() != 0) uiBus.post(new ItemListEvent(buildItems(state.items)));
    }

    public void unregister() {
        taskBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnItemClickedEvent(TransactionListItem.PositionClickEvent event) {
        // An out-of-range position or missing list only logs a warning and starts no task.
        if (state.items != null && state.items.size() > event.getPosition()) {
            state.setSelected(state.items.get(event.getPosition()));
            app.model.Transaction request = new app.model.Transaction();
            request.clientSequenceId = state.getSelected().clientSequenceId;

            // The task posts on taskBus, so its result returns to OnHistoryDetailsReceivedEvent
            // while this presenter is registered.
            executor.submit(new TransactionRefundTask(taskBus, analytics, request, state.getSelected()));
        } else {
            AppLog.warn(this, ColorGenerator$1.lastIndexOf("", 244, 117));
        }
    }

    public static class ItemsRefreshedEvent {
    }

    public static class ItemListEvent {
        /**
         * Filled with addAll, so later changes to the caller's list do not change the event.
         */
        public final List<TransactionListItem> items = new ArrayList<>();

        public ItemListEvent(List<TransactionListItem> items) {
            this.items.addAll(items);
        }

        public List<TransactionListItem> getItems() {
            return items;
        }
    }
}
