/*
 * Runs a transaction search in the background, drops declined voids from the returned page and
 * posts the result on the task bus. The loadMore flag picks the event type, TransactionListEvent
 * when set and TransactionPageEvent otherwise, so subscribers can tell the two requests apart.
 * Failed searches are logged to analytics with status and message but are still posted with
 * whatever data the result holds.
 */
package app.history.task;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import app.history.TransactionScreen;
import app.history.model.ValueWrapper;
import app.log.AppLog;
import app.login.AnalyticsTracker;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;
import app.payment.model.CardInfo;
import app.transaction.search.TransactionSearchRequest;
import app.transaction.search.TransactionSearchService;

import butterknife.ViewCollections$1;
import butterknife.internal.Utils$1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

import util.text.StringHelper;

public class TransactionListTask implements java.util.concurrent.Callable<Void> {
    @Inject
    @Named("Task")
    public EventBus taskBus;
    @Inject
    public AnalyticsTracker analytics;
    public final boolean loadMore;
    public final TransactionSearchRequest request;

    public TransactionListTask(TransactionSearchRequest request, boolean loadMore) {
        this.loadMore = loadMore;
        // Fields are injected during construction, so the task is ready as soon as it is built.
        TransactionScreen.getComponent().inject(this);
        this.request = request;
    }

    @Override
    public Void call() {
        execute(TransactionSearchService::new);
        return null;
    }

    public void execute(ServiceFactory factory) {
        try {
            final ApiResult<Envelope<ArrayList<CardInfo>>> apiResult = factory.create().search(request);

            if (!apiResult.isSuccess()) {
                HashMap<String, Object> params = new HashMap<String, Object>() {{
                    put(StringHelper.decode("", 27, -14), apiResult.getStatus());
                    put(ViewCollections$1.substring("", -47), apiResult.getMessage());
                }};
                analytics.logEventWithParams(Utils$1.indexOf(3, ""), params);
            }

            if (apiResult.getData() != null) {
                // The envelope is rebuilt with withPayload and stored back with setData, so the
                // posted result carries the filtered list; a null payload becomes an empty list.
                apiResult.setData(apiResult.getData().withPayload(filterDeclinedVoids(apiResult.getData().getPayload())));
            }

            if (loadMore) {
                taskBus.post(new TransactionListEvent(apiResult));
            } else {
                taskBus.post(new TransactionPageEvent(apiResult));
            }

        } catch (OperationApplicationException e) {
            AppLog.error(this, e.getMessage(), e);
        }
    }

    /**
     * Removes only entries that are both Void and Declined and keeps the rest in order. Example:
     * Purchase/Accepted, Void/Declined, Void/Accepted yields Purchase/Accepted, Void/Accepted.
     */
    public final ArrayList<CardInfo> filterDeclinedVoids(List<CardInfo> payload) {
        final ArrayList<CardInfo> filtered = new ArrayList<>();

        // Null or empty input returns a new empty list, never null.
        if (payload == null || payload.size() <= 0) return filtered;


        for (CardInfo item : payload) {
            if (!(item.transactionType == TransactionType.Void && item.transactionStatus == TransactionStatus.Declined)) {
                filtered.add(item);
            }
        }

        return filtered;
    }

    public interface ServiceFactory {
        TransactionSearchService create() throws OperationApplicationException;
    }

    public static class TransactionPageEvent extends ValueWrapper<Envelope<ArrayList<CardInfo>>> {
        public TransactionPageEvent(ApiResult<Envelope<ArrayList<CardInfo>>> apiResult) {
            super(apiResult);
        }
    }

    public static class TransactionListEvent extends ValueWrapper<Envelope<ArrayList<CardInfo>>> {

        public TransactionListEvent(ApiResult<Envelope<ArrayList<CardInfo>>> apiResult) {
            super(apiResult);
        }
    }
}
