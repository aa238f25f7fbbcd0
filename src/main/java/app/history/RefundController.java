/*
 * Runs a refund or a void for the current FlowState transaction and reports progress on the UI
 * bus. start() posts the start events and submits a ResultTask or a VoidTask to the executor.
 * Their results arrive on the task bus, where handleResult stores the outcome in FlowState. On
 * success it first fetches the affected transactions with TransactionRefundTask and only then
 * posts DoneEvent. registerBus must be called before start so the task results reach this object;
 * unregisterBus detaches it.
 */
package app.history;

import app.api.ApiResult;
import app.api.Envelope;
import app.history.task.TransactionRefundTask;
import c.c.d.b2.task.ResultTask;
import c.c.d.b2.task.VoidTask;
import app.login.AnalyticsTracker;
import app.model.Transaction;
import app.model.enums.TransactionType;
import app.payment.model.CardInfo;
import app.payment.model.RefundDraft;
import app.payment.model.TransactionRequestBuilder;
import app.tasks.SyncTask;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundController {
    @Inject @Named("UI") public EventBus uiBus;
    @Inject @Named("Task") public EventBus taskBus;
    @Inject public ExecutorService executor;
    @Inject public FlowState state;
    @Inject public AnalyticsTracker store;

    /**
     * Guards start() so that each controller submits at most one task.
     */
    public boolean started = false;


    public RefundController() {
        TransactionScreen.getComponent().inject(this);
    }

    public void registerBus() {
        taskBus.register(this);
    }

    public void unregisterBus() {
        taskBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDependentRefund(ResultTask.Result r) {
        handleResult(r.result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnVoided(VoidTask.Result r) {
        handleResult(r.result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHistoryDetails(TransactionRefundTask.TransactionResultEvent ev) {
        // A missing data object or payload leaves the list empty rather than null. The list
        // replaces state.items before DoneEvent tells the UI the flow is finished.
        ArrayList<CardInfo> list = new ArrayList<>();

        if (ev.result.getData() != null && ev.result.getData().getPayload() != null)
        {
            for (Transaction t : ev.result.getData().getPayload())
            {
                list.add(new CardInfo(t));
            }
        }

        state.items = list;
        uiBus.post(new DoneEvent());
    }

    /**
     * A SyncTask is submitted for every result, and state.result must end up non-null. A failure,
     * or a success without payload, ends the flow at once with DoneEvent. A success continues with
     * a lookup whose Transaction carries the payload id as clientSequenceId.
     */
    public final void handleResult(ApiResult<Envelope<CardInfo>> result) {
        executor.submit(new SyncTask());
        state.result = result;

        if (state.result.isSuccess() && state.result.getData() != null && state.result.getData().getPayload() != null) {
            Transaction transaction = new Transaction();

            transaction.clientSequenceId = state.result.getData().getPayload().id;

            executor.submit(new TransactionRefundTask(taskBus, store, transaction, state.result.getData().getPayload()));
        } else {
            uiBus.post(new DoneEvent());
        }
    }

    /**
     * Both submit methods need state.currentTransaction() to be non-null.
     */
    public final void submitVoid() {
        RefundDraft voidDraft = new RefundDraft(state.currentTransaction().id,
                state.currentTransaction().createdAt, state.currentTransaction().description);
        executor.submit(new VoidTask(voidDraft, taskBus));
    }

    public final void submitRefund() {
        TransactionRequestBuilder refundBuilder = new TransactionRequestBuilder(state.currentTransaction().id,
                state.currentTransaction().amount);
        executor.submit(new ResultTask(refundBuilder, taskBus));
    }

    public void start() {

        // only the first call submits a task; later calls repeat the completion event
        if (!started) {
            started = true;
        } else {
            // On a repeat call DoneEvent is re-posted only once a result has been stored, so
            // completion can be seen again without submitting a second task.
            if (state.result != null) uiBus.post(new DoneEvent());
            return;
        }

        uiBus.post(new ProcessingStartedEvent());
        state.submitted = false;
        TransactionType type;

        // A mode other than REFUND or VOID returns after ProcessingStartedEvent with no task and
        // no RefundEvent, yet started stays true.
        switch (state.mode) {
            case REFUND:
                uiBus.post(new RefundStartedEvent());
                submitRefund();
                type = TransactionType.Refund;
                break;
            case VOID:
                uiBus.post(new VoidStartedEvent());
                submitVoid();
                type = TransactionType.Void;
                break;
            default: return;
        }

        postRefundEvent(type);
    }

    public final void postRefundEvent(TransactionType type) {
        uiBus.post(new RefundEvent(state.currentTransaction().amount, type,
                state.currentTransaction().date));
    }

    public static class RefundEvent {
        public final BigDecimal amount;
        public final TransactionType mode;

        public RefundEvent(BigDecimal amount, TransactionType mode,
                           Date date) {
            // The amount is stored negated, so a 25.00 transaction is reported as -25.00; the
            // amount must be non-null.
            this.amount = amount.negate();
            this.mode = mode;
        }
    }

    public static class ProcessingStartedEvent {}
    public static class VoidStartedEvent {}
    public static class RefundStartedEvent {}
    public static class DoneEvent {}
}
