/*
 * Keeps the reader and secure-element state in static fields under the class lock, so it carries
 * from one run to the next. init stores the callback and reports INIT_SE_BEE_OK only if the secure
 * element is available and the applet installed; startTransaction throws unless that status holds,
 * then builds the commands and handler that presentCard and sendEvent need, and stop or reset
 * drops them. presentCard loads the answer, then, outside the lock, sends card-discovered and a
 * complete or remove event chosen by StatusWords.isSuccess. process answers with the next queued
 * response, else 90 00; an INSTALL with Lc 3 and data "1.1" answered 90 00 sets version 1.1.
 */
package nfc.reader;

import android.nfc.Tag;

import app.card.codec.CardKernel;
import app.card.codec.StatusWords;
import app.card.flow.ApduCommands;
import app.card.flow.CardTransactionHandler;
import app.errors.AppException;
import app.errors.CardCallback;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * Stand-in for the card reader SDK's CardCore and the secure element behind it (a device, not
 * served here). A run sets the secure element's state with setSecureElement, presents a card with
 * presentCard (the card's answer: a 10-byte header, 2 bytes, a TLV body of EMV tags, status word
 * 90 00) or sends any other reader event with sendEvent; the app's CardTransactionHandler reads
 * them and reports through the CardCallback given to init. APDUs sent with process are answered
 * with the responses a run queued with queueResponse, else 90 00; an INSTALL (INS E6) answered
 * 90 00 installs the applet (of the version its data names; setSecureElement's is 1.0), a
 * DELETE (INS E4) answered 90 00 removes it; readCardInfo reports the applet and its version.
 */
public final class CardCore {
    private static final byte EVENT_TRANSACTION = (byte) 0xC0;
    private static final byte CODE_TRANSACTION = 0x01;
    private static final byte CARD_DISCOVERED = 0x1E;
    private static final byte TRANSACTION_COMPLETE = 0x06;
    private static final byte TRANSACTION_END_REMOVE = 0x07;
    private static final byte INS_INSTALL = (byte) 0xE6;
    private static final byte INS_DELETE = (byte) 0xE4;
    private static final byte[] SW_SUCCESS = {(byte) 0x90, 0x00};
    private static final byte[] SW_WRONG_LENGTH = {0x67, 0x00};
    private static final String FIRST_APPLET_VERSION = "1.0";

    private static boolean secureElementAvailable = true;
    private static boolean appletInstalled = false;
    private static String appletVersion = FIRST_APPLET_VERSION;
    private static InitStatus status = InitStatus.NOT_INITIALIZED;
    private static CardCallback callback;
    private static ApduCommands commands;
    private static CardTransactionHandler handler;
    private static final Deque<byte[]> queuedResponses = new ArrayDeque<>();

    private CardCore() {
    }

    public static synchronized void setSecureElement(boolean available, boolean installed) {
        secureElementAvailable = available;
        appletInstalled = installed;
        appletVersion = FIRST_APPLET_VERSION;
    }

    public static synchronized void queueResponse(byte[] response) {
        queuedResponses.add(response);
    }

    public static boolean presentCard(byte[] cardAnswer) {
        CardTransactionHandler current;
        synchronized (CardCore.class) {
            if (handler == null) {
                return false;
            }
            current = handler;
            commands.load(cardAnswer);
        }
        current.onResponse(new byte[]{EVENT_TRANSACTION, CODE_TRANSACTION, CARD_DISCOVERED});
        current.onResponse(new byte[]{EVENT_TRANSACTION, CODE_TRANSACTION,
                StatusWords.isSuccess(cardAnswer) ? TRANSACTION_COMPLETE : TRANSACTION_END_REMOVE});
        return true;
    }

    public static boolean sendEvent(byte[] event) {
        CardTransactionHandler current;
        synchronized (CardCore.class) {
            current = handler;
        }
        if (current == null) {
            return false;
        }
        current.onResponse(event);
        return true;
    }

    public static synchronized InitStatus initialize(boolean withApplet, Object reader) {
        if (!secureElementAvailable) {
            status = InitStatus.INIT_FAIL;
        } else if (withApplet && appletInstalled) {
            status = InitStatus.INIT_SE_BEE_OK;
        } else {
            status = InitStatus.INIT_SE_OK;
        }
        return status;
    }

    public static synchronized void initialize() throws AppException {
        commands = null;
        handler = null;
        CardKernel.getInstance().reset();
        if (!secureElementAvailable) {
            status = InitStatus.INIT_FAIL;
            throw new AppException(status.name());
        }
    }

    public static void init(CardCallback cardCallback, Object readerConfig) {
        InitStatus current;
        synchronized (CardCore.class) {
            callback = cardCallback;
            current = initialize(true, readerConfig);
        }
        cardCallback.onInitStatus(current);
    }

    public static synchronized void startTransaction(BigDecimal amount, TransactionMode mode, int timeout)
            throws AppException {
        if (callback == null || status != InitStatus.INIT_SE_BEE_OK) {
            throw new AppException(status.name());
        }
        CardKernel.getInstance().reset();
        commands = new ApduCommands(amount, mode, ApduCommands.PaymentType.GLOBAL_PAYMENT, true);
        handler = new CardTransactionHandler(commands, callback);
    }

    public static synchronized void stop() throws AppException {
        if (handler == null) {
            throw new AppException();
        }
        commands = null;
        handler = null;
        CardKernel.getInstance().reset();
    }

    public static synchronized void reset() throws AppException {
        commands = null;
        handler = null;
        callback = null;
        status = InitStatus.NOT_INITIALIZED;
        CardKernel.getInstance().reset();
        if (!secureElementAvailable) {
            throw new AppException();
        }
    }

    public static synchronized void shutdown() {
        if (handler == null) {
            status = InitStatus.NOT_INITIALIZED;
        }
    }

    public static byte[] decrypt(byte[] data) {
        return data == null ? null : Arrays.copyOf(data, data.length);
    }

    public static synchronized String getInfo() {
        return readCardInfo();
    }

    public static synchronized String readCardInfo() {
        return "secure element " + (secureElementAvailable ? "available" : "unavailable")
                + ", applet " + (appletInstalled ? "installed, version " + appletVersion : "not installed");
    }

    public static void readTag(Tag tag) {
        if (tag != null) {
            sendEvent(new byte[]{EVENT_TRANSACTION, CODE_TRANSACTION, CARD_DISCOVERED});
        }
    }

    public static synchronized byte[] process(byte[] apdu) {
        if (apdu == null || apdu.length < 4) {
            return SW_WRONG_LENGTH;
        }
        byte[] queued = queuedResponses.poll();
        byte[] answer = queued != null ? queued : SW_SUCCESS.clone();
        if (StatusWords.isSuccess(answer) && apdu[1] == INS_INSTALL) {
            appletInstalled = true;
            if (apdu.length > 5) {
                appletVersion = new String(apdu, 5, Math.min(apdu[4] & 0xFF, apdu.length - 5), StandardCharsets.US_ASCII);
            }
        } else if (StatusWords.isSuccess(answer) && apdu[1] == INS_DELETE) {
            appletInstalled = false;
        }
        return answer;
    }

    public enum InitStatus {
        NOT_INITIALIZED,
        INIT_SE_OK,
        INIT_SE_BEE_OK,
        INIT_FAIL
    }

    public enum TransactionMode {
        UNDEFINED((byte) 0x00),
        PURCHASE((byte) 0x01),
        REFUND((byte) 0x02),
        VOID((byte) 0x03),
        VERIFIED_VOID((byte) 0x04),
        TAP_CARD((byte) 0x05);

        private final byte value;

        TransactionMode(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }
}
