/*
 * Drives one hub-based card payment session. onSessionIdChanged stores the session id and connects
 * a SignalR hub: a purchase response either queues a 3DS authentication task or records a
 * cardholder decline, and a challenge message queues a confirm-purchase task. The results of those
 * tasks come back on the task bus to the two @Subscribe methods, which update the shared
 * CatalogDao transaction and post outcome events on the UI bus. A 60-second CountDownTimer guards
 * each connection, and every failure path stores an error-marked ApiResult before posting.
 * registerBus must be called before task results can be handled here, and release unregisters.
 */
package app.inject;

import app.model.enums.TransactionMode;
import android.os.CountDownTimer;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.SdkManager;
import api.auth.TransactionBuilder;
import app.log.AppLog;
import app.model.AuthenticateResponse;
import app.model.ConfirmPurchaseRequest;
import app.model.PurchaseResponse;
import app.model.ThreeDsAuthRequest;
import app.payment.model.CardInfo;

import app.model.status.TerminalStatus;
import c.c.d.b2.task.ItemTask;
import c.c.d.b2.task.RawTask;
import c.c.d.b2.task.ReceiptTask;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Represents an interaction between stages of
 * payment session, like connecting to the hub / purchase / challenge / etc.
 */
public class PaymentSessionController {

    /**
     * Posted by startSession after a failure, timeout or unexpected hub close has been recorded on
     * the state.
     */
    public static class ProcessingStartedEvent {
    }

    /**
     * Carries the current transaction amount; registerBus posts it only when a transaction exists.
     */
    public static class AmountEvent {
        public final BigDecimal amount;

        public AmountEvent(BigDecimal amount) {
            this.amount = amount;
        }
    }

    public static class ChallengeCompletedEvent {
    }

    public static class StringEvent {
        public String value;
    }

    /**
     * Posted after a cardholder decline, a failed 3DS authentication or a failed purchase
     * confirmation, each time after an error result is stored.
     */
    public static class DeclinedEvent {
    }

    /**
     * Posted with the transaction's session id once the confirm-purchase task succeeds.
     */
    public static class PurchaseConfirmedEvent {
        public final String sessionId;

        public PurchaseConfirmedEvent(String sessionId) {
            this.sessionId = sessionId;
        }
    }

    /**
     * Shared transaction state. handlePurchaseResponse, storeChallengeData, onSessionIdChanged and
     * both subscribers dereference getTransaction() without a null check, unlike registerBus and
     * startSession.
     */
    @Inject
    public CatalogDao paymentState;

    @Inject
    @Named("Task")
    public EventBus taskBus;

    @Inject
    @Named("UI")
    public EventBus uiBus;

    @Inject
    public ExecutorService executor;


    /**
     * Replaced on every connect(); disconnect() checks its state before stopping it.
     */
    public HubConnection hubConnection;
    /**
     * Computed once per instance from the configured hub base URL plus a fixed suffix.
     */
    public String hubUrl = SdkManager.getConfig().getHubBaseUrl() + Constants$1.valueOf(101, "");

    /**
     * Null whenever no timeout is pending; cancelTimer sets it back to null.
     */
    public CountDownTimer timeoutTimer;

    /**
     * Set just before a deliberate hubConnection.stop(), so the onClosed handler does not report
     * that close as a SESSION_ERROR; connect() clears it again.
     */
    public boolean stoppedByUser = false;

    public PaymentSessionController() {
        // inject dependencies
        TransactionPresenter.getComponent().inject(this);
    }

    /**
     * EventBus delivers only to registered subscribers, so task results posted before this call
     * never reach the handlers here.
     */
    public void registerBus() {
        taskBus.register(this);
        if (paymentState.getTransaction() != null) {
            uiBus.post(new AmountEvent(paymentState.getTransaction().amount));
        }
    }

