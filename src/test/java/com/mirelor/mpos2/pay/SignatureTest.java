package com.mirelor.mpos2.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import app.api.client.ServiceRegistry;
import app.api.client.mock.PaymentMock;
import app.api.client.mock.TransactionMock;
import app.inject.ReceiptFragment;
import app.model.Transaction;
import app.model.types.CardEntryMode;
import app.payment.flow.PaymentController;

import com.mirelor.mpos2.signature.SignatureView;
import com.mirelor.mpos2.transaction.AmountFragment;
import com.mirelor.mpos2.transaction.SignatureFragment;

import java.util.concurrent.TimeUnit;

import nfc.reader.CardCore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A sale whose card asks for a signature: the signature screen after the approval, the signature
 * uploaded to the server for the sale, then the receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureTest {

    @After
    public void signOut() {
        PayHost.signOut();
    }

    @Test
    public void aCardThatAsksForASignatureIsSignedAndTheSignatureUploadedBeforeTheReceipt() throws Exception {
        PayHost host = new PayHost();
        AmountFragment amount = host.openAmount();
        PayHost.type(amount, 5, 0, 0, 0);
        PayHost.click(amount.m_Keypad.confirmKey);
        assertTrue(CardCore.presentCard(PayFlowTest.VISA_CARD));
        ShadowLooper.idleMainLooper();
        PaymentController.instance.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);

        Transaction sale = PaymentMock.transactions.get(0);
        assertEquals(CardEntryMode.OBTAIN_SIGNATURE, sale.cardholderVerificationMethod);
        SignatureFragment signature = (SignatureFragment) host.current();
        assertFalse(signature.m_Confirm.isEnabled());

        sign(signature.m_Signature);
        assertTrue(signature.m_Confirm.isEnabled());
        PayHost.click(signature.m_Confirm);

        for (long end = System.currentTimeMillis() + 10000;
             !(host.current() instanceof ReceiptFragment) && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertTrue(host.current() instanceof ReceiptFragment);
        assertNotNull(((TransactionMock) ServiceRegistry.getPinService()).signatures.get(sale.orderId));
    }

    public static void sign(SignatureView pad) {
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 60, 20, 0));
        ShadowLooper.idleMainLooper();
    }
}
