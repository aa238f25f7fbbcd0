/*
 * Drives one contactless card payment through the UI EventBus: it starts the reader, runs a
 * 31-second countdown and turns reader callbacks into UI events. Construction injects the
 * dependencies and registers the device-ready listener; onRegister subscribes to the bus and
 * either resumes a pending retry or calls startTransaction, which may go straight to
 * processPayment. Sticky TransactionEvents arrive on the main thread and each handler removes its
 * event so it is not delivered again; the finishing handlers also unregister. Shared state lives
 * in CatalogDao (amount, draft, status, error code) and in the cardDetected and
 * transactionFinished flags.
 */
package app.inject;

import app.model.enums.TransactionMode;
import android.content.OperationApplicationException;
import android.os.CountDownTimer;

import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.model.enums.TransactionType;
import app.model.enums.EntryMode;
import app.payment.model.TransactionDraft;
import app.payment.model.CardInfo;
import app.settings.AppSettings;
import app.history.money.Money;
import app.login.AnalyticsTracker;
import app.device.DeviceConfig;
import app.di.NavigationState;

import app.text.StringHelper;
import app.text.codec.StringDecryptor;
import app.log.AppLog;
import app.di.DialogFactory;

import com.amulyakhare.textdrawable.TextDrawable$2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransactionController {

    /**
     * Named "UI" binding; every event this class posts and every sticky event it handles goes
     * through this bus.
     */
    @Inject
    @Named("UI")
    public EventBus eventBus;
    @Inject
    public NavigationState session;
    @Inject
    public CatalogDao transactionState;
    @Inject
    public DeviceConfig paymentService;
    @Inject
    public ServiceController terminalManager;
    @Inject
    public AnalyticsTracker receiptManager;

    @Inject
    public TransactionManager transactionManager;

    /**
     * Replaced on each startTimer; cancelTimer tolerates null before the first start.
     */
    public CountDownTimer timer;
    /**
     * True while processPayment waits for a card; cleared when a card is detected, the transaction
     * ends or is aborted, and onFinishCancel only stops the terminal when it is still true.
     */
    public boolean cardDetected = false;
    /**
     * Seconds carried by TimerTickEvent; set to 31 on each start and lowered by one on every timer
     * callback.
     */
    public int timeLeft;
    /**
     * Guards notifyCancelReady so CancelReadyEvent is posted once until an error or tap-again
     * event clears it.
     */
    public boolean transactionFinished = false;

    public TransactionController() {
        // Injection has to come first because registerDetectionListener reads transactionManager
        // and paymentService.
        TransactionPresenter.getComponent().inject(this);

        registerDetectionListener();
    }

    /**
     * The override's amount wins; otherwise the draft's amount is used; with no draft or a null
     * draft amount the argument comes back unchanged. For example, an override of 12.50 yields
     * Money.of(12.50) whatever was passed in.
     */
    public final Money resolveTransactionData(Money transactionData) {
        BigDecimal amount;
        if (transactionState.getAmountOverride() != null) {
            amount = transactionState.getAmountOverride().amount;
        } else {
            if (transactionState.getDraft() == null || transactionState.getDraft().amount == null)
                return transactionData;
            amount = transactionState.getDraft().amount;
        }
        transactionData = Money.of(amount);
        return transactionData;
    }

    public final void cancelTimer() {

        if (this.timer != null)
            this.timer.cancel();

    }

    /**
     * Stops the countdown, ends the transaction, turns auto retry back on and cancels the terminal
     * service's current operation.
     */
    public final void abortTransaction() {
        cancelTimer();
        cardDetected = false;
        this.transactionManager.endTransaction();
        this.terminalManager.setAutoRetry(true);

        cardDetected = false;
        transactionManager.endTransaction();
        this.terminalManager.getService().cancel();
    }

    /**
     * After aborting, the draft's amount is overwritten by the override so a reset starts from the
     * overridden value; this needs a draft whenever an override exists.
     */
    public void completeTransaction() {
        abortTransaction();
        if (transactionState.getAmountOverride() != null) {
            transactionState.getDraft().setAmount(transactionState.getAmountOverride().amount);
        }
        eventBus.post(new TransactionResetEvent());
    }

    /**
     * Called from the countdown's onFinish: reports error code 2 with retry offered only when
     * isVoidEnabled, logs a screen, then aborts the read.
     */
    public void onTimeout() {
        eventBus.post(new ErrorEvent(2, isVoidEnabled()));
        receiptManager.logScreen(Utils$1.indexOf(29, ""));
        abortTransaction();
    }

    public void showCancelMessage() {
        receiptManager.logScreen(StringHelper.lookup("", 58, 94));
    }

    /**
     * If a card read was still pending it is aborted and the terminal is stopped and marked
     * retrying, so the next onRegister posts ShowProgressEvent and restarts the terminal instead
     * of calling startTransaction; the bus subscription ends either way.
     */
    public void onFinishCancel() {
        cancelTimer();
        if (cardDetected) {
            abortTransaction();
            terminalManager.stop();
            terminalManager.setRetrying(true);
            receiptManager.logScreen(ViewCollections$1.substring("", 156));
        }
        cardDetected = false;
        eventBus.unregister(this);
    }

    public final void notifyCancelReady() {
        if (!transactionFinished) {
            eventBus.post(new CancelReadyEvent());
            transactionFinished = true;
        }

    }

    public void resetState() {
        transactionState.clearCurrent();
    }

    public final void restartTimer() {
        cancelTimer();
        startTimer();
    }

    /**
     * Starts the card read again, tells the UI the transaction started with the resolved amount,
     * then hides any open dialog.
     */
    public void retryTransaction() {
        Money transactionData = resolveTransactionData(transactionState.getCurrentAmount());
        processPayment();
        eventBus.post(new TransactionStartEvent(transactionData, transactionState.getReference(), transactionState.getStatus()));
        eventBus.post(new HideDialogEvent());
    }

    public void onRegister() {
        // Registering first lets EventBus deliver sticky events already waiting on the bus to the
        // handlers below.
        eventBus.register(this);
        if (terminalManager.isRetrying()) {
            eventBus.post(new ShowProgressEvent());
            terminalManager.setRetrying(false);
            terminalManager.start();
        } else {
            startTransaction();
        }
    }

    /**
     * Three cases: a stored non-zero error code re-shows the PIN screen with that error and the
     * start event without touching the reader; auto retry off only shows the PIN screen; otherwise
     * the read starts and the start event follows.
     */
    public final void startTransaction() {
        final Money transactionData = resolveTransactionData(transactionState.getCurrentAmount());
        if (transactionState.getErrorCode() != 0) {
            eventBus.post(new ShowPinEvent());
            eventBus.post(new ErrorEvent(transactionState.getErrorCode(), isVoidEnabled()));
            eventBus.post(new TransactionStartEvent(transactionData, transactionState.getReference(), transactionState.getStatus()));
        } else if (!terminalManager.isAutoRetry()) {
            eventBus.post(new ShowPinEvent());
        } else {
            processPayment();
            eventBus.post(new TransactionStartEvent(transactionData, transactionState.getReference(), transactionState.getStatus()));
        }
    }

    /**
     * False for VERIFIED_VOID status or when reading settings throws
     * OperationApplicationException, which is logged as a warning; otherwise the isVoidAllowed
     * setting. Used as ErrorEvent.showRetry.
     */
    public final boolean isVoidEnabled() {

        boolean voidEnabled = false;

        try {
            if (transactionState.getStatus() != TransactionMode.VERIFIED_VOID)
                voidEnabled = AppSettings.getInstance().isVoidAllowed();
        } catch (OperationApplicationException e) {
            AppLog.warn(this, e.getMessage(), e);
        }

        return voidEnabled;
    }

    /**
     * After aborting, an offline-allowed transaction with no session intent goes to card reading;
     * otherwise TapCardEvent is posted, then a VerifiedVoidEvent with the card data for REFUND or
     * VERIFIED_VOID status, or a PIN prompt for any other status.
     */
    public void onTransactionResult() {
        abortTransaction();

        if (transactionState.isOfflineAllowed() && !session.hasIntent()) {
            eventBus.post(new ReadCardEvent());
        } else {
            eventBus.post(new TapCardEvent());
            if (transactionState.getStatus() == TransactionMode.REFUND ||
                    transactionState.getStatus() == TransactionMode.VERIFIED_VOID)
                eventBus.post(new VerifiedVoidEvent(transactionState.getCardInfo(), transactionState.getCards()));
            else
                eventBus.post(new PinPromptEvent());
        }
    }

    /**
     * Counts down 31 seconds at one-second intervals; the initial post shows 31, each onTick
     * lowers timeLeft by one and posts it, and onFinish lowers it once more before onTimeout.
     */
    public final void startTimer() {
        final TimeUnit seconds = TimeUnit.SECONDS;
        final long secs = 31;
        final long interval = 1000;
        timeLeft = (int) secs;
        timer = new CountDownTimer(seconds.toMillis(secs), interval) {
            @Override
            public void onFinish() {
                tick();
                onTimeout();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                tick();
            }

            public final void tick() {
                --timeLeft;
                eventBus.post(new TimerTickEvent(timeLeft));
            }
        };
        eventBus.post(new TimerTickEvent(timeLeft));
        timer.start();
    }

    public void processPayment() {
        final TransactionDraft draft;
        // Logs the amount, or -1 when there is none, before the state is reset.
        receiptManager.logEventWithParams(TextDrawable$2.split("", 86, 104),
                Collections.singletonMap(StringDecryptor.lookup(66, 28, ""),
                        transactionState.getCurrentAmount() == null ? -1 : transactionState.getCurrentAmount().toDouble()));
        resetTransactionState();
        cardDetected = true;
        transactionManager.prepare();
        // With auto retry off, startTransaction only shows the PIN screen until abortTransaction
        // or OnTransactionFinished turns it back on.
        terminalManager.setAutoRetry(false);
        startTimer();

        transactionState.setEntryMode(EntryMode.ContactLess);

        // The pending card info is preferred to the stored card info; with neither, error code 2
        // is posted without retry and the terminal is not called. A Purchase card is sent with
        // submit, any other type with start.
        if (transactionState.getStatus() == TransactionMode.VERIFIED_VOID) {
            CardInfo card = null;
            if (transactionState.getPendingCard() != null)
                card = transactionState.getPendingCardInfo();
            else if (transactionState.getCardInfo() != null)
                card = transactionState.getCardInfo();

            if (card != null) {
                transactionState.setCardNumber(card.getCardNumber());
                transactionState.setCardType(card.getCardType());
                if (card.transactionType == TransactionType.Purchase)
                    terminalManager.getService().submit(transactionState.getDraft());
                else
                    terminalManager.getService().start(transactionState.getDraft());
            } else {
                eventBus.post(new ErrorEvent(2, false));
            }
        } else {

            draft = transactionState.getDraft();

            try {
                // Copies three settings onto the draft; if reading them throws, the error is
                // logged and the draft keeps its earlier values.
                AppSettings settings = AppSettings.getInstance();
                draft.fromBuilder = settings.isCardReaderEnabled();
                draft.hasBuilderNote = settings.isManualEntryAllowed();
                draft.archived = settings.isRefundAllowed();
            } catch (OperationApplicationException e) {
                AppLog.error(DialogFactory.class, e.getMessage(), e);
            }

            // For a flagged draft, the processing mode from the stored card info replaces the
            // draft's status.
            if (draft.isFlagged() && transactionState.getCardInfo() != null) {
                draft.status = transactionState.getCardInfo().cardProcessingMode;
            }

            // REFUND drafts go through submit, every other status through start.
            if (transactionState.getStatus() == TransactionMode.REFUND)
                terminalManager.getService().submit(draft);
            else
                terminalManager.getService().start(draft);
        }
    }

    public void resetTransactionState() {
        transactionState.resetTransaction();
    }

    public final void registerDetectionListener() {
        // The device-ready callback is paymentService.onDeviceReady, registered once per
        // controller from the constructor.
        transactionManager.register(paymentService::onDeviceReady);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnCardDetected(TransactionEvents.CardDetectedEvent event) {
        cardDetected = false;
        cancelTimer();
        eventBus.post(new TapCardEvent());
        eventBus.removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnRemoveCardEvent(TransactionEvents.RemoveCardEvent event) {
        notifyCancelReady();
        cardDetected = false;
        transactionManager.endTransaction();
        cancelTimer();
        eventBus.removeStickyEvent(event);
        eventBus.post(new TransactionDoneEvent());
        eventBus.unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnTransactionStarted(TransactionEvents.TransactionStartedEvent event) {
        eventBus.post(new ShowPinEvent());
        eventBus.post(new TapCardEvent());
        eventBus.removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnTransactionFinished(TransactionEvents.TransactionFinishedEvent event) {
        notifyCancelReady();
        cardDetected = false;
        transactionManager.endTransaction();
        terminalManager.setAutoRetry(true);
        eventBus.post(new TransactionDoneEvent());
        eventBus.removeStickyEvent(event);
        eventBus.unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnTransactionError(TransactionEvents.TransactionErrorEvent event) {
        transactionFinished = false;
        cancelTimer();
        transactionState.setErrorCode(event.code);
        eventBus.post(new ErrorEvent(event.code, isVoidEnabled()));
        eventBus.removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnTapAgain(TransactionEvents.TapAgainEvent event) {
        restartTimer();
        transactionFinished = false;
        Money transactionData = resolveTransactionData(transactionState.getCurrentAmount());
        eventBus.post(new TransactionResultEvent(transactionData, transactionState.getStatus()));
        eventBus.removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnTransactionCancelReady(TransactionEvents.TransactionCancelReadyEvent event) {
        eventBus.post(new CancelTransactionEvent());
        eventBus.removeStickyEvent(event);
    }

    public static class TimerTickEvent {
        public final int timeLeft;

        public TimerTickEvent(int timeLeft) {
            this.timeLeft = timeLeft;
        }
    }

    public static class CancelReadyEvent {
    }

    public static class CancelTransactionEvent {
    }

    public static class TransactionResetEvent {
    }

    public static class ShowProgressEvent {
    }

    public static class HideDialogEvent {
    }

    public static class ShowLoadingEvent {
    }

    public static class TapCardEvent {
    }

    public static class ShowPinEvent {
    }

    public static class TransactionDoneEvent {
    }

    /**
     * Code 2 is posted by onTimeout and by processPayment when a void has no card; other codes
     * come from TransactionErrorEvent.
     */
    public static class ErrorEvent {

        public final int code;
        public final boolean showRetry;

        public ErrorEvent(int code, boolean showRetry) {
            this.code = code;
            this.showRetry = showRetry;
        }

        @Override
        public String toString() {
            return ErrorEvent.class.getSimpleName() + StringHelper.lookup("", 17, 35) + code + DebouncingOnClickListener$1.endsWith(216, 86, "") + showRetry + "";
        }
    }

    public static class TransactionResultEvent {
        public final Money transactionData;
        public final TransactionMode action;

        public TransactionResultEvent(Money transactionData, TransactionMode action) {

            this.transactionData = transactionData;
            this.action = action;
        }
    }

    public static class TransactionStartEvent {
        public final Money transactionData;
        public final TransactionMode action;

        public TransactionStartEvent(Money transactionData, String reference, TransactionMode action) {

            this.transactionData = transactionData;
            this.action = action;
        }
    }

    public static class ReadCardEvent {
    }

    public static class PinPromptEvent {
    }

    /**
     * Carries the stored card info and card list to the UI for REFUND and VERIFIED_VOID results.
     */
    public static class VerifiedVoidEvent {

        public final CardInfo cardInfo;
        public final ArrayList<CardInfo> cards;

        public VerifiedVoidEvent(CardInfo cardInfo, ArrayList<CardInfo> cards) {
            this.cardInfo = cardInfo;
            this.cards = cards;
        }
    }
}
