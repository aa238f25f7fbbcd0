/*
 * Callbacks for a card reading: start, card read, PIN request, the outcome with its
 * TransactionRules, or card removal, cancel or timeout.
 */
package app.pay.reader;

import app.payment.device.client.TransactionRules;

public interface ReaderCallback {

    void onStarted();

    void onCardRead();

    void onPinRequested();

    void onApproved(TransactionRules rules);

    void onDeclined(TransactionRules rules);

    void onError(ReaderError reason, TransactionRules rules);

    void onCardRemoved();

    void onCancelled();

    void onTimeout();
}
