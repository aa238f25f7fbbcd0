package com.mirelor.mpos2.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.client.mock.PaymentMock;
import app.inject.ManualEntryFragment2;
import app.model.Transaction;
import app.model.enums.TransactionStatus;
import app.model.types.CardEntryMode;
import app.model.types.CvmProcessingMode;

import com.mirelor.mpos2.transaction.AmountFragment;
import com.mirelor.mpos2.transaction.ManualEntryFragment;
import com.mirelor.mpos2.transaction.SignatureFragment;
import com.mirelor.mpos2.transaction.TapCardFragment;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A card typed by hand: the manual entry button of the tap screen, the PIN, the card's number,
 * expiry and code, then the purchase through the mock.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualEntryTest {

    @After
    public void signOut() {
        PayHost.signOut();
    }

    @Test
    public void aCardTypedBehindThePinIsApprovedAndSigned() throws Exception {
        PayHost host = new PayHost();
        AmountFragment amount = host.openAmount();
        PayHost.type(amount, 2, 5, 0, 0);
        PayHost.click(amount.m_Keypad.confirmKey);
        PayHost.click(((TapCardFragment) host.current()).m_ManualEntry);

        ManualEntryFragment2 pinScreen = (ManualEntryFragment2) host.current();
        pinScreen.hiddenPinHolder.setText("123456");
        host.await(() -> host.current() instanceof ManualEntryFragment);
        ManualEntryFragment entry = (ManualEntryFragment) host.current();
        entry.cardNumber.setText("4111111111111111");
        entry.expiry.setText("1230");
        entry.securityCode.setText("123");
        PayHost.click(entry.continueButton);

        host.await(() -> host.current() instanceof SignatureFragment);
        Transaction sale = PaymentMock.transactions.get(0);
        assertEquals(TransactionStatus.Accepted, sale.transactionStatus);
        assertEquals(new BigDecimal("25.00"), sale.amount);
        assertEquals(CvmProcessingMode.MANUAL_ENTRY, sale.cardProcessingMode);
        assertEquals(CardEntryMode.OBTAIN_SIGNATURE, sale.cardholderVerificationMethod);
    }
}
