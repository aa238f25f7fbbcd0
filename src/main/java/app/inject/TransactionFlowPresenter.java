/*
 * Moves the payment flow between screens in response to card-reader and background-task events,
 * storing results in the shared CatalogDao session and posting screen events on the UI bus.
 * onStart registers it on both buses, so sticky events posted while it was stopped are delivered
 * then. It then resumes either at a stored flow code or at the step that matches the session mode.
 * Task results lead to navigateNext, errors go through navigateTo, and a 3-second timer started by
 * the remove-card event ends card reading.
 */
package app.inject;

import app.model.enums.TransactionMode;
import android.content.Intent;
import android.os.CountDownTimer;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Utils$1;

import app.api.ApiResult;
import app.api.Envelope;
import api.auth.TransactionBuilder;
import app.api.payment.status.PaymentStatus;
import app.payment.model.CardInfo;
import app.payment.model.TransactionDraft;
import app.mpos.api.data.model.VoidRequest;
import app.model.EnrollmentCheckResponse;
import app.model.Transaction;
import app.model.TransactionRequest;
import app.model.enums.CardBrand;
import app.model.types.CardEntryMode;
import app.mpos.api.wire.model.enums.MerchantErrorCode;
import app.model.status.ResponseStatus;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;

import app.di.DialogFactory;
import app.di.NavigationState;
import app.login.AnalyticsTracker;
import app.core.ui.ErrorCode;
import app.history.money.Money;
import app.tasks.SyncTask;
import app.history.task.TransactionRefundTask;
import c.c.d.b2.task.CartItemTask;
import c.c.d.b2.task.PaymentTask;
import c.c.d.b2.task.VoidTask;
import app.log.AppLog;
import app.text.codec.TextCodec;
import app.text.codec.extra.StringCodec;

import com.amulyakhare.textdrawable.BuildConfig$1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Drives the screens of the payment flow from the events of the card reader
 * and of the transaction tasks.
 */
public class TransactionFlowPresenter {

    /**
     * Screen events are posted here; sticky ones stay until a handler removes them, so a screen
     * that registers late still receives them.
     */
    @Inject
    @Named("UI")
    public EventBus    uiBus;
    /**
     * Background tasks created in this class, such as CartItemTask, VoidTask and
     * TransactionRefundTask, are given this bus to post their results on.
     */
    @Inject
    @Named("Task")
    public EventBus    taskBus;
    @Inject
    public ExecutorService         executor;
    @Inject
    public CatalogDao sessionStore;
    @Inject
    public NavigationState         settings;
    @Inject
    public ServiceController       cardReader;
    @Inject
    public FlowNavigator flow;

    @Inject
    public AnalyticsTracker        tracker;

    /**
     * Set only by startTimer and set back to null by clearPendingTimer, so at most one countdown
     * runs at a time.
     */
    public CountDownTimer          tapCardTimer;
    /**
     * The launching intent, taken by onStop while the request is still running; OnRequestComplete
     * launches it and sets the field back to null.
     */
    public Intent pendingIntent;
    /**
     * Set by OnRequestComplete and never reset in this class; once it is true, onStop no longer
     * holds the intent and always unregisters from the task bus.
     */
    public boolean requestFinished = false;

