package com.mirelor.mpos2.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.api.client.mock.PaymentMock;
import app.inject.ReceiptFragment;
import app.model.enums.TransactionStatus;
import app.payment.flow.PaymentController;

import com.mirelor.mpos2.transaction.AmountFragment;

import java.util.concurrent.TimeUnit;

import nfc.reader.CardCore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A sale the server declines (PaymentMock declines amounts with 51 cents): no signature is asked
 * for, the receipt screen shows the decline and offers no void.
 */
@RunWith(RobolectricTestRunner.class)
public class DeclineTest {

    @After
    public void signOut() {
        PayHost.signOut();
    }

    @Test
    public void aDeclinedSaleEndsOnTheDeclinedReceiptWithoutSignature() throws Exception {
        PayHost host = new PayHost();
        AmountFragment amount = host.openAmount();
        PayHost.type(amount, 1, 5, 1);
        PayHost.click(amount.m_Keypad.confirmKey);
        assertTrue(CardCore.presentCard(PayFlowTest.VISA_CARD));
        ShadowLooper.idleMainLooper();
        PaymentController.instance.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);

        assertEquals(TransactionStatus.Declined, PaymentMock.transactions.get(0).transactionStatus);
        ReceiptFragment receipt = (ReceiptFragment) host.current();
        assertEquals("Declined", receipt.m_TransactionStatus.getText().toString());
        assertEquals(View.GONE, receipt.m_VoidButton.getVisibility());
    }
}
