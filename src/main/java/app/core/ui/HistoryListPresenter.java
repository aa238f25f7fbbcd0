/*
 * Drives a paged, date-grouped transaction history list over two event buses. register()
 * subscribes to the task bus, clears all state and submits a list task built from skipCount and
 * pageSize, and loadMore() advances the offset by one page. buildRows() turns each page of
 * CardInfo into rows under date headers, keeping its grouping state across pages. An item click
 * submits a refund-details task, and its result replaces the repository cache and posts
 * DataChangedEvent on the UI bus.
 */
package app.core.ui;

import app.history.HistoryRepository;
import app.history.TransactionHeaderItem;
import app.history.TransactionListItem;
import app.history.TransactionListItem.PositionClickEvent;
import app.history.task.TransactionListTask;
import app.history.task.TransactionRefundTask;
import app.log.AppLog;
import app.login.AnalyticsTracker;
import app.model.Transaction;
import app.payment.model.CardInfo;
import app.transaction.search.TransactionSearchRequest;

import butterknife.internal.Constants$1;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class HistoryListPresenter {

    @Inject
    @Named("UI")
    public EventBus uiBus;

    @Inject
    @Named("Task")
    public EventBus taskBus;

    @Inject
    public ExecutorService executor;

    @Inject
    public HistoryRepository repository;

    @Inject
    public AnalyticsTracker dataCache;

    /**
     * Offset of the next page; createRequest copies it into SkipCount, and resetPaging puts it
     * back to 0 with a page size of 20.
     */
    public int skipCount = 0;
    public int pageSize = 20;

    public ArrayList<CardInfo> items = new ArrayList<>();

    public boolean loading = false;

    public TransactionHeaderItem currentGroup = null;

    /**
     * lastDate, groupIndex and currentGroup outlive each buildRows call, so a day split across two
     * pages keeps one header; resetGroups clears all three.
     */
    public Date lastDate = null;
    public int groupIndex = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHistoryDetailsReceivedEvent(TransactionRefundTask.TransactionResultEvent event) {
        ArrayList<CardInfo> transactions = new ArrayList<>();

        // A missing data or payload still replaces the cache, with an empty list, and still posts
        // DataChangedEvent.
        if (event.result.getData() != null && event.result.getData().getPayload() != null) {
            List<Transaction> list = event.result.getData().getPayload();
            for (Transaction t : list) {
                CardInfo cardInfo = new CardInfo(t);
                transactions.add(cardInfo);
            }
        }
        repository.cachedItems = transactions;
        uiBus.post(new DataChangedEvent());
    }

    public static class DataChangedEvent {

    }

    public final boolean local;

    public HistoryListPresenter(boolean local) {
        this.local = local;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnItemClickedEvent(PositionClickEvent event) {
        // A position at or past items.size() is logged instead of being selected.
        if (items != null && items.size() > event.getPosition()) {
            repository.select(items.get(event.getPosition()));
            // Only the selected item's clientSequenceId is copied into a fresh Transaction; the
            // selected CardInfo itself is passed alongside it to the task.
            Transaction transactionResponse = new Transaction();
            transactionResponse.clientSequenceId = repository.getSelected().clientSequenceId;
            executor.submit(new TransactionRefundTask(taskBus, dataCache, transactionResponse, repository.getSelected()));
        } else {
            AppLog.error(this, Constants$1.valueOf(5, ""));
        }
    }

    public TransactionSearchRequest createRequest() {
        TransactionSearchRequest request = new TransactionSearchRequest();
        request.SkipCount = skipCount;
        request.MaximumCount = pageSize;
        return request;
    }

    public List<TransactionListItem> buildRows(ArrayList<CardInfo> data) {
        final List<TransactionListItem> rows = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            CardInfo item = data.get(i);
            // Starts a new date group whenever the day changes
            if (lastDate == null || !app.date.DateHelper.isSameDay(lastDate, item.date)) {
                lastDate = item.date;
                // From a fresh state, dates Mon, Mon, Tue produce headers with indexes 0, 0 and 1,
                // and groupIndex ends at 2.
                currentGroup = new TransactionHeaderItem(groupIndex, lastDate);
                groupIndex++;
            }
            // Positions are offset by items.size(), so with 20 items already held, the third row
            // of the new page gets position 22.
            TransactionListItem itm = new TransactionListItem(currentGroup, items.size() + i, item, taskBus);
            rows.add(itm);
        }
        return rows;
    }

    public void fetchPage(boolean silent) {
        executor.submit(new TransactionListTask(createRequest(), local));
        // Local fetches and silent refreshes submit the task but post no LoadingEvent.
        if (!silent && !local) {
            uiBus.post(new LoadingEvent());
        }
    }

    public void loadMore() {
        // From the reset state, the first loadMore requests SkipCount 20 and MaximumCount 20.
        skipCount += pageSize;
        loading = true;
        executor.submit(new TransactionListTask(createRequest(), local));
    }

    public void unregister() {
        taskBus.unregister(this);
    }

    public final void resetPaging() {
        skipCount = 0;
        pageSize = 20;
    }

    public final void resetGroups() {
        lastDate = null;
        groupIndex = 0;
        currentGroup = null;
    }

    public final void reset() {
        items.clear();
        loading = false;
        resetGroups();
        resetPaging();
    }

    public void register() {
        // Subscribing before reset and fetchPage(false) means the handlers are attached before the
        // first list task is submitted.
        taskBus.register(this);
        reset();
        fetchPage(false);
    }

    public static class LoadingEvent {

    }
}
