/*
 * Listener for a card reader session that receives the initialisation status, the transaction
 * result, errors and status changes.
 */
package app.errors;

import nfc.reader.CardCore;
import nfc.reader.CardResponse;

public interface CardCallback {

    void onInitStatus(CardCore.InitStatus status);

    void onTransactionResult(CardResponse response);

    void onCardError(CardError error);

    void onCardStatus(CardStatus status);

    /**
     * The report methods forward to the matching on-callback, so implementers override only the
     * four abstract methods.
     */
    default void reportResult(CardResponse response) {
        onTransactionResult(response);
    }

    default void reportStatus(CardStatus status) {
        onCardStatus(status);
    }

    default void reportError(CardError error) {
        onCardError(error);
    }

    enum CardError {
        ERROR_STARTING_TRANSACTION,
        ERROR_REDO_INIT,
        ERROR_CLEANINGUP,
        UNKNOWN_HCI_EVENT
    }

    enum CardStatus {
        STATUS_CARD_DETECTED,
        STATUS_SEE_PHONE,
        STATUS_REMOVE_CARD,
        STATUS_COMPLETE
    }
}