    /**
     * Records a failed outcome. It cancels any pending timeout, stores the error code if a
     * transaction exists, stores an ApiResult marked as an error, then posts
     * ProcessingStartedEvent.
     */
    public void startSession(TransactionBuilder.ErrorCode errorCode) {
        cancelTimer();

        // record the error code on the transaction
        if (paymentState.getTransaction() != null) {
            paymentState.getTransaction().error = errorCode;
        }

        ApiResult<Envelope<CardInfo>> result = new ApiResult<>();
        result.markError();
        paymentState.setResult(result);

        uiBus.post(new ProcessingStartedEvent());
    }

    public final void handlePurchaseResponse(PurchaseResponse purchaseResponse) {
        // if session is successful then continue to 3DS authentication
        paymentState.getTransaction().setPurchaseResponse(purchaseResponse);
        // A confirmed purchase continues to 3DS authentication; anything else is treated as a
        // cardholder decline.
        if (purchaseResponse.getTransactionConfirmed()) {

            paymentState.getTransaction().error = TransactionBuilder.ErrorCode.NO_ERROR;

            // proceed to 3DS authentication
            ThreeDsAuthRequest authRequest = new ThreeDsAuthRequest(paymentState.getTransaction());
            // The ItemTask result comes back on taskBus to onHvtAuthenticateEvent.
            executor.submit(new ItemTask(authRequest, taskBus));
        } else {
            // Reports the decline status in the background, in parallel with recording it locally.
            executor.submit(new ReceiptTask(TerminalStatus.HvtCustomerDeclined));

            // record the error code on the transaction
            paymentState.getTransaction().error = TransactionBuilder.ErrorCode.CARDHOLDER_DECLINED;

            ApiResult<Envelope<CardInfo>> result = new ApiResult<>();
            result.markError();
            paymentState.setResult(result);

            uiBus.post(new DeclinedEvent());
        }
    }

    /**
     * Called from the hub's challenge-message handler with the raw message string.
     */
    public final void storeChallengeData(String response) {
        paymentState.getTransaction().challengeData = response;
        ConfirmPurchaseRequest request = new ConfirmPurchaseRequest(paymentState.getTransaction());
        // The RawTask result comes back on taskBus to onHvtConfirmPurchaseEvent.
        executor.submit(new RawTask(request, taskBus));
    }

    /**
     * Disconnects only when a settlement state exists and is active; in every case it stops
     * receiving task results.
     */
    public void release() {
        if (paymentState.getSettlementState() != null
                && paymentState.getSettlementState().active)
            disconnect();

        taskBus.unregister(this);
    }

    /**
     * Can be called repeatedly; after the first call the null check makes it a no-op.
     */
    public final void cancelTimer() {
        if (timeoutTimer != null) {
            AppLog.info(this, Constants$1.valueOf(52, "") + timeoutTimer);
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Entry point of a session. The id must be stored before connecting, because the later 3DS and
     * confirm requests are built from the transaction.
     */
    public void onSessionIdChanged(String response) {
        paymentState.getTransaction().sessionId = response;
        connect();
    }

    /**
     * Clears the shared state first, then closes the hub connection and timer.
     */
    public void endSession() {
        paymentState.reset();
        disconnect();
    }

    public final void connect() {
        try {
            // The timeout starts before the connection is built, so it covers building and
            // starting the connection as well as the wait for a response.
            startTimer();

            hubConnection = HubConnectionBuilder.create(hubUrl)
                    .shouldSkipNegotiate(true)
                    .build();

            hubConnection.setKeepAliveInterval(5000);

            // Challenge message: its String payload is logged and passed to storeChallengeData.
            hubConnection.on(BuildConfig$1.equals(104, 108, ""), (message) -> {
                AppLog.info(PaymentSessionController.this,
                        Utils$1.indexOf(14, "") + hubConnection.getConnectionState().name());
                AppLog.info(PaymentSessionController.this, DebouncingOnClickListener$1.endsWith(86, 10, "") + message);
                storeChallengeData(message);
            }, String.class);

            // Purchase response: after it is handled the connection is closed; disconnect sets
            // stoppedByUser, so onClosed stays silent.
            hubConnection.on(ButterKnife$1.concat("", 4), (purchaseResponse) -> {
                AppLog.info(PaymentSessionController.this,
                        ViewCollections$1.substring("", 1517) + String.valueOf(purchaseResponse));
                handlePurchaseResponse(purchaseResponse);
                disconnect();
            }, PurchaseResponse.class);

            // Only a close that disconnect() did not trigger is reported as SESSION_ERROR.
            hubConnection.onClosed(e -> {
                if (!stoppedByUser) {
                    AppLog.info(PaymentSessionController.this, Constants$1.valueOf(5, ""));
                    startSession(TransactionBuilder.ErrorCode.SESSION_ERROR);
                }
            });

            // Cleared before start, so any close of this new connection counts as an error unless
            // disconnect() runs first.
            stoppedByUser = false;
            hubConnection.start();
            AppLog.info(this, Utils$1.indexOf(137, "") + hubConnection.getConnectionState().name());
        } catch (Exception ex) {
            startSession(TransactionBuilder.ErrorCode.SESSION_ERROR);
            AppLog.error(this, ex.getMessage(), ex);
        }
    }

    public final void startTimer() {
        cancelTimer();
        // 60 * 1000 = 60000 ms total, ticking every 1000 ms; onTick does nothing, so only the
        // expiry matters.
        timeoutTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                AppLog.info(this, TextDrawable$2.split("", 6, 86) + timeoutTimer);
                disconnect();
                startSession(TransactionBuilder.ErrorCode.SESSION_TIMEOUT);
            }
        };

        timeoutTimer.start();
        AppLog.info(this, BuildConfig$1.equals(166, 13, "") + timeoutTimer);
    }