    public TransactionFlowPresenter() {
        TransactionPresenter.getComponent().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void OnBeeProcessComplete(TransactionEvents.TransactionFinishedEvent data) {
        // The card flow is over, so any running tap timer is cancelled and the reader stopped
        // before the session draft is inspected.
        clearPendingTimer();
        cardReader.stopReading(true);
        uiBus.removeStickyEvent(data);

        tracker.logScreen(ButterKnife$1.concat("", 23));

        // Nothing more happens unless the draft is flagged and has a parent transaction. Only
        // Visa, MasterCard and AMEX cards can then take the enrollment or completion paths; every
        // other such case ends at navigateTo(6).
        final TransactionDraft draft = sessionStore.getCurrentDraft();
        if (draft != null && draft.isFlagged() && draft.parentTransaction != null) {
            final CardBrand type = draft.cardType;
            // only for Visa, AMEX, MasterCard then post event
            if (type == CardBrand.Visa || type == CardBrand.MasterCard || type == CardBrand.AMEX) {
                if (draft.fromBuilder) {
                    // Starts the enrollment check; its CartItemTask.Result comes back on the task
                    // bus to OnHvtEnrollmentEvent.
                    submitEnrollment(draft.parentTransaction);
                    return;
                }
                else if (draft.hasBuilderNote) {
                    uiBus.postSticky(new PaymentCompleteEvent());
                    return;
                }
            }
            navigateTo(6);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void OnHvtEnrollmentEvent(CartItemTask.Result data) {
        // A usable answer needs a successful result that has data and a payload. Anything else is
        // stored on the session as an error result with a SESSION_ERROR builder, and the screen is
        // told to reload.
        if (data.result.isSuccess() && data.result.getData() != null && data.result.getData().getPayload() != null) {
            EnrollmentCheckResponse hvtResult = data.result.getData().getPayload();
            if (hvtResult.getStatusCode() == ResponseStatus.SUCCESS) {
                //update builder with 3ds data here
                TransactionBuilder builder = sessionStore.getTransactionBuilder();
                // The 3DS server ID, directory server ID, method URL and method data are copied
                // onto the session's builder before the completion event is posted, so listeners
                // find them there.
                builder.threeDsServerTransactionId = hvtResult.getThreeDsServerTransactionId();
                builder.threeDsDirectoryServerId = hvtResult.getThreeDsDirectoryServerId();
                builder.threeDsMethodUrl = hvtResult.getThreeDsMethodUrl();
                builder.threeDsMethodData = hvtResult.getThreeDsMethodData();
                uiBus.postSticky(new HvtEnrollmentCompleteEvent());
            } else {
                // The check ran but did not return SUCCESS, so navigateTo stores flow code 6 and
                // posts a progress screen.
                tracker.logScreen(ViewCollections$1.substring("", 5));
                navigateTo(6);
            }
        } else {
            sessionStore.getTransactionBuilder().errorType = PaymentStatus.ErrorType.SESSION_ERROR;
            ApiResult<Envelope<CardInfo>> invalidResult = new ApiResult<>();
            invalidResult.markError();
            sessionStore.setResult(invalidResult);
            uiBus.post(new ReloadEvent());
        }
        // The event is removed from the task bus, where the task posted it, on every path, so it
        // is not replayed on the next registration.
        taskBus.removeStickyEvent(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void OnRemoveCardEvent(TransactionEvents.RemoveCardEvent data) {
        // Starts the 3-second countdown that later stops the reader and posts ScreenCompleteEvent.
        startTimer();
        uiBus.removeStickyEvent(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void OnRequestComplete(TransactionEvents.RequestFinishedEvent data) {
        clearPendingTimer();
        requestFinished = true;

        sessionStore.setEnvelope(data.request);

        // after processing completes post to intent
        if (pendingIntent != null) {
            // onStop took the intent while this request was running and left the presenter on the
            // task bus. Now the intent is launched with the refund limit and transaction and then
            // dropped, and the task-bus registration that onStop kept is undone.
            DialogFactory.launchIntent(pendingIntent, sessionStore.getRefundLimit(), sessionStore.getTransaction());
            pendingIntent = null;
            taskBus.unregister(this);
            uiBus.post(new RequestCompleteEvent());
        } else {
            // With no held intent, the next screen is chosen from the stored envelope and
            // transaction.
            navigateNext();
        }
        uiBus.removeStickyEvent(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void OnTapAgain(TransactionEvents.TapAgainEvent event) {
        clearPendingTimer();
        uiBus.post(new ProgressEvent());
    }

    /**
     * Stores the result of the payment task and moves to the next screen.
     *
     * @param data associated with the payment operation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTransactionComplete(PaymentTask.Result data) {
        // A sync task is queued for every payment result, before the result is stored and the next
        // screen chosen.
        executor.submit(new SyncTask());
        sessionStore.setResult(data.result);
        navigateNext();
    }

    /**
     * Stores the transactions retrieved by the refund task.
     *
     * @param event instance to process the retrieved transaction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTransactionDetails(TransactionRefundTask.TransactionResultEvent event) {
        // If the data or payload is absent, the list stays empty, and that empty list is still
        // stored before the reload event.
        ArrayList<CardInfo> cards = new ArrayList<>();
        if (event.result.getData() != null && event.result.getData().getPayload() != null) {
            for (Transaction t : event.result.getData().getPayload()) {
                cards.add(new CardInfo(t));
            }
        }
        sessionStore.setCards(cards);
        uiBus.post(new ReloadEvent());
    }

    /**
     * Event post when an error occurs during the card processing.
     *
     * @param data indicating error type and the end status
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void OnTransactionError(TransactionEvents.TransactionErrorEvent data) {
        clearPendingTimer();

        // Codes 3, 4 and 6 each log their own screen name; other codes are not logged but are
        // still passed to navigateTo.
        if (data.code == 3) {
            tracker.logScreen(ViewCollections$1.substring("", 59));
        } else if (data.code == 4) {
            tracker.logScreen(Utils$1.indexOf(50, ""));
        } else if (data.code == 6) {
            tracker.logScreen(Utils$1.indexOf(6, ""));
        }

        // Example: code 4 posts ScreenCompleteEvent without storing a flow code, while code 3 is
        // stored as the flow code and a ProgressEvent is posted.
        navigateTo(data.code);
        uiBus.removeStickyEvent(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void OnTransactionFinished(TransactionEvents.TransactionDoneEvent data) {
        clearPendingTimer();
        uiBus.removeStickyEvent(data);
    }

    /**
     * Stores the result of the void and, on success, requests the
     * voided transaction.
     *
     * @param data of the associated void operation result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnVoided(VoidTask.Result data) {
        executor.submit(new SyncTask());
        sessionStore.setResult(data.result);
        // Only a successful void with a payload requests the voided transaction, keyed by its
        // clientSequenceId; that result returns through OnTransactionDetails, which stores the
        // cards and reloads. A failed void reloads at once.
        if (data.result.isSuccess() && data.result.getData() != null && data.result.getData().getPayload() != null) {
            Transaction t = new Transaction();
            t.clientSequenceId = data.result.getData().getPayload().clientSequenceId;
            executor.submit(new TransactionRefundTask(taskBus, tracker, t, data.result.getData().getPayload()));
        } else {
            uiBus.post(new ReloadEvent());
        }
    }

    /**
     * Returns the amount of the transaction builder or of the current draft.
     *
     * @param preferred the default amount
     * @return the money instance for preferred
     */
    public final Money withAmount(Money preferred) {
        BigDecimal amount;
        // A builder takes precedence over a draft's minimum amount; the preferred value is
        // returned unchanged only when neither source exists.
        if (sessionStore.getTransactionBuilder() != null) {
            amount = sessionStore.getTransactionBuilder().amount;
        } else if (sessionStore.getCurrentDraft() != null && sessionStore.getCurrentDraft().minimumAmount != null) {
            amount = sessionStore.getCurrentDraft().minimumAmount;
        } else {
            return preferred;
        }
        preferred = Money.of(amount);
        return preferred;
    }

    public final void resumeOrNavigate() {
        // if code isn't 0 navigate to appropriate screen
        if (sessionStore.getFlowCode() != 0) {
            navigateTo(sessionStore.getFlowCode());
        } else {
            resumeFlow();
        }
    }

    /**
     * moves transaction flow to the screen state indicated based on the code
     *
     * @param code to act as the state from which to navigate
     */
    public final void navigateTo(int code) {
        cardReader.stopReading(true);
        // Code 4 ends at the screen-complete event and leaves the stored flow code unchanged;
        // every other code is stored so that resumeOrNavigate can replay it.
        if (code != 4) {
            sessionStore.setFlowCode(code);
            uiBus.postSticky(new ProgressEvent());
        } else {
            uiBus.postSticky(new ScreenCompleteEvent());
        }
    }

    /**
     * Submits the enrollment check for the given builder.
     */
    public final void submitEnrollment(TransactionBuilder builder) {
        TransactionRequest request = new TransactionRequest(builder);
        executor.submit(new CartItemTask(request, taskBus));
    }

    /**
     * Submits the payment for the given transaction mode.
     */
    public final void submitPayment(TransactionMode action) {
        executor.submit(new PaymentTask(action));
    }

    /**
     * Updates the screen to match the transaction mode of the session.
     */
    public final void resumeFlow() {
        // Example: MANUAL_REFUND posts ProcessingStartedEvent and submits a PaymentTask with that
        // mode, then falls into the amount post shared with TAP_CARD, REFUND and VERIFIED_VOID.
        // Modes without a case post nothing.
        switch (sessionStore.getTransactionState()) {
        case MANUAL_ENTRY:
        case MANUAL_REFUND:
        case HVT_PURCHASE:
            uiBus.post(new ProcessingStartedEvent());
            submitPayment(sessionStore.getTransactionState());
            // falls through to post the amount screen
        case TAP_CARD:
        case REFUND:
        case VERIFIED_VOID:
            postAmountScreen();
            break;
        case VOID:
            uiBus.post(new ProcessingStartedEvent());
            // Submits nothing when the session has no transaction, but the void screen is still
            // posted.
            submitVoid();
            // show void amount on screen
            postVoidScreen();
            break;
        default:
            break;
        }
    }

    /**
     * Navigates to next action screen based on the instance state of the CatalogDao
     */
    public void navigateNext() {
        // if a signature requested forward to sign screen
        if (sessionStore.isCardPresent() && sessionStore.getTransaction() != null &&
                sessionStore.getTransaction().entryMode == CardEntryMode.OBTAIN_SIGNATURE &&
                sessionStore.getTransaction().status == TransactionStatus.Accepted) {
            // A signature is requested only when the card is present and the stored transaction is
            // Accepted with entry mode OBTAIN_SIGNATURE.
            tracker.logScreen(TextCodec.decode("", 28, 3));
            uiBus.post(new SignatureEvent());
        } else if (MerchantErrorCode.forValue(sessionStore.getEnvelope() != null
                ? sessionStore.getEnvelope().errorCodeOr(-1) : -1) == MerchantErrorCode.MERCHANT_IS_LOCKED_OR_DELETED) {
            // With no envelope, the error code is taken as -1, so only a stored envelope carrying
            // the locked-or-deleted merchant code leads here.
            uiBus.post(new MerchantLockedEvent(ErrorCode.MERCHANT_LOCKED));
        } else {
            tracker.logScreen(StringCodec.decode(10, 165, ""));
            uiBus.post(new ReloadEvent());
        }
    }

    /**
     * Resets the current draft of the session
     */
    public void resetSession() {
        sessionStore.resetState();
    }

    /**
     * Submits a void of the current transaction.
     */
    public final void submitVoid() {
        // A void needs the id, reference and token of the stored transaction, so without one no
        // task is queued.
        if (sessionStore.getTransaction() == null) {
            return;
        }
        VoidRequest request = new VoidRequest(sessionStore.getTransaction().id,
                sessionStore.getTransaction().reference, sessionStore.getTransaction().token);
        executor.submit(new VoidTask(request, taskBus));
    }

    /**
     * Posts the amount, description and mode for display.
     */
    public final void postAmountScreen() {
        Money amount = withAmount(sessionStore.getAmount());
        uiBus.post(new ReceiptEvent(amount, sessionStore.getDescription(), sessionStore.getTransactionState()));
    }

    /**
     * Posts the void amount, negated for a purchase, for display.
     */
    public final void postVoidScreen() {
        Money amount = sessionStore.getAmount();
        if (sessionStore.getTransaction() != null && sessionStore.getTransactionType() == TransactionType.Purchase &&
                amount != null) {
            // Example: a purchase of 12.50 is shown as -12.50; other transaction types, or a
            // session with no transaction, keep the sign.
            amount = amount.negate();
        }
        uiBus.post(new ReceiptEvent(amount, sessionStore.getDescription(), sessionStore.getTransactionState()));
    }

    public void onStart() {
        // Registering on both buses first lets sticky events posted while the presenter was
        // stopped reach their handlers; only then is the flow resumed.
        uiBus.register(this);
        taskBus.register(this);
        sessionStore.setRequestFlag(false);
        resumeOrNavigate();
    }

    public void onStop() {
        // hold the intent until the request completes
        if (settings.hasIntent() && !requestFinished) {
            pendingIntent = settings.getIntent();
            settings.clearIntent();
        }
        // if no pending intent, unregister
        else {
            taskBus.unregister(this);
        }
        uiBus.unregister(this);
    }

    public final void clearPendingTimer() {
        // Posted even when no timer is running, so listeners are told on every call.
        uiBus.postSticky(new TimerClearedEvent());
        if (tapCardTimer != null) {
            AppLog.debug(this, BuildConfig$1.equals(473, 13, "") + tapCardTimer);
            tapCardTimer.cancel();
            tapCardTimer = null;
        }
    }

    public final void startTimer() {
        clearPendingTimer();
        // The countdown runs 3000 ms in total, with ticks every 300 ms that do nothing; only
        // onFinish acts.
        tapCardTimer = new CountDownTimer(3000, 300) {
            @Override
            public void onTick(long l) {
                // nothing to do on each tick
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the reader is stopped and the screen completed, the
                // same outcome that navigateTo gives for code 4.
                cardReader.stopReading(true);
                uiBus.postSticky(new ScreenCompleteEvent());
            }
        };
        tapCardTimer.start();
        AppLog.debug(this, StringCodec.decode(20, 6, "") + tapCardTimer);
    }

    public static class PaymentCompleteEvent {
    }

    public static class HvtEnrollmentCompleteEvent {
    }

    public static class ReloadEvent {
    }

    public static class TimerClearedEvent {
    }

    public static class ProgressEvent {
    }

    public static class ScreenCompleteEvent {
    }

    public static class RequestCompleteEvent {
    }

    public static class ProcessingStartedEvent {
    }

    /**
     * Carries the amount and transaction mode shown on the amount and void screens.
     */
    public static class ReceiptEvent {
        public final Money amount;
        public final TransactionMode status;

        public ReceiptEvent(Money total, String desc, TransactionMode s) {
            amount = total;
            status = s;
        }
    }

    public static class MerchantLockedEvent {

        public final ErrorCode code;

        public MerchantLockedEvent(ErrorCode code) {
            this.code = code;
        }
    }

    public static class SignatureEvent {
    }

}
