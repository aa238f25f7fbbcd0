/*
 * Drives the refund flow against the mock payment server. The setup reaches the amount keypad in
 * refund mode; each test then types digits through type, confirms, and checks the presenter's
 * transaction, the toast and the current fragment. The setup order matters: the sign-in resets the
 * shared singletons and the mock transaction list before the sale is added, and the reader service
 * is built before the activity that binds it. The three cases are a refund below the sale, one
 * above it, and a completed card refund followed by a second refund limited to what is left.
 */
package com.mirelor.mpos2.voids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.api.client.mock.PaymentMock;
import app.history.HistoryDetailsFragment;
import app.history.TransactionScreen;
import app.inject.CatalogDao;
import app.inject.ReceiptFragment;
import app.inject.TransactionPresenter;
import app.model.Transaction;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;
import app.payment.model.CardInfo;

import com.mirelor.mpos2.MainActivity;
import com.mirelor.mpos2.ScreenDump;
import com.mirelor.mpos2.base.BaseLockFragment;
import com.mirelor.mpos2.history.HistoryListFragment;
import com.mirelor.mpos2.pay.PaymentCompletionTest;
import com.mirelor.mpos2.pay.SignatureTest;
import com.mirelor.mpos2.settings.Screens;
import com.mirelor.mpos2.transaction.AmountFragment;
import com.mirelor.mpos2.transaction.SignatureFragment;
import com.mirelor.mpos2.transaction.TapCardFragment;
import com.mirelor.narwhal.transaction.CardPaymentService;
import com.samsung.android.spaytouch.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import nfc.reader.CardCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import session.TransactionAction;

/**
 * Refund of a settled sale from its history details (HistoryDetailsFragment.onPrimaryAction, in a
 * MainActivity built behind its start check): the PIN, then the amount screen in refund mode.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    MainActivity activity;
    ServiceController<CardPaymentService> reader;
    Transaction sale;
    /**
     * The presenter's transaction holder, captured after the details button is clicked; the tests
     * read the refund amount and type from it rather than from the screen.
     */
    CatalogDao transaction;
    AmountFragment amount;

    @Before
    public void openTheRefundAmountFromTheHistoryDetailsBehindThePin() throws Throwable {
        Terminal.signIn(TransactionAction.REFUND);
        sale = Terminal.sale("12.50");
        // Marked settled before the details open; VoidFromHistoryTest leaves its sale unsettled,
        // and there the same button leads to the void PIN screen instead.
        sale.isSettled = true;
        // Built before the activity, so its binder is already registered when the flow binds the
        // reader.
        reader = Terminal.cardReader();
        activity = Screens.mainActivity();
        openRefund(new CardInfo(sale));
    }

    /** The details as MainActivity.openTransactionList opens them from the history list, then their refund button. */
    void openRefund(CardInfo selected) throws InterruptedException {
        ArrayList<CardInfo> list = new ArrayList<>();
        list.add(selected);
        activity.switchFragment(new TransactionScreen(selected, list), new HistoryDetailsFragment(), 3);
        // Runs the pending fragment transaction, so current() returns the details fragment before
        // its button is clicked.
        ShadowLooper.idleMainLooper();
        ((HistoryDetailsFragment) current()).m_PrimaryButton.performClick();
        // The click has asked for the reader service to start; startReader passes that started
        // intent to the bound service.
        Terminal.startReader(reader);
        transaction = ((TransactionPresenter) activity.presenter).transactions;

        ((BaseLockFragment) current()).hiddenPinHolder.setText("123456");
        // Setting the PIN text is the only input given; await loops until the amount screen has
        // replaced the PIN screen.
        Terminal.await(() -> current() instanceof AmountFragment);
        amount = (AmountFragment) current();
        // Empties the entry, so the digits the tests type form the whole refund amount.
        amount.m_Keypad.clearKey.performClick();
    }

    @Test
    public void aPartOfTheSaleIsTakenAsTheRefundAndTheCardIsAskedFor() {
        System.out.println("Refund amount screen of a sale of $12.50:");
        System.out.println(ScreenDump.of(amount.getView()));

        // Digits fill from the cents side: 5, 0, 0 reads as 5.00.
        type(5, 0, 0);
        amount.m_Keypad.confirmKey.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(new BigDecimal("5.00"), transaction.getAmount().getAmount());
        assertEquals(TransactionType.Refund, transaction.getTransactionType());
        assertTrue(current() instanceof TapCardFragment);
    }

    @Test
    public void aRefundAboveTheSaleIsRefusedAndTheAmountStays() {
        // 2, 0, 0, 0 reads as 20.00, which is above the 12.50 sale.
        type(2, 0, 0, 0);
        amount.m_Keypad.confirmKey.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(amount.getString(R.string.refund_amount_exceeds_maximum), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof AmountFragment);
        // On refusal nothing is written: the amount is still the sale's 12.50, and no transaction
        // type is set.
        assertEquals(new BigDecimal("12.50"), transaction.getAmount().getAmount());
        assertEquals(null, transaction.getTransactionType());
    }

    @Test
    public void aCardRefundCompletesAndASecondRefundIsBoundedByWhatIsLeft() throws Throwable {
        // 4, 3, 0 reads as 4.30, which is within the 12.50 sale.
        type(4, 3, 0);
        amount.m_Keypad.confirmKey.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(CardCore.presentCard(PaymentCompletionTest.noCvmCard()));
        // a refund is signed for
        Terminal.await(() -> current() instanceof SignatureFragment);
        SignatureFragment signature = (SignatureFragment) current();
        SignatureTest.sign(signature.m_Signature);
        signature.m_Confirm.performClick();
        Terminal.await(() -> current() instanceof ReceiptFragment);

        // The mock server appends each transaction, so the last entry is the refund just made.
        Transaction refund = PaymentMock.transactions.get(PaymentMock.transactions.size() - 1);
        assertEquals(TransactionType.Refund, refund.transactionType);
        assertEquals(TransactionStatus.Accepted, refund.transactionStatus);
        assertEquals(new BigDecimal("4.30"), refund.amount);
        // The refunded total is also recorded on the original sale object, and the second refund
        // below reopens from that object.
        assertEquals(new BigDecimal("4.30"), sale.refundedAmount);
        try {
            // no e-mail: the receipt goes back to the history list, whose own check refuses
            ((ReceiptFragment) current()).m_SecondaryButton.performClick();
            ShadowLooper.idleMainLooper();
            fail();
        } catch (ExceptionInInitializerError refused) {
            // The list fragment is already current when the error is caught.
            assertTrue(current() instanceof HistoryListFragment);
        }

        // the history list opens the sale's details again, as the server now holds it
        activity = Screens.mainActivity();
        // openRefund repeats the details, PIN and clear steps on the new activity and reassigns
        // amount and transaction.
        openRefund(new CardInfo(sale));
        // 9.00 is below the original 12.50 but above what is left, 12.50 − 4.30 = 8.20, so the
        // refusal shows that the limit is the remaining balance.
        type(9, 0, 0);
        amount.m_Keypad.confirmKey.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(amount.getString(R.string.refund_amount_exceeds_maximum), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof AmountFragment);
    }

    /**
     * Each digit indexes digitKeys, so only 0 to 9 are valid. The looper is idled once, after all
     * the clicks, so the screen is up to date before confirm.
     */
    void type(int... digits) {
        for (int digit : digits) {
            amount.m_Keypad.digitKeys[digit].performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    Object current() {
        return activity.currentFragment();
    }
}
