/*
 * Parses one card response and keeps its pieces for later hand-off. load sorts responses by status
 * word: a failure is kept whole as fallback data, with its last two bytes as the status. A success
 * has its status stripped and is passed to the CardDataHolder, and its body past BODY_OFFSET is
 * searched for the DEFAULT_TAGS TLV, whose first two bytes become the status. The apply methods
 * then copy header, mode and payload into a CardResponse, and reset or finishSession clear the
 * state before the next response.
 */
package app.card.flow;

import app.card.codec.ResponseException;
import app.card.codec.StatusWords;
import app.card.codec.TlvParser;

import nfc.reader.CardCore;
import nfc.reader.CardResponse;

import java.math.BigDecimal;
import java.util.Arrays;

public final class ApduCommands {
    public static final byte[] DEFAULT_TAGS = {(byte) 0xDF, (byte) 0x81, 0x29};
    public static final int HEADER_LENGTH = 10;
    public static final int BODY_OFFSET = 12;

    public final BigDecimal amount;
    public final PaymentType paymentType;
    public final boolean required;
    public final CardDataHolder dataHolder = new CardDataHolder();
    public byte[] payload;
    public byte[] statusBytes;
    public byte[] fallbackData;
    public boolean fallback = false;
    public boolean removalFlag = false;
    public boolean sessionOpen = true;

    public ApduCommands(BigDecimal amount, CardCore.TransactionMode mode, PaymentType paymentType, boolean required) {
        this.amount = amount;
        this.paymentType = paymentType;
        this.required = required;
        dataHolder.setState(mode);
    }

    /**
     * Returns the value of the first matching tag. It returns null when data is shorter than two
     * bytes, the tag is absent, the parser throws, or the declared length runs past the end; e.g.
     * a value starting at 15 with length 8 in 20 bytes gives null.
     */
    public static byte[] unwrap(byte[] data, byte[] tag) {
        if (data == null || data.length < 2) {
            return null;
        }
        try {
            short position = TlvParser.findTag(tag, data, (short) 0, (short) data.length);
            if (position < 0) {
                return null;
            }
            short length = TlvParser.readValue(data, position);
            short start = TlvParser.nextOffset(data, position);
            if (start + length > data.length) {
                return null;
            }
            return Arrays.copyOfRange(data, start, start + length);
        } catch (ResponseException e) {
            return null;
        }
    }

    public void load(byte[] response) {
        // A failed response leaves payload and the holder untouched. statusBytes is set only when
        // the response has at least two bytes; otherwise any earlier value stays.
        if (!StatusWords.isSuccess(response)) {
            fallback = true;
            fallbackData = response;
            if (response != null && response.length >= 2) {
                statusBytes = Arrays.copyOfRange(response, response.length - 2, response.length);
            }
            return;
        }
        payload = StatusWords.stripStatus(response);
        dataHolder.setPayload(payload);
        // The header is passed on only when the payload has at least six bytes.
        if (payload.length >= 6) {
            dataHolder.setHeader(payload);
        }
        // Only payloads longer than BODY_OFFSET have a body to search; shorter ones give no
        // outcome and keep any earlier statusBytes.
        byte[] outcome = payload.length > BODY_OFFSET
                ? unwrap(Arrays.copyOfRange(payload, BODY_OFFSET, payload.length), DEFAULT_TAGS)
                : null;
        if (outcome != null && outcome.length >= 2) {
            statusBytes = Arrays.copyOf(outcome, 2);
            // Codes are passed on only when the outcome holds more than the two status bytes.
            if (outcome.length >= 3) {
                dataHolder.setCodes(outcome);
            }
        }
    }

    public void applyHeader(CardResponse response) {
        // Nothing is copied before a successful load or when the payload is shorter than
        // HEADER_LENGTH bytes.
        if (payload != null && payload.length >= HEADER_LENGTH) {
            response.setHeaderBytes(Arrays.copyOf(payload, HEADER_LENGTH));
        }
    }

    public void applyState(CardResponse response) {
        response.setTransactionMode(dataHolder.getState());
    }

    public void applyPayload(CardResponse response) {
        response.setPayload(payload, HEADER_LENGTH, BODY_OFFSET);
    }

    public byte[] getStatusBytes() {
        return statusBytes;
    }

    public byte[] getPayload() {
        return payload;
    }

    public byte[] getFallbackData() {
        return fallbackData;
    }

    public boolean isFallback() {
        return fallback;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRemovalFlag(boolean removalFlag) {
        this.removalFlag = removalFlag;
    }

    public CardDataHolder getDataHolder() {
        return dataHolder;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void reset() {
        dataHolder.reset();
        payload = null;
        statusBytes = null;
        fallbackData = null;
        fallback = false;
        removalFlag = false;
    }

    /**
     * Unlike reset, this also marks the session closed; no method of this class sets sessionOpen
     * back to true.
     */
    public void finishSession() {
        sessionOpen = false;
        reset();
    }

    public enum PaymentType {
        GLOBAL_PAYMENT
    }
}
