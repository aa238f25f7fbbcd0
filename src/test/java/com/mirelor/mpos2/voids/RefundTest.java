package com.mirelor.mpos2.voids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.inject.CatalogDao;
import app.inject.RefundFragment;
import app.inject.TransactionPresenter;
import app.model.Transaction;
import app.model.enums.TransactionMode;
import app.model.enums.TransactionType;
import app.payment.model.CardInfo;

import com.mirelor.mpos2.HostActivity;
import com.mirelor.mpos2.ScreenDump;
import com.mirelor.mpos2.transaction.AmountFragment;
import com.mirelor.mpos2.transaction.TapCardFragment;
import com.samsung.android.spaytouch.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import session.TransactionAction;

/**
 * Refund of a sale chosen in the history (HistoryDetailsFragment.onPrimaryAction opens it as
 * MainActivity.switchFragment does): the PIN, then the amount screen in refund mode.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    HostActivity activity;
    CatalogDao transaction;
    AmountFragment amount;

    @Before
    public void openTheRefundAmountBehindThePin() throws Exception {
        Terminal.signIn(TransactionAction.REFUND);
        Transaction sale = Terminal.sale("12.50");
        CardInfo selected = new CardInfo(sale);
        ArrayList<CardInfo> list = new ArrayList<>();
        list.add(selected);

        Terminal.silentCardReader();
        HostActivity.flow = null;
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        TransactionPresenter flow = new TransactionPresenter(TransactionMode.REFUND, selected, list);
        activity.presenter = flow;
        flow.showMainMenu();
        transaction = flow.transactions;
        RefundFragment pinScreen = new RefundFragment();
        activity.navigateTo(pinScreen, false);
        ShadowLooper.idleMainLooper();

        pinScreen.hiddenPinHolder.setText("123456");
        Terminal.await(() -> current() instanceof AmountFragment);
        amount = (AmountFragment) current();
        amount.m_Keypad.clearKey.performClick();
    }

    @Test
    public void aPartOfTheSaleIsTakenAsTheRefundAndTheCardIsAskedFor() {
        System.out.println("Refund amount screen of a sale of $12.50:");
        System.out.println(ScreenDump.of(amount.getView()));

        type(5, 0, 0);
        amount.m_Keypad.confirmKey.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(new BigDecimal("5.00"), transaction.getAmount().getAmount());
        assertEquals(TransactionType.Refund, transaction.getTransactionType());
        assertTrue(current() instanceof TapCardFragment);
    }

    @Test
    public void aRefundAboveTheSaleIsRefusedAndTheAmountStays() {
        type(2, 0, 0, 0);
        amount.m_Keypad.confirmKey.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(amount.getString(R.string.refund_amount_exceeds_maximum), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof AmountFragment);
        assertEquals(new BigDecimal("12.50"), transaction.getAmount().getAmount());
        assertEquals(null, transaction.getTransactionType());
    }

    void type(int... digits) {
        for (int digit : digits) {
            amount.m_Keypad.digitKeys[digit].performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    Object current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }
}
