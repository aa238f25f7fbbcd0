/*
 * Drives one card payment at a time. beginFlow binds the card reader service, and start or submit
 * sends the draft's amount as a purchase or a refund. The reader's events come back through the
 * CardPaymentListener methods, and each becomes a call on the flow's callbacks. When a card is
 * read, its data is copied into the draft, and the draft is sent to the server on a single
 * background thread; the outcome goes to the approved or declined listeners. While draft is null,
 * a read card is dropped.
 */
package app.payment.flow;

import android.app.Application;
import android.content.Context;
import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import app.errors.CardCallback;
import app.log.AppLog;
import app.model.enums.CardBrand;
import app.model.types.CardEntryMode;
import app.model.types.CvmProcessingMode;
import app.payment.device.client.CardPaymentClient;
import app.payment.device.client.CardPaymentListener;
import app.payment.model.CardInfo;
import app.payment.model.TransactionDraft;
import app.payment.model.TransactionService;

import com.mirelor.narwhal.transaction.ParcelableTransactionResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nfc.reader.CardCore;
import nfc.reader.CardResponse;

/**
 * Runs card payments on the card reader service and reports each step to the flow's callbacks.
 * A card read by the reader is sent to the server as a purchase, or as a refund.
 */
public final class PaymentController implements CardPaymentListener {
    /**
     * Created once by the synchronized getInstance from the application context, so all callers of
     * getInstance share one draft and one client.
     */
    public static PaymentController instance;
    // in the order of CardResponse.CardBrand and CardResponse.VerificationMethod
    static final CardBrand[] CARD_BRANDS = {CardBrand.Undefined, CardBrand.MasterCard, CardBrand.Visa, CardBrand.AMEX, CardBrand.Interac};
    /**
     * Looked up by ordinal, like CARD_BRANDS: a verification method of ordinal 2 becomes
     * ONLINE_PIN, while null stays null in onTransactionResult.
     */
    static final CardEntryMode[] CVM_METHODS = {CardEntryMode.NO_CVM, CardEntryMode.OBTAIN_SIGNATURE, CardEntryMode.ONLINE_PIN,
            CardEntryMode.CONFIRMATION_CODE_VERIFIED, CardEntryMode.N_A};

    public final Application application;
    /**
     * A single thread, so server requests run one at a time in the order cards are read.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public FlowCallbacks callbacks;
    public CardPaymentClient client;
    public TransactionDraft draft;
    public boolean refund;

    public PaymentController(Application application) {
        this.application = application;
    }

    public static synchronized PaymentController getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentController((Application) context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Connects to the card reader service; the callbacks hear when it is ready.
     */
    public void beginFlow(Application application, FlowCallbacks callbacks) {
        this.callbacks = callbacks;
        // The client is made once, with this controller as its listener, and then reused; a later
        // beginFlow only swaps the callbacks and starts it again. beginFlow must run before start
        // or submit, which both use client.
        if (client == null) {
            client = new CardPaymentClient(application, this);
        }
        client.start();
    }

    /**
     * Waits for a card to pay the draft's amount.
     */
    public void start(TransactionDraft draft) {
        this.draft = draft;
        this.refund = false;
        // refund is cleared before sending, so the card read for this draft goes to the server as
        // a purchase.
        client.sendPayment(draft.amount, CardCore.TransactionMode.PURCHASE, 0);
    }

    /**
     * Waits for the card of a refund of the draft's amount.
     */
    public void submit(TransactionDraft draft) {
        this.draft = draft;
        this.refund = true;
        client.sendPayment(draft.amount, CardCore.TransactionMode.REFUND, 0);
    }

    /**
     * The reader stays connected, but a card read from now on is not sent anymore.
     */
    public void endReading() {
        draft = null;
    }

    public void cancel() {
        draft = null;
        // Only the cancel listener is called; the reader stays bound.
        if (callbacks != null) {
            callbacks.onCancelled.onEvent();
        }
    }

    /**
     * Ends the flow and lets the card reader service go.
     */
    public void showSummary() {
        draft = null;
        if (client != null) {
            client.disconnect();
        }
    }

    @Override
    public void onInitState(CardCore.InitStatus status) {
        // Both OK statuses count as ready. Any other status goes to onProgress with 0 and its
        // ordinal, or -1 for null.
        if (status == CardCore.InitStatus.INIT_SE_OK || status == CardCore.InitStatus.INIT_SE_BEE_OK) {
            callbacks.onRetry.onEvent();
        } else {
            callbacks.onRetry.onProgress(0, status == null ? -1 : status.ordinal());
        }
    }

    @Override
    public void onSessionStarted() {
        callbacks.onTimeout.onEvent();
    }

    @Override
    public void onEvent(CardCallback.CardStatus status) {
        if (status == null) {
            return;
        }
        // Only these four statuses reach the callbacks; any other is ignored.
        switch (status) {
            case STATUS_CARD_DETECTED:
                callbacks.onPin.onEvent();
                break;
            case STATUS_SEE_PHONE:
                callbacks.onOffline.onEvent();
                break;
            case STATUS_REMOVE_CARD:
                callbacks.onResult.onEvent();
                break;
            case STATUS_COMPLETE:
                callbacks.onComplete.onEvent();
                break;
        }
    }

    /**
     * The card was read: its data goes with the draft to the server, off the main thread.
     */
    @Override
    public void onTransactionResult(ParcelableTransactionResult result) {
        // draft and refund are copied here, so a later endReading or a new start cannot change a
        // request already queued.
        final TransactionDraft current = draft;
        if (current == null) {
            return;
        }
        current.cardData = result.track2;
        current.cardType = result.cardBrand == null ? null : CARD_BRANDS[result.cardBrand.ordinal()];
        current.paymentMethod = result.verificationMethod == null ? null : CVM_METHODS[result.verificationMethod.ordinal()];
        // Only FULL_EMV counts as EMV; any other mode, null included, is sent as magnetic stripe.
        current.status = result.emvMode == CardResponse.EmvMode.FULL_EMV ? CvmProcessingMode.CONTACTLESS_EMV : CvmProcessingMode.CONTACTLESS_MAG_STRIPE;
        final boolean isRefund = refund;
        executor.submit(() -> sendToServer(current, isRefund));
    }

    public final void sendToServer(TransactionDraft current, boolean refund) {
        ApiResult<Envelope<CardInfo>> result;
        // Runs on the executor thread, so every listener below is called off the main thread.
        try {
            TransactionService service = new TransactionService();
            result = refund ? service.verifiedRefund(current) : service.purchase(current);
        } catch (OperationApplicationException e) {
            AppLog.logError(PaymentController.class, e.getMessage(), e);
            result = new ApiResult<>();
            result.markError();
            callbacks.onDeclinedResult.onError(result, e);
            callbacks.onDeclined.onEvent();
            return;
        }
        // The result listener always runs before the matching event listener.
        if (result.isSuccess()) {
            callbacks.onApprovedResult.onResult(result);
            callbacks.onApproved.onEvent();
        } else {
            callbacks.onDeclinedResult.onResult(result);
            callbacks.onDeclined.onEvent();
        }
    }

    /**
     * Losing the service and failing to bind both end like a cancel.
     */
    @Override
    public void onUnbound() {
        callbacks.onCancelled.onEvent();
    }

    @Override
    public void onNotBound() {
        callbacks.onCancelled.onEvent();
    }
}
