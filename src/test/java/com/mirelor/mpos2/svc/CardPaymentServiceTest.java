/*
 * Robolectric test of a card payment through CardPaymentService. The test creates the service and
 * registers its binder, so that the app-side CardPaymentClient's bind reaches it. It then hands
 * the service the start request that the client issues. The listener records each callback in
 * order, so the test checks the init status, then the card events and the result after a card is
 * presented to CardCore. CardCore is set through static calls and is reset after the test.
 */
package com.mirelor.mpos2.svc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;

import app.device.DeviceInfo;
import app.errors.CardCallback;
import app.payment.device.client.CardPaymentClient;
import app.payment.device.client.CardPaymentListener;

import com.mirelor.narwhal.secureelement.SamsungNarwhalFactory;
import com.mirelor.narwhal.transaction.CardPaymentService;
import com.mirelor.narwhal.transaction.ParcelableTransactionResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nfc.reader.CardCore;
import nfc.reader.CardResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A payment through the bound CardPaymentService: the app's CardPaymentClient binds it, registers,
 * sends start (1), a card is presented to the reader stand-in, and the result comes back as a
 * ParcelableTransactionResult over the Messenger.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentServiceTest {

    /**
     * The bytes that the result's pan and track2 must equal once CARD has been read.
     */
    private static final byte[] PAN = {0x54, 0x13, 0x33, (byte) 0x90, 0x00, 0x00, 0x15, (byte) 0x13};
    private static final byte[] TRACK2 = {0x54, 0x13, 0x33, (byte) 0x90, 0x00, 0x00, 0x15, (byte) 0x13, (byte) 0xD2, 0x51, 0x22};

    /** A Mastercard's answer: 10-byte header (AID), 2 bytes, TLV body (AID, PAN, track 2, CVM no CVM), 90 00. */
    private static final byte[] CARD = {
            (byte) 0xA0, 0, 0, 0, 0x04, 0x10, 0x10, 0, 0, 0, 0, 0,
            0x4F, 0x07, (byte) 0xA0, 0, 0, 0, 0x04, 0x10, 0x10,
            0x5A, 0x08, 0x54, 0x13, 0x33, (byte) 0x90, 0x00, 0x00, 0x15, (byte) 0x13,
            0x57, 0x0B, 0x54, 0x13, 0x33, (byte) 0x90, 0x00, 0x00, 0x15, (byte) 0x13, (byte) 0xD2, 0x51, 0x22,
            (byte) 0x9F, 0x34, 0x03, 0x1F, 0x03, 0x02,
            (byte) 0x90, 0x00};

    /**
     * Each listener callback appends here in call order, and the assertions read positions in this
     * list.
     */
    private final List<Object> received = new ArrayList<>();

    private final CardPaymentListener listener = new CardPaymentListener() {
        @Override
        public void onInitState(CardCore.InitStatus status) {
            received.add(status);
        }

        @Override
        public void onSessionStarted() {
            received.add("session started");
        }

        @Override
        public void onEvent(CardCallback.CardStatus status) {
            received.add(status);
        }

        @Override
        public void onTransactionResult(ParcelableTransactionResult result) {
            received.add(result);
        }

        @Override
        public void onUnbound() {
        }

        @Override
        public void onNotBound() {
        }
    };

    @After
    public void tearDown() throws Exception {
        // CardCore's state is set on the class, so it is reset and its secure-element flags set
        // back to true, false, keeping later tests clear of this one's setup.
        CardCore.reset();
        CardCore.setSecureElement(true, false);
    }

    @Test
    public void aBoundCallerStartsAPaymentAndGetsTheCardsResult() {
        Application app = RuntimeEnvironment.getApplication();
        new SamsungNarwhalFactory().create(app);
        CardCore.setSecureElement(true, true);
        ServiceController<CardPaymentService> service = Robolectric.buildService(CardPaymentService.class).create();
        // Registering onBind's binder for the service's component makes the client's bindService
        // connect to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CardPaymentService.class),
                service.get().onBind(null));
        // the foreground notification's intent says it is immutable, as Android 12 and later require
        PendingIntent tap = shadowOf(service.get()).getLastForegroundNotification().contentIntent;
        assertTrue((shadowOf(tap).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);

        CardPaymentClient client = new CardPaymentClient(app, listener);
        client.start();
        Intent started = shadowOf(app).getNextStartedService();
        // Robolectric only records started services, so the intent the client started is handed to
        // the controller with flags 0 and start id 1. The looper then delivers the resulting
        // messages.
        service.withIntent(started).startCommand(0, 1);
        ShadowLooper.idleMainLooper();

        assertEquals(CardCore.InitStatus.INIT_SE_BEE_OK, received.get(received.size() - 1));

        // Asks for a purchase of 12.5. The looper run lets the service take the request before the
        // card is presented.
        client.sendPayment(new BigDecimal("12.5"), CardCore.TransactionMode.PURCHASE, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(CardCore.presentCard(CARD));
        ShadowLooper.idleMainLooper();

        // These indices assume received held one entry, the init status, before the payment; card
        // detected and complete then sit at 1 and 2, and the result at 3.
        assertEquals(Arrays.asList(CardCallback.CardStatus.STATUS_CARD_DETECTED, CardCallback.CardStatus.STATUS_COMPLETE),
                received.subList(1, 3));
        ParcelableTransactionResult result = (ParcelableTransactionResult) received.get(3);
        assertArrayEquals(PAN, result.pan);
        assertArrayEquals(TRACK2, result.track2);
        // The result's text form must not contain the PAN in hex.
        assertFalse(result.toString().contains(DeviceInfo.toHex(PAN)));
        assertEquals(CardResponse.CardBrand.MASTER_CARD, result.cardBrand);
        assertEquals(CardResponse.VerificationMethod.NO_CVM, result.verificationMethod);
    }
}
