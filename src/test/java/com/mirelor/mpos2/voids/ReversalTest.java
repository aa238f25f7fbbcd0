/*
 * Tests the purchase and reversal path over the mock payment server, using a Retrofit mock network
 * that fails every call wherever a lost answer is needed. A purchase whose answer fails leaves an
 * accepted sale on the server and one unsent reversal record, which the service run then reverses
 * and marks as sent. The other tests check that a throwing call clears the in-progress flag, that
 * a call reaches the server only when it is executed, that incomplete drafts are refused before
 * they are sent, and that ReversalClient reverses a sale from a record.
 */
package com.mirelor.mpos2.voids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.OperationApplicationException;

import api.reversal.ReversalClient;
import app.api.Envelope;
import app.api.ErrorCode;
import app.api.client.ServiceRegistry;
import app.api.client.mock.PaymentMock;
import app.api.service.PaymentApi;
import app.model.Transaction;
import app.model.enums.CardBrand;
import app.model.enums.EntryMode;
import app.model.enums.TransactionStatus;
import app.payment.model.TransactionDraft;
import app.payment.model.TransactionService;

import com.mirelor.hivesdk3.database.Reversal;
import com.mirelor.hivesdk3.database.ReversalDatabase;
import com.mirelor.hivesdk3.transaction.ReversalService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

import session.Session;
import session.TransactionAction;

/**
 * The reversal job: the reversal that ReversalService.sendReversal sends for a stored record, and
 * ReversalService run, with the intent its alarm carries, on the record a purchase leaves when
 * its answer is lost (over the test reversal store, see ReversalStore).
 */
@RunWith(RobolectricTestRunner.class)
public class ReversalTest {

    @Test
    public void theReversalServiceSendsTheRecordOfAPurchaseWhoseAnswerWasLostAndMarksItSent() throws Exception {
        Terminal.signIn(TransactionAction.SALE);
        // The server records the sale, but the network fails the reply, so the terminal sees a
        // failed purchase.
        ServiceRegistry.transactionService = paymentServerOver(failingNetwork());
        assertFalse(new TransactionService().purchase(visaSale()).isSuccess());
        Transaction sale = PaymentMock.transactions.get(0);
        assertEquals(TransactionStatus.Accepted, sale.transactionStatus);
        // The lost answer leaves exactly one unsent reversal record in the store.
        assertEquals(1, new ReversalDatabase().FindUnsentReversals().size());

        ServiceRegistry.transactionService = null;
        // the session's expiry on the app's clock (the test's own System.currentTimeMillis is Robolectric's)
        Session.getCurrent().expiry = new Date().getTime() + 600000;
        Application app = RuntimeEnvironment.getApplication();
        // onHandleIntent is called directly with the intent saved in the alarm's PendingIntent, so
        // the job runs synchronously on the test thread.
        Robolectric.buildService(ReversalService.class).create().get()
                .onHandleIntent(Shadows.shadowOf(ReversalService.createPendingIntent(app)).getSavedIntent());

        // The same server-side sale object is now Reversed, and the record is no longer unsent.
        assertEquals(TransactionStatus.Reversed, sale.transactionStatus);
        assertTrue(new ReversalDatabase().FindUnsentReversals().isEmpty());
        assertTrue(new ReversalDatabase().GetAllReversals().get(0).getM_Sent());
    }

    @Test
    public void aPurchaseWhoseCallThrowsLeavesNoTransactionInProgress() throws Exception {
        Terminal.signIn(TransactionAction.SALE);
        NetworkBehavior broken = failingNetwork();
        // MockRetrofit raises this exception for its failures in place of its default IOException;
        // unlike that default, it escapes purchase.
        broken.setFailureException(new IllegalStateException("broken"));
        ServiceRegistry.transactionService = paymentServerOver(broken);

        assertThrows(IllegalStateException.class, () -> new TransactionService().purchase(visaSale()));
        ServiceRegistry.transactionService = null;
        assertFalse(TransactionService.isInProgress());
    }

    /** A network on which every call fails at once. */
    private static NetworkBehavior failingNetwork() {
        NetworkBehavior network = NetworkBehavior.create();
        // Zero delay keeps the test from waiting on the simulated network, and 100 percent makes
        // every call fail.
        network.setDelay(0, TimeUnit.MILLISECONDS);
        network.setFailurePercent(100);
        return network;
    }

    private static PaymentMock paymentServerOver(NetworkBehavior network) {
        // MockRetrofit.create gives a BehaviorDelegate for PaymentApi, so every call PaymentMock
        // answers goes through the given network's delay and failures.
        return new PaymentMock(new MockRetrofit.Builder(new Retrofit.Builder().baseUrl("http://localhost/").build())
                .networkBehavior(network).build().create(PaymentApi.class));
    }

    /** A contactless Visa sale of 12.50. */
    private static TransactionDraft visaSale() {
        TransactionDraft draft = new TransactionDraft();
        draft.amount = new BigDecimal("12.50");
        draft.terminal = EntryMode.ContactLess;
        draft.cardType = CardBrand.Visa;
        return draft;
    }

    @Test
    public void aRequestReachesTheServerWhenItsCallIsExecutedNotWhenItIsMade() throws Exception {
        Terminal.signIn(TransactionAction.REFUND);
        TransactionDraft draft = new TransactionDraft();
        draft.amount = new BigDecimal("4.30");
        draft.terminal = EntryMode.ContactLess;
        draft.cardType = CardBrand.Visa;
        // VerifiedRefund only builds the Retrofit Call; the server list stays empty until execute.
        Call<Envelope<Transaction>> refund = ServiceRegistry.getTransactionService().VerifiedRefund(draft.createTransaction());
        assertTrue(PaymentMock.transactions.isEmpty());

        refund.execute();
        // execute runs the call synchronously, and the server records the draft's 4.30.
        assertEquals(new BigDecimal("4.30"), PaymentMock.transactions.get(0).amount);
    }

    @Test
    public void aSaleWithoutACardBrandOrAnAmountIsRefusedBeforeItIsSent() throws Exception {
        Terminal.signIn(TransactionAction.SALE);
        TransactionDraft draft = new TransactionDraft();
        draft.amount = new BigDecimal("12.50");
        draft.terminal = EntryMode.ContactLess;

        // The first draft has no card brand.
        assertThrows(OperationApplicationException.class, () -> new TransactionService().purchase(draft));
        // The second draft has a brand but a zero amount, and it is refused the same way.
        draft.amount = new BigDecimal("0.00");
        draft.cardType = CardBrand.Visa;
        assertThrows(OperationApplicationException.class, () -> new TransactionService().purchase(draft));
        // Neither refused draft reached the mock server.
        assertTrue(PaymentMock.transactions.isEmpty());
    }

    @Test
    public void aReversalRecordOfAnUnconfirmedSaleReversesItOnTheServer() throws Exception {
        Terminal.signIn(TransactionAction.SALE);
        Transaction sale = Terminal.sale("12.50");
        // the record TransactionService.saveReversal makes while the sale is in flight
        Reversal reversal = new Reversal(sale.clientSequenceId, sale.localTerminalTime, sale.orderId);

        // The request carries the sale's client sequence id, local time and order id. The server
        // answers SUCCESS, and the sale it holds becomes Reversed.
        assertEquals(ErrorCode.SUCCESS, new ReversalClient().reverse(reversal.ToReversalRequest()).getStatus());
        assertEquals(TransactionStatus.Reversed, sale.transactionStatus);
    }
}
