/*
 * Voids an unsettled sale from its history details. The details' primary button leads to the void
 * PIN screen, the PIN voids the sale on the mock server, and the flow ends on the receipt e-mail
 * screen. The test then checks the sale's flag, that the last server transaction is a Void linked
 * to the sale, and that the presenter's FlowState is in VOID mode with a successful Void result.
 */
package com.mirelor.mpos2.voids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.client.mock.PaymentMock;
import app.history.FlowState;
import app.history.HistoryDetailsFragment;
import app.history.ReceiptEmailFragment;
import app.history.TransactionScreen;
import app.history.TransactionState;
import app.history.VoidTransactionFragment;
import app.model.Transaction;
import app.model.enums.TransactionType;
import app.payment.model.CardInfo;

import com.mirelor.mpos2.MainActivity;
import com.mirelor.mpos2.ScreenDump;
import com.mirelor.mpos2.settings.Screens;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import session.TransactionAction;

@RunWith(RobolectricTestRunner.class)
public class VoidFromHistoryTest {

    @Test
    public void theVoidScreenVoidsTheSelectedSaleOnTheServerAndShowsTheVoidReceipt() throws Throwable {
        // The session holds only the VOID role, and the sale is left unsettled; in RefundTest the
        // sale is settled, and the same button leads to the refund PIN.
        Terminal.signIn(TransactionAction.VOID);
        Transaction sale = Terminal.sale("12.50");
        CardInfo selected = new CardInfo(sale);
        ArrayList<CardInfo> list = new ArrayList<>();
        list.add(selected);

        // the history list (behind its own check) opens the details as MainActivity.openTransactionList does
        MainActivity activity = Screens.mainActivity();
        activity.switchFragment(new TransactionScreen(selected, list), new HistoryDetailsFragment(), 3);
        ShadowLooper.idleMainLooper();
        ((HistoryDetailsFragment) activity.currentFragment()).m_PrimaryButton.performClick();
        ShadowLooper.idleMainLooper();
        VoidTransactionFragment pinScreen = (VoidTransactionFragment) activity.currentFragment();

        // Setting the PIN text is the only input; the wait ends when the receipt e-mail screen is
        // shown.
        pinScreen.hiddenPinHolder.setText("123456");
        Terminal.await(() -> activity.currentFragment() instanceof ReceiptEmailFragment);
        System.out.println("Void from history, the screen after the void:");
        System.out.println(ScreenDump.of(activity.findViewById(android.R.id.content)));

        assertTrue(sale.voided);
        // The mock server appends, so the last entry is the void, linked to the sale by its parent
        // id.
        Transaction voidOnServer = PaymentMock.transactions.get(PaymentMock.transactions.size() - 1);
        assertEquals(TransactionType.Void, voidOnServer.transactionType);
        assertEquals(sale.ID, voidOnServer.parentTransactionId);
        // Here the presenter is the TransactionScreen; its FlowState holds the mode and the
        // server's answer.
        FlowState state = (FlowState) ((TransactionScreen) activity.presenter).state;
        assertEquals(TransactionState.Mode.VOID, state.mode);
        assertTrue(state.result.isSuccess());
        assertEquals(TransactionType.Void, state.result.getData().getPayload().type);
    }
}