    /**
     * Always cancels the timer. It calls stop only when a connection exists and is not already
     * DISCONNECTED, and it logs which of the two cases applied.
     */
    public void disconnect() {
        cancelTimer();

        String result;

        if (hubConnection != null && hubConnection.getConnectionState() != HubConnectionState.DISCONNECTED) {
            stoppedByUser = true;
            hubConnection.stop();
            result = TextDrawable$2.split("", 3, 25);
        } else
            result = DebouncingOnClickListener$1.endsWith(5, 94, "");

        AppLog.info(this, result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHvtAuthenticateEvent(ItemTask.Result result) {
        if (!result.result.isSuccess() || result.result.getData() == null
                || result.result.getData().getPayload() == null) {
            executor.submit(new ReceiptTask(TerminalStatus.Hvt3DsAuthenticationDeclined));

            // record the error code on the transaction
            paymentState.getTransaction().error = TransactionBuilder.ErrorCode.TRANSACTION_DECLINED;

            ApiResult<Envelope<CardInfo>> apiResult = new ApiResult<>();
            apiResult.markError();
            paymentState.setResult(apiResult);

            uiBus.post(new DeclinedEvent());
            return;
        }

        // set all the data from 3ds result
        AuthenticateResponse authResponse = result.result.getData().getPayload();
        paymentState.getTransaction().eci = authResponse.getEci();
        paymentState.getTransaction().authenticationValue = authResponse.getAuthenticationValue();
        paymentState.getTransaction().threeDsServerTransactionId =
                authResponse.getThreeDsServerTransactionId();

        // The mode switches to HVT_PURCHASE only after the ECI, authentication value and 3DS
        // server transaction id have been copied onto the transaction.
        paymentState.setMode(TransactionMode.HVT_PURCHASE);
        uiBus.post(new ChallengeCompletedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHvtConfirmPurchaseEvent(RawTask.Result result) {
        // On success, the session id stored by onSessionIdChanged is forwarded to the UI; on
        // failure, the error is recorded as GENERIC_ERROR.
        if (result.result.isSuccess()) {
            uiBus.post(new PurchaseConfirmedEvent(paymentState.getTransaction().sessionId));
        } else {
            // record the error code on the transaction
            paymentState.getTransaction().error = TransactionBuilder.ErrorCode.GENERIC_ERROR;

            ApiResult<Envelope<CardInfo>> apiResult = new ApiResult<>();
            apiResult.markError();
            paymentState.setResult(apiResult);

            uiBus.post(new DeclinedEvent());
        }
    }
}
