package com.mirelor.mpos2.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;

import app.api.client.mock.PaymentMock;
import app.history.task.PaymentRequestTask;
import app.inject.PinEntryFragment;
import app.inject.ReceiptFragment;
import app.inject.UploadService;
import app.model.Transaction;
import app.model.enums.CardBrand;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;
import app.model.types.CardEntryMode;
import app.payment.flow.PaymentController;

import com.mirelor.hivesdk3.database.ReversalDatabase;
import com.mirelor.mpos2.Loop;
import com.mirelor.mpos2.settings.Screens;
import com.mirelor.mpos2.transaction.AmountFragment;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import nfc.reader.CardCore;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import session.Session;
import session.TransactionAction;

/**
 * The sale after the card read: the purchase through the mock, its reversal record stored and
 * removed, the receipt shown and e-mailed.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCompletionTest {

    @After
    public void signOut() {
        PayHost.signOut();
    }

    @Test
    public void aTappedCardIsApprovedAndTheReceiptIsShownAndEmailed() throws Exception {
        PayHost host = new PayHost();
        Transaction sale = sell(host);
        assertEquals(TransactionStatus.Accepted, sale.transactionStatus);
        assertEquals(new BigDecimal("50.00"), sale.amount);
        assertEquals(CardBrand.Visa, sale.cardBrand);
        assertEquals(CardEntryMode.NO_CVM, sale.cardholderVerificationMethod);
        // the reversal record was stored while the purchase was in flight, and removed after it
        assertEquals(1, reversalsStored());
        assertTrue(new ReversalDatabase().GetAllReversals().isEmpty());

        ReceiptFragment receipt = (ReceiptFragment) host.current();
        UploadService presenter = (UploadService) receipt.presenter;
        assertEquals(sale.clientSequenceId, presenter.getCustomer().clientSequenceId);

        Sent sent = new Sent();
        presenter.taskBus.register(sent);
        receipt.emailField().setText("customer@example.com");
        receipt.sendReceipt();
        // the receipt service answers on the presenter's executor; the screen's next step (MainActivity) is not run
        for (long end = System.currentTimeMillis() + 10000; sent.event == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertEquals("customer@example.com", sent.event.getReference());
        assertTrue(sent.event.isSuccess());
    }

    @Test
    public void aSaleIsVoidedFromItsReceiptWhoseNextScreenIsTheCart() throws Throwable {
        PayHost host = new PayHost(Screens.mainActivity());
        Session.getCurrent().getRoles().add(TransactionAction.VOID);
        Transaction sale = sell(host);
        ReceiptFragment receipt = (ReceiptFragment) host.current();
        assertTrue(receipt.m_VoidButton.isShown());

        PayHost.click(receipt.m_VoidButton);
        ((PinEntryFragment) host.current()).hiddenPinHolder.setText("123456");
        Loop.until(() -> host.current() instanceof ReceiptFragment && host.current() != receipt);
        assertTrue(sale.voided);
        Transaction voided = PaymentMock.transactions.get(PaymentMock.transactions.size() - 1);
        assertEquals(TransactionType.Void, voided.transactionType);
        assertEquals(sale.ID, voided.parentTransactionId);

        try {
            // no e-mail: MainActivity's next screen is the cart, whose catalog Room tables can't be created (hidden SQL)
            PayHost.click(((ReceiptFragment) host.current()).m_SecondaryButton);
            fail();
        } catch (RuntimeException blocked) {
            Throwable cause = blocked;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertTrue(String.valueOf(cause.getStackTrace()[2]).contains("ProductDaoImpl.getAll"));
        }
    }

    /** A sale of $50.00 with a tapped card that asks for no CVM, as the server answered it. */
    static Transaction sell(PayHost host) throws Exception {
        AmountFragment amount = host.openAmount();
        PayHost.type(amount, 5, 0, 0, 0);
        PayHost.click(amount.m_Keypad.confirmKey);
        assertTrue(CardCore.presentCard(noCvmCard()));
        ShadowLooper.idleMainLooper();
        PaymentController.instance.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        return PaymentMock.transactions.get(0);
    }

    /** The Visa card of PayFlowTest with CVM results 1F (no CVM): no signature is asked for. */
    public static byte[] noCvmCard() {
        byte[] card = PayFlowTest.VISA_CARD.clone();
        card[34] = 0x1F;
        return card;
    }

    static int reversalsStored() {
        // AUTOINCREMENT keeps the highest row id handed out, also once the row is deleted
        try (Cursor cursor = ReversalDatabase.s_DaoSession.getDatabase().rawQuery("SELECT seq FROM sqlite_sequence", null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public static class Sent {
        volatile PaymentRequestTask.PaymentResultEvent event;

        @Subscribe
        public void onSent(PaymentRequestTask.PaymentResultEvent event) {
            this.event = event;
        }
    }
}
