package app.history;

import android.graphics.Bitmap;

import app.api.ApiResult;
import app.api.Envelope;
import app.payment.model.CardInfo;

/**
 * State of the history screens, shared by all of them: besides the search it holds the result of
 * a void or refund made from the history.
 */
public class FlowState extends TransactionState {

    public ApiResult<Envelope<CardInfo>> result;
    public String email;
    public Bitmap details;
    public boolean submitted = false;

    public CardInfo currentTransaction() {
        return getSelected();
    }

    public void setCurrentTransaction(CardInfo transaction) {
        setSelected(transaction);
        this.details = null;
        this.email = null;
    }

    /**
     * Forgets the finished void or refund; the list stays.
     */
    public void reset() {
        mode = null;
        result = null;
        selected = null;
        email = null;
        details = null;
        submitted = false;
    }
}
