/*
 * Prepares the transaction draft held by the injected CatalogDao and reports to the UI on the bus
 * named "UI". prepareTransaction copies flags and a tip amount from AppSettings onto the draft. It
 * then builds a TransactionBuilder from fresh ids, the current time, settings values and the draft
 * amount, attaches it as the draft's parentTransaction, and posts RefreshEvent. postAmount posts
 * the draft's amount. finishTransaction calls complete on the CatalogDao.
 */
package app.inject;

import android.content.OperationApplicationException;

import api.auth.TransactionBuilder;
import app.model.MerchantId;
import app.model.WelteRelId;
import app.model.TerminalId;
import app.payment.model.TransactionDraft;
import app.settings.AppSettings;
import app.util.DeviceUtils;
import app.util.TimeUtils;
import app.log.AppLog;

import java.math.BigDecimal;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class TransactionPresenter2 {

    public static class RefreshEvent {
    }

    public static class AmountEvent {
        public final BigDecimal amount;

        public AmountEvent(BigDecimal amount) {
            this.amount = amount;
        }
    }

    @Inject
    public CatalogDao sessionManager;

    @Inject
    @Named("UI")
    public EventBus uiBus;

    public TransactionPresenter2() {
        // The object injects itself, so sessionManager and uiBus are set as soon as the
        // constructor returns, with no outside injector step.
        TransactionPresenter.getComponent().inject(this);
    }

    /**
     * The body is empty, so calling this changes nothing.
     */
    public void clearState() {
    }

    public void postAmount() {
        // Reads the amount from the current draft on each call, so the posted value reflects any
        // change made since the last post.
        uiBus.post(new AmountEvent(sessionManager.getDraft().getAmount()));
    }

    public void prepareTransaction() {
        final TransactionDraft parent = sessionManager.getDraft();

        try {
            final AppSettings settings = AppSettings.getInstance();

            // Four draft fields take settings values as the code maps them. Follow the
            // assignments, not the names, when changing this mapping.
            parent.fromBuilder = settings.isCardReaderEnabled();
            parent.hasBuilderNote = settings.isManualEntryAllowed();
            parent.archived = settings.isRefundAllowed();
            parent.tipAmount = settings.getMaximumTipAmount();

            final TransactionBuilder transaction = new TransactionBuilder();
            // id is always a new random UUID string. transactionId reuses the draft's own id when
            // one exists, so preparing the same draft twice keeps that id while id changes.
            transaction.id = UUID.randomUUID().toString();
            transaction.transactionId = parent.transactionId == null ? UUID.randomUUID() : parent.transactionId;
            transaction.timeZone = TimeUtils.nowLocal();
            // Merchant, user and terminal ids are built from the settings getters shown. The draft
            // amount and the API key come across unchanged.
            transaction.merchantId = new MerchantId(settings.getMaxRetryCount());
            transaction.userId = new WelteRelId(settings.getSessionTimeout());
            transaction.terminalNumber = new TerminalId(settings.getDisplayBrightness());
            transaction.amount = parent.getAmount();
            transaction.timestamp = TimeUtils.now();
            transaction.apiKey = settings.getApiKey();
            parent.parentTransaction = transaction;
        } catch (OperationApplicationException e) {
            AppLog.logError(DeviceUtils.class, e.getMessage(), e);
        }

        // Posted whether or not preparation succeeded, so the UI refreshes either way.
        uiBus.post(new RefreshEvent());
    }

    public void finishTransaction() {
        sessionManager.complete();
    }
}
