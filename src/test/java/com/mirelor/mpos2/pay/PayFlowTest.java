package com.mirelor.mpos2.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.api.client.mock.PaymentMock;
import app.inject.CatalogDao;
import app.model.TipSettings;
import app.payment.config.PaymentConfigService;
import app.payment.flow.PaymentController;
import app.request.AbstractRequest;
import app.request.config.ConfigurationRequest;
import app.settings.AppSettings;

import com.mirelor.mpos2.Loop;
import com.mirelor.mpos2.MposApplication;
import com.mirelor.mpos2.transaction.AmountFragment;
import com.mirelor.mpos2.transaction.HvtPaymentMethodFragment;
import com.mirelor.mpos2.transaction.TapCardFragment;
import com.mirelor.mpos2.transaction.TipFragment;
import com.samsung.android.spaytouch.R;

import java.math.BigDecimal;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import nfc.reader.CardCore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayFlowTest {

    private static final byte[] TRACK2 = {0x47, 0x61, 0x73, (byte) 0x90, 0x01, 0x01, 0x00, 0x10};

    /** A Visa card's answer: 10-byte header (AID), 2 bytes, TLV body (AID, track 2, CVM signature), 90 00. */
    static final byte[] VISA_CARD = {
            (byte) 0xA0, 0, 0, 0, 0x03, 0x10, 0x10, 0, 0, 0, 0, 0,
            0x4F, 0x07, (byte) 0xA0, 0, 0, 0, 0x03, 0x10, 0x10,
            0x57, 0x08, 0x47, 0x61, 0x73, (byte) 0x90, 0x01, 0x01, 0x00, 0x10,
            (byte) 0x9F, 0x34, 0x03, 0x1E, 0x03, 0x00,
            (byte) 0x90, 0x00};

    @After
    public void signOut() {
        PayHost.signOut();
    }

    @Test
    public void theKeypadEntersDigitsAndTheAmountFollows() throws Exception {
        AmountFragment amount = new PayHost().openAmount();
        assertEquals("$0.00", amount.amount.getText().toString());

        PayHost.type(amount, 1, 2, 5, 0);
        assertEquals("$12.50", amount.amount.getText().toString());

        PayHost.click(amount.m_Keypad.deleteKey);
        assertEquals("$1.25", amount.amount.getText().toString());
    }

    @Test
    public void anAmountOverTheMaximumOrUnderTheMinimumIsRefused() throws Exception {
        PayHost host = new PayHost();
        AmountFragment amount = host.openAmount();

        PayHost.type(amount, 1, 0, 0, 0, 0);
        PayHost.click(amount.m_Keypad.confirmKey);
        assertEquals(amount.getString(R.string.invalid_amount_over, "$99.99"), ShadowToast.getTextOfLatestToast());
        assertEquals("$0.00", amount.amount.getText().toString());
        assertTrue(host.current() instanceof AmountFragment);

        PayHost.click(amount.m_Keypad.confirmKey);
        assertEquals(amount.getString(R.string.invalid_amount_under, "$0.01"), ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof AmountFragment);
    }

    @Test
    public void aLaunchingIntentWithoutAmountsIsReportedAndTheAmountIsTyped() throws Exception {
        PayHost host = new PayHost();
        // what LoginActivity.processIntent keeps of a launch that asks for a payment
        MposApplication.getAppComponent().getNavigationState().setIntent(new Intent());
        AmountFragment amount = host.openAmount();

        assertEquals(amount.getString(R.string.invalid_amount), ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof AmountFragment);
    }

    @Test
    public void aTappedCardIsReadForTheTypedAmount() throws Exception {
        PayHost host = new PayHost();
        AmountFragment amount = host.openAmount();
        PayHost.type(amount, 1, 2, 5, 0);
        PayHost.click(amount.m_Keypad.confirmKey);

        TapCardFragment tap = (TapCardFragment) host.current();
        assertEquals("$12.50", tap.m_Amount.getText().toString());

        // the server's answer waits until the screen has been read, so that the flow can't move on first
        CountDownLatch read = new CountDownLatch(1);
        PaymentController.instance.executor.submit(() -> read.await(5, TimeUnit.SECONDS));
        assertTrue(CardCore.presentCard(VISA_CARD));
        ShadowLooper.idleMainLooper();
        assertEquals(tap.getString(R.string.ui_tap_card_reading), tap.m_Text.getText().toString());
        read.countDown();

        // the card's data goes with the draft to the server, on the payment controller's thread
        PaymentController.instance.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        CatalogDao session = tap.presenter.transactionState;
        assertArrayEquals(TRACK2, session.getDraft().cardData);
        assertEquals("12.50", session.getDraft().amount.toPlainString());
    }

    @Test
    public void aTapThatTimesOutOffersManualEntryButNoRetryWhileVoidsAreOff() throws Exception {
        PayHost host = new PayHost();
        AmountFragment amount = host.openAmount();
        PayHost.type(amount, 1, 2, 5, 0);
        PayHost.click(amount.m_Keypad.confirmKey);
        TapCardFragment tap = (TapCardFragment) host.current();

        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals(tap.getString(R.string.ui_tap_card_timeout), tap.m_Header.getText().toString());
        assertEquals(View.GONE, tap.m_TryAgain.getVisibility());
        assertEquals(View.VISIBLE, tap.m_ManualEntry.getVisibility());
    }

    @Test
    public void withTipsOnASaleGoesThroughTheTipScreenAndTheServerGetsTheTip() throws Exception {
        PayHost host = new PayHost();
        // as the tip switch of the general settings saves them (ConfigApplyTask)
        TipSettings tips = new TipSettings();
        tips.tipsEnabled = true;
        tips.defaultIndex = 1;
        tips.option1Percent = 5;
        tips.option2Percent = 10;
        tips.option3Percent = 15;
        AppSettings.getInstance().saveTipConfig(tips);
        AmountFragment amount = host.openAmount();
        PayHost.type(amount, 4, 2, 0, 0);
        PayHost.click(amount.m_Keypad.confirmKey);

        TipFragment tip = (TipFragment) host.current();
        assertEquals("15%", tip.m_Button3.getText().toString());
        PayHost.click(tip.m_Button3);
        Loop.until(() -> host.current() instanceof TapCardFragment);
        assertEquals("$48.30", ((TapCardFragment) host.current()).m_Amount.getText().toString());

        assertTrue(CardCore.presentCard(PaymentCompletionTest.noCvmCard()));
        ShadowLooper.idleMainLooper();
        PaymentController.instance.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertEquals(new BigDecimal("48.30"), PaymentMock.transactions.get(0).amount);
    }

    @Test
    public void theLimitsFromTheServerBoundTheKeypad() throws Exception {
        PayHost host = new PayHost();
        fetch(new PaymentConfigService()::fetchPaymentConfig);
        AmountFragment amount = host.openAmount();

        PayHost.type(amount, 1, 0, 0, 0, 0);
        PayHost.click(amount.m_Keypad.confirmKey);
        assertTrue(host.current() instanceof TapCardFragment);
    }

    @Test
    public void anAmountAboveTheHighValueLimitReachesTheHighValuePaymentMethodScreen() throws Exception {
        PayHost host = new PayHost();
        fetch(new PaymentConfigService()::fetchPaymentConfig);
        // the merchant's configuration names no high-value limit: 100 is stored
        fetch(new ConfigurationRequest()::fetchMerchantConfig);
        AmountFragment amount = host.openAmount();

        PayHost.type(amount, 1, 5, 0, 0, 0);
        PayHost.click(amount.m_Keypad.confirmKey);
        assertTrue(host.current() instanceof HvtPaymentMethodFragment);
    }

    /** A configuration request of the sign-in (SessionService.fetchInitialData), answered by the mock server. */
    static void fetch(Consumer<AbstractRequest.ResponseListener> request) throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        request.accept(result -> done.set(true));
        Loop.until(done::get);
    }
}
