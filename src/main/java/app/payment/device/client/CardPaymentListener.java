/*
 * Card reader service events, implemented by PaymentController: init state, session start, card
 * status, read result, and unbinding or failing to bind.
 */
package app.payment.device.client;

import app.errors.CardCallback;

import com.mirelor.narwhal.transaction.ParcelableTransactionResult;

import nfc.reader.CardCore;

public interface CardPaymentListener {

    void onInitState(CardCore.InitStatus status);

    void onSessionStarted();

    void onEvent(CardCallback.CardStatus status);

    void onTransactionResult(ParcelableTransactionResult result);

    void onUnbound();

    void onNotBound();
}
