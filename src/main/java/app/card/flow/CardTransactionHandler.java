/*
 * Drives a card transaction from reader events. onResponse routes each event by its first byte,
 * most routes first cancelling any pending timeout, and the handlers report status through the
 * callback. The paths that end a transaction build a CardResponse from cardData, pause 300 ms,
 * reinitialise the reader through initCard, and only then report the result. One CardKernel
 * instance is shared by all handlers, and each handler's Timer runs only the discovery timeout set
 * in onCardDiscovered.
 */
package app.card.flow;

import android.os.Build;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.card.codec.BcdUtils;
import app.card.codec.CardKernel;

import app.errors.AppException;
import app.errors.CardCallback;

import app.strings.StringHelper;
import app.strings.extra.StringDecryptor;

import nfc.apdu.ResponseHandler;
import nfc.reader.CardCore;
import nfc.reader.CardResponse;
import nfc.reader.ThreadUtils;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public final class CardTransactionHandler implements ResponseHandler {
    public CardCallback callback;
    public ApduCommands cardData;
    public Timer timer;
    public TimerTask timeoutTask;
    public static CardKernel sharedState;
    public static final String systemProperty = System.getProperty(Utils$1.indexOf(1485, ""));

    static {
        String propertyLine = ColorGenerator$1.lastIndexOf("", 1517, 111) + systemProperty;
        String firstTypeLine = BcdUtils.toHex(new byte[]{-64}) + Utils$1.indexOf(-33, "");
        String secondTypeLine = BcdUtils.toHex(new byte[]{-63}) + ViewCollections$1.substring("", 1653);
        sharedState = CardKernel.getInstance();
    }

    public CardTransactionHandler(ApduCommands cardData, CardCallback callback) {
        CardTransactionHandler.class.getName()
                .replace(TextDrawable$2.split("", 151, 98), StringDecryptor.decode(48, 4, ""));

        timer = new Timer();

        this.cardData = cardData;
        this.callback = callback;
    }

    /**
     * Reports a declined result carrying header, state and payload from cardData and a fixed
     * eight-byte raw response; unlike finishWithRemoval it does not reset cardData.
     */
    public final void abortTransaction() {
        CardResponse response = new CardResponse();
        response.setApproved(false);
        cardData.applyHeader(response);
        cardData.applyState(response);
        cardData.applyPayload(response);
        response.setRawResponse(new byte[]{(byte) 0x70, 0x00, 0x00, 0x00, 0x00, 0, 0, 0});
        waitBeforeNext();
        initCard();
        callback.reportResult(response);
    }

    /**
     * Synchronized, so events, including the 300 ms pauses inside handlers, are processed one at a
     * time. 0xC0 dispatches on the second byte, 0xC1 schedules the delayed stop, 0xC4 logs and
     * then cancels the timer, 0xC2 only cancels it, and anything else goes to handleUnknown. The
     * array needs at least two bytes.
     */
    @Override
    public synchronized void onResponse(byte[] response) {
        byte responseType = response[0];
        byte statusCode = response[1];

        switch (responseType) {
            case -64:
                cancelTimer();
                dispatchByCode(response, statusCode);
                break;

            case -63:
                cancelTimer();
                scheduleDelayedStop();
                break;

            case -60:
                logResponse(response);
                // falls through to cancel the timer as well

            case -62:
                cancelTimer();
                break;

            default: {
                handleUnknown(response);
                break;
            }

        }
    }

    /**
     * Under event code 0x01 the third byte picks the action: 0x06 completes, 0x07 ends with card
     * removal, 0x15 only asks for removal, 0x1E marks discovery and 0x1D aborts. Code 0x16 goes to
     * onSeePhone; any other code or subcode falls through to handleUnknown.
     */
    public final void dispatchByCode(byte[] response, byte eventCode) {
        if (eventCode == 0x01) {

            if ((response[2] & 0xff) == 0x06) {
                cancelTimer();
                onComplete();
                return;
            } else if ((response[2] & 0xff) == 0x07) {
                cancelTimer();
                finishWithRemoval();
                return;
            } else if ((response[2] & 0xff) == 0x15) {
                callback.reportStatus(CardCallback.CardStatus.STATUS_REMOVE_CARD);
                return;
            } else if ((response[2] & 0xff) == 0x1e) {
                onCardDiscovered();
                return;
            } else if ((response[2] & 0xff) == 0x1d) {
                abortTransaction();
                return;
            }
        } else if (eventCode == 0x16) {
            onSeePhone(response);
            return;
        }

        handleUnknown(response);
    }

    public final void onCardDiscovered() {
        try {
            // If posting throws AppException, the catch skips both the timeout and the detected
            // status.
            sharedState.post(CardKernel.CardEvent.CARD_DISCOVERED);

            // A 3000 ms timeout is armed only on device models matching these strings. It aborts
            // if the kernel still reports CARD_DISCOVERED at that point, and cancelTimer disarms
            // it when a later event arrives.
            if (Build.MODEL.contains(StringDecryptor.decode(26, -95, "")) || Build.MODEL.contains(Constants$1.valueOf(-17, "")) || Build.MODEL.contains(BuildConfig$1.equals(385, 12, ""))) {
                timeoutTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (getSharedState().currentEvent() == CardKernel.CardEvent.CARD_DISCOVERED) {
                            abortOn(CardTransactionHandler.this);
                        }
                    }
                };
                timer.schedule(timeoutTask, 3000L);
            }

            callback.reportStatus(CardCallback.CardStatus.STATUS_CARD_DETECTED);
        } catch (AppException ex) {

        }
    }

    public final void onSeePhone(byte[] response) {


        // Subcode 0x1E is ignored and only 0x20 reports SEE_PHONE; other values do nothing.
        if ((response[2] & 0xff) == 0x1e) {

        } else if ((response[2] & 0xff) == 0x20) {
            callback.reportStatus(CardCallback.CardStatus.STATUS_SEE_PHONE);
            return;
        }
    }

    public final void initCard() {
        try {
            // On failure the shared kernel state is reset and the callback is told to redo
            // initialisation; callers still report their result afterwards.
            CardCore.initialize();
        } catch (AppException ex) {
            sharedState.reset();
            callback.reportError(CardCallback.CardError.ERROR_REDO_INIT);
        }
    }

    public final void fillResponse(CardResponse response) {
        byte[] statusBytes = cardData.getStatusBytes();
        if (statusBytes != null) {

            // The first status byte becomes the status code and the second, if present, the
            // sub-status code.
            response.setStatusCode(statusBytes[0]);
            if (statusBytes.length > 1) {
                response.setSubStatusCode(statusBytes[1]);
            }
        }
    }

    public final void onStatusFlags(byte flags) {
        // Bit 0x01 ends the transaction as declined, with nothing copied from cardData, which is
        // then reset.
        if ((flags & 0x01) == 0x01) {
            callback.reportStatus(CardCallback.CardStatus.STATUS_REMOVE_CARD);
            CardResponse response = new CardResponse();
            response.setApproved(false);
            cardData.reset();
            waitBeforeNext();
            initCard();
            callback.reportResult(response);
        }
    }

    public final void handleFlags(byte flags) {

        // Bits 0x01 and 0x04 must both be set: 0x05 or 0x07 sets the removal flag, but 0x04 alone
        // does not.
        if ((flags & 0x05) == 0x05) {
            cardData.setRemovalFlag(true);
        }
    }

    public final void finishWithRemoval() {
        callback.reportStatus(CardCallback.CardStatus.STATUS_REMOVE_CARD);
        CardResponse response = new CardResponse();
        response.setApproved(false);
        cardData.applyHeader(response);

        cardData.applyState(response);
        cardData.applyPayload(response);
        fillResponse(response);
        // The CardWorkflow constructor applies scheme-specific removal rules to response, and the
        // object itself is not kept. isRequired is read here, before cardData is reset.
        new CardWorkflow(cardData.isRequired(), response);
        cardData.reset();
        waitBeforeNext();
        initCard();
        callback.reportResult(response);
    }

    public final void handleUnknown(byte[] response) {
        byte responseType = response[0];

        if (responseType == 0) {
            byte statusCode = response[1];
        }

        // Every unmatched event ends here with the same UNKNOWN_HCI_EVENT error.
        callback.reportError(CardCallback.CardError.UNKNOWN_HCI_EVENT);
    }

    /**
     * Calls finishSession 2300 ms later on a fresh Timer. This task is not stored in timeoutTask,
     * so cancelTimer cannot stop it.
     */
    public final void scheduleDelayedStop() {
        Timer delayedTimer = new Timer();
        TimerTask delayedTask = new TimerTask() {
            @Override
            public void run() {
                getCardData(CardTransactionHandler.this).finishSession();
            }
        };
        delayedTimer.schedule(delayedTask, 2300);
    }

    public final void onComplete() {
        callback.reportStatus(CardCallback.CardStatus.STATUS_COMPLETE);
        CardResponse response = new CardResponse();
        response.setApproved(true);
        response.setTransactionMode(cardData.getDataHolder().getState());
        byte[] payloadData = cardData.getPayload();

        // Fallback transactions and payloads that are null or 12 bytes or shorter use the fallback
        // data. Otherwise bytes 0 to 9 become the header bytes, bytes 10 and 11 are skipped and
        // the rest is the body: a 20-byte payload gives 10 header bytes and 8 body bytes.
        if (cardData.isFallback() || payloadData == null || payloadData.length <= 12) {
            response.setFallbackData(cardData.getFallbackData());
        } else {
            byte[] rid = new byte[10];
            byte[] pan = new byte[payloadData.length - 12];
            System.arraycopy(payloadData, 0, rid, 0, 10);
            System.arraycopy(payloadData, 12, pan, 0, payloadData.length - 12);
            response.setBody(pan);
            response.setHeaderBytes(rid);
        }

        cardData.applyHeader(response);
        cardData.applyState(response);
        cardData.applyPayload(response);
        response.seal();
        fillResponse(response);

        // A signature is required only for GLOBAL_PAYMENT in MSD mode with an amount strictly
        // above 100 and no verified confirmation code, so exactly 100 does not trigger it. It is
        // set after seal and fillResponse.
        if (cardData.getPaymentType() == ApduCommands.PaymentType.GLOBAL_PAYMENT && response.getEmvMode() == CardResponse.EmvMode.MSD && cardData.getAmount().compareTo(new BigDecimal(100)) > 0 && response.getConfirmation() != CardResponse.ConfirmationFlag.CONFIRMATION_CODE_VERIFIED) {
            response.setConfirmation(CardResponse.ConfirmationFlag.OBTAIN_SIGNATURE);
        }

        waitBeforeNext();
        initCard();
        callback.reportResult(response);
    }

    public final void waitBeforeNext() {
        // Blocks the calling thread; when called inside synchronized onResponse it also holds back
        // later events.
        ThreadUtils.sleep(300);
    }

    public final void logResponse(byte[] response) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Drops the two event bytes before unwrapping the body with the default tags.
        output.write(response, 2, response.length - 2);

        byte[] responseBody = output.toByteArray();
        response = ApduCommands.unwrap(responseBody, ApduCommands.DEFAULT_TAGS);

        // The message reads six bytes, so a non-null unwrapped result must hold at least six; only
        // its first two bytes drive the flag handlers.
        if (response != null) {
            StringBuilder message = new StringBuilder(DebouncingOnClickListener$1.endsWith(69, 71, ""))
                    .append(String.format(ViewCollections$1.substring("", 1643), Byte.valueOf(response[0])))
                    .append(Constants$1.valueOf(-58, ""))
                    .append(String.format(ButterKnife$1.concat("", 198), Byte.valueOf(response[1])))
                    .append(DebouncingOnClickListener$1.endsWith(106, 73, ""))
                    .append(String.format(StringHelper.decode("", 72, 33), Byte.valueOf(response[2])))
                    .append(StringDecryptor.decode(48, -17, ""))
                    .append(String.format(TextDrawable$2.split("", 222, 46), Byte.valueOf(response[3])))
                    .append(String.format(StringDecryptor.decode(26, 2835, ""), Byte.valueOf(response[4])))
                    .append(StringHelper.decode("", 108, 198))
                    .append(String.format(Constants$1.valueOf(-9, ""), Byte.valueOf(response[5])));
            onStatusFlags(response[0]);
            handleFlags(response[1]);
        }
    }

    public final void cancelTimer() {
        // Clearing the field makes repeated calls harmless and lets onCardDiscovered arm a new
        // task.
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    /**
     * Static accessors used by the anonymous TimerTask bodies.
     */
    public static ApduCommands getCardData(CardTransactionHandler handler) {
        return handler.cardData;
    }

    public static void abortOn(CardTransactionHandler handler) {
        handler.abortTransaction();
    }

    public static CardKernel getSharedState() {
        return sharedState;
    }
}
