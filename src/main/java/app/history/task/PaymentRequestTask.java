/*
 * Builds a global-payment receipt request from the constructor values, sends it through
 * ReceiptService and reports the outcome on the UI bus, keyed by reference. Every dependency
 * arrives through the constructor, not by injection. call uses a real ReceiptService, while
 * execute accepts any ServiceFactory. A failed result is logged to analytics with its status and
 * message before the PaymentResultEvent is posted.
 */
package app.history.task;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.login.AnalyticsTracker;
import app.model.type.ReceiptType;
import app.model.enums.TransactionType;
import app.receipt.ReceiptService;
import app.receipt.TransactionRequest;

import butterknife.internal.DebouncingOnClickListener$1;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import util.text.codec.StringDecryptor;

public class PaymentRequestTask implements Callable<Void> {
    public final EventBus uiBus;
    public final String reference;
    public final boolean recurring;
    public final boolean retryable;
    public final UUID id;
    public final Date date;
    public final String description;
    public final TransactionType type;
    /**
     * Copied into the request's duplicate field; the shorter constructor delegates with false.
     */
    public final boolean flag;
    public final AnalyticsTracker analytics;

    public PaymentRequestTask(String reference, boolean recurring, boolean retryable, UUID id,
                              Date date, String description, TransactionType type, EventBus uiBus,
                              AnalyticsTracker analytics) {
        this(reference, recurring, retryable, id, date, description, type, uiBus, analytics, false);
    }

    public PaymentRequestTask(String reference, boolean recurring, boolean retryable, UUID id,
                              Date date, String description, TransactionType type, EventBus uiBus,
                              AnalyticsTracker analytics, boolean flag) {
        this.reference = reference;
        this.recurring = recurring;
        this.retryable = retryable;
        this.id = id;
        this.date = date;
        this.description = description;
        this.type = type;
        this.uiBus = uiBus;
        this.analytics = analytics;
        this.flag = flag;
    }

    @Override
    public Void call() throws Exception {
        execute(ReceiptService::new);
        return null;
    }

    /**
     * id becomes clientSequenceId, description becomes orderId and date becomes localTerminalTime;
     * reference, recurring and retryable stay out of the request and go straight to
     * generateAndSendReceipt.
     */
    public final TransactionRequest buildRequest() {
        TransactionRequest transactionRequest = new TransactionRequest();
        transactionRequest.clientSequenceId = this.id;
        transactionRequest.orderId = this.description;
        transactionRequest.transactionType = type;
        transactionRequest.receiptType = ReceiptType.GLOBAL_PAYMENT;
        transactionRequest.duplicate = flag;
        transactionRequest.localTerminalTime = this.date;

        return transactionRequest;
    }

    /**
     * A failure to create the service propagates as OperationApplicationException and no event is
     * posted; when the task is submitted to an executor, that exception is held in the returned
     * Future.
     */
    public void execute(ServiceFactory factory) throws OperationApplicationException {
        final TransactionRequest request = buildRequest();
        final ApiResult<Void> result = factory.create().generateAndSendReceipt(request, reference, recurring, retryable);

        if (!result.isSuccess()) {
            HashMap<String, Object> params = new HashMap<String, Object>() {{
                put(StringDecryptor.decode(7, 285, ""), result.getStatus());
                put(DebouncingOnClickListener$1.endsWith(5, 37, ""), result.getMessage());
            }};
            analytics.logEventWithParams(StringDecryptor.decode(77, -29, ""), params);
        }

        // Posted for success and failure alike whenever the service call returns.
        uiBus.post(new PaymentResultEvent(reference, result.isSuccess()));
    }

    public interface ServiceFactory {
        ReceiptService create() throws OperationApplicationException;
    }

    /**
     * Carries only the reference and a success flag; the failure status and message go to
     * analytics, not to the UI.
     */
    public static class PaymentResultEvent {
        public final String reference;
        public final boolean success;

        public PaymentResultEvent(String reference, boolean success) {
            this.reference = reference;
            this.success = success;
        }

        public String getReference() {
            return reference;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
