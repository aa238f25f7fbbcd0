/*
 * Looks up transactions related to one selected CardInfo and posts them, filtered for that entry,
 * as a TransactionResultEvent. The request carries the selected entry's client sequence id. The
 * presenter passes its task bus as uiBus, so the event returns to that presenter's subscriber. The
 * selected item's transaction type decides how the returned list is filtered. Failed lookups are
 * logged to analytics but still posted, while an OperationApplicationException is only logged.
 */
package app.history.task;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import app.history.model.ValueWrapper;
import app.log.AppLog;
import app.login.AnalyticsTracker;
import app.model.Transaction;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;
import app.payment.model.CardInfo;
import app.transaction.search.TransactionSearchService;

import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class TransactionRefundTask implements Callable<Void> {
    public final EventBus uiBus;
    public final AnalyticsTracker analytics;
    public final app.model.Transaction request;
    /**
     * The selected entry; its transactionType and transactionId drive the filtering below.
     */
    public final app.payment.model.CardInfo item;

    public TransactionRefundTask(EventBus uiBus, AnalyticsTracker analytics, app.model.Transaction request, CardInfo item) {
        this.uiBus = uiBus;
        this.analytics = analytics;
        this.request = request;
        this.item = item;
    }

    @Override
    public Void call() {
        execute(TransactionSearchService::new);
        return null;
    }

    public void execute(ServiceFactory factory) {
        try {
            final ApiResult<Envelope<ArrayList<Transaction>>> apiResult = factory.create().searchByTransaction(request);

            if (!apiResult.isSuccess()) {
                HashMap<String, Object> params = new HashMap<String, Object>() {{
                    put(DebouncingOnClickListener$1.endsWith(138, 112, ""), apiResult.getStatus());
                    put(Constants$1.valueOf(64, ""), apiResult.getMessage());
                }};
                analytics.logEventWithParams(ColorGenerator$1.lastIndexOf("", 6, 50), params);
            }

            if (apiResult.getData() != null) {
                apiResult.setData(apiResult.getData().withPayload(filterByType(apiResult.getData().getPayload())));
            }

            // Posted whether or not the lookup succeeded, since the event wraps the whole
            // ApiResult.
            uiBus.post(new TransactionResultEvent(apiResult));
        } catch (OperationApplicationException e) {
            AppLog.error(this, e.getMessage(), e);
        }
    }

    /**
     * Refund or Purchase keeps related child entries through filterRefunds, Void keeps the entry's
     * own record through filterVoids, and any other type yields an empty list.
     */
    public final ArrayList<Transaction> filterByType(List<Transaction> payload) {
        if (payload == null || payload.isEmpty()) return new ArrayList<>();

        switch (item.transactionType) {
            case Refund:
            case Purchase:
                return filterRefunds(payload);
            case Void:
                return filterVoids(payload);
        }

        return new ArrayList<>();
    }

    // Keeps the accepted, non-voided refunds and voids that belong to the selected transaction.
    public final ArrayList<Transaction> filterRefunds(List<Transaction> payload) {
        ArrayList<Transaction> filtered = new ArrayList<>();

        for (Transaction transaction : payload) {
            if (transaction.parentTransactionId != null && item.transactionId == transaction.parentTransactionId.value) {
                if ((transaction.transactionType == TransactionType.Refund || transaction.transactionType == TransactionType.Void) && transaction.transactionStatus == TransactionStatus.Accepted && !transaction.voided) {
                    filtered.add(transaction);
                }
            }
        }
        return filtered;
    }

    /**
     * Matches each entry's own ID against the selected id rather than its parent, and keeps every
     * entry with that id.
     */
    public final ArrayList<Transaction> filterVoids(List<Transaction> payload) {
        ArrayList<Transaction> filtered = new ArrayList<>();

        for (Transaction transaction : payload) {
            if (transaction.ID.value == item.transactionId) {
                filtered.add(transaction);
            }
        }
        return filtered;
    }

    public static class TransactionResultEvent extends ValueWrapper<Envelope<ArrayList<Transaction>>> {
        public TransactionResultEvent(ApiResult<Envelope<ArrayList<Transaction>>> apiResult) {
            super(apiResult);
        }
    }

    public interface ServiceFactory {
        TransactionSearchService create() throws OperationApplicationException;
    }
}
