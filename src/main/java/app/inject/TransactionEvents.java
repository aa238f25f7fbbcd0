/*
 * Groups the event types of one transaction as static nested classes, and the private constructor
 * keeps the holder from being instantiated. Most events are empty markers; only the error, request
 * and result events carry data.
 */
package app.inject;

import app.api.ApiResult;
import app.api.Envelope;
import app.payment.model.CardInfo;

/**
 * Events of the card reader during one transaction, posted sticky by ServiceController.
 */
public final class TransactionEvents {

    private TransactionEvents() {
    }

    public static class CardDetectedEvent {
    }

    public static class TransactionStartedEvent {
    }

    public static class TransactionCancelReadyEvent {
    }

    public static class CancelReadyEvent {
    }

    public static class TapAgainEvent {
    }

    public static class TransactionDoneEvent {
    }

    /**
     * As a subclass it also reaches subscribers of TransactionDoneEvent under the bus's default
     * event inheritance.
     */
    public static class TransactionFinishedEvent extends TransactionDoneEvent {
    }

    public static class CancelledEvent {
    }

    public static class RemoveCardEvent {
    }

    public static class TransactionErrorEvent {
        public final int code;

        public TransactionErrorEvent(int code) {
            this.code = code;
        }
    }

    public static class RequestFinishedEvent {
        public final Envelope<?> request;

        public RequestFinishedEvent(Envelope<?> request) {
            this.request = request;
        }
    }

    /**
     * The server's answer to the transaction; it finishes the request.
     */
    public static class ResultEvent extends RequestFinishedEvent {
        public final ApiResult<Envelope<CardInfo>> result;

        public ResultEvent(ApiResult<Envelope<CardInfo>> result) {
            // A null result gives a null request; otherwise the request is the envelope the result
            // holds.
            super(result == null ? null : result.getData());
            this.result = result;
        }
    }
}
