package com.mirelor.mpos2.voids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.client.mock.PaymentMock;
import app.history.FlowState;
import app.history.ReceiptEmailFragment;
import app.history.TransactionScreen;
import app.history.TransactionState;
import app.history.VoidTransactionFragment;
import app.model.Transaction;
import app.model.enums.TransactionType;
import app.payment.model.CardInfo;

import com.mirelor.mpos2.HostActivity;
import com.mirelor.mpos2.MposApplication;
import com.mirelor.mpos2.ScreenDump;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import session.TransactionAction;

@RunWith(RobolectricTestRunner.class)
public class VoidFromHistoryTest {

    @Test
    public void theVoidScreenVoidsTheSelectedSaleOnTheServerAndShowsTheVoidReceipt() throws Exception {
        Terminal.signIn(TransactionAction.VOID);
        Transaction sale = Terminal.sale("12.50");
        CardInfo selected = new CardInfo(sale);
        ArrayList<CardInfo> list = new ArrayList<>();
        list.add(selected);

        HostActivity.flow = new TransactionScreen(selected, list);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        VoidTransactionFragment pinScreen = new VoidTransactionFragment();
        activity.navigateTo(pinScreen, false);
        ShadowLooper.idleMainLooper();

        pinScreen.hiddenPinHolder.setText("123456");
        Terminal.await(() -> activity.getSupportFragmentManager().findFragmentById(com.samsung.android.spaytouch.R.id.frame_container)
                instanceof ReceiptEmailFragment);
        System.out.println("Void from history, the screen after the void:");
        System.out.println(ScreenDump.of(activity.findViewById(android.R.id.content)));

        assertTrue(sale.voided);
        Transaction voidOnServer = PaymentMock.transactions.get(PaymentMock.transactions.size() - 1);
        assertEquals(TransactionType.Void, voidOnServer.transactionType);
        assertEquals(sale.ID, voidOnServer.parentTransactionId);
        FlowState state = (FlowState) ((TransactionScreen) HostActivity.flow).state;
        assertEquals(TransactionState.Mode.VOID, state.mode);
        assertTrue(state.result.isSuccess());
        assertEquals(TransactionType.Void, state.result.getData().getPayload().type);
    }
}
