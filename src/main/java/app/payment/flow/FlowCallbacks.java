/*
 * Holds the listeners that PaymentController calls as a payment moves on, each set by its own
 * setter. The names do not always match how they are used there: onRetry hears the reader's init
 * state, onTimeout the session start, onPin a detected card and onResult a request to remove it.
 */
package app.payment.flow;

/**
 * The listeners of one payment flow, one for each of its steps.
 */
public class FlowCallbacks {

    public FlowListener onRetry;
    public FlowListener onPin;
    public FlowListener onTimeout;
    public FlowListener onComplete;
    public FlowListener onOffline;
    public FlowListener onApproved;
    public FlowListener onCancelled;
    public FlowListener onResult;
    public FlowListener onDeclined;
    /**
     * The result listeners receive the server's ApiResult through onResult, or through onError
     * together with the exception, before onApproved or onDeclined fires. PaymentController calls
     * the fields directly, so each one must be set before its step fires.
     */
    public ResultListener onApprovedResult;
    public ResultListener onDeclinedResult;

    public void setOnRetry(FlowListener onRetry) {
        this.onRetry = onRetry;
    }

    public void setOnPin(FlowListener onPin) {
        this.onPin = onPin;
    }

    public void setOnTimeout(FlowListener onTimeout) {
        this.onTimeout = onTimeout;
    }

    public void setOnComplete(FlowListener onComplete) {
        this.onComplete = onComplete;
    }

    public void setOnOffline(FlowListener onOffline) {
        this.onOffline = onOffline;
    }

    public void setOnApproved(FlowListener onApproved) {
        this.onApproved = onApproved;
    }

    public void setOnCancelled(FlowListener onCancelled) {
        this.onCancelled = onCancelled;
    }

    public void setOnResult(FlowListener onResult) {
        this.onResult = onResult;
    }

    public void setOnDeclined(FlowListener onDeclined) {
        this.onDeclined = onDeclined;
    }

    public void setOnApprovedResult(ResultListener onApprovedResult) {
        this.onApprovedResult = onApprovedResult;
    }

    public void setOnDeclinedResult(ResultListener onDeclinedResult) {
        this.onDeclinedResult = onDeclinedResult;
    }
}
