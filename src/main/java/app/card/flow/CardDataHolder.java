/*
 * Collects the parts of a card result (transaction mode, header, codes, payload and extra data)
 * and serialises whichever are set into one byte array. Each part is written after a run of zero
 * bytes, always in the order header, state, codes, payload, extra. reset clears every part except
 * extraData.
 */
package app.card.flow;

import java.util.Arrays;

import nfc.reader.CardCore;

public final class CardDataHolder {
    public CardCore.TransactionMode state = CardCore.TransactionMode.UNDEFINED;
    public byte[] header = null;
    public byte[] codes = null;
    public byte[] payload = null;
    public byte[] extraData;

    public void reset() {
        state = CardCore.TransactionMode.UNDEFINED;
        header = payload = codes = null;
    }

    public void setState(CardCore.TransactionMode currentState) {
        state = currentState;
    }

    public void setHeader(byte[] headerData) {
        // Copies exactly six bytes, cutting a longer header or padding a shorter one with zeros; a
        // null argument throws.
        header = Arrays.copyOf(headerData, 6);
    }

    public void setCodes(byte[] errorCodes) {
        // Same rule as setHeader, with three bytes.
        codes = Arrays.copyOf(errorCodes, 3);
    }

    /**
     * Returns null when nothing is set. Header, payload and extra each get three leading zero
     * bytes, codes two, and the mode is written as two zero bytes plus its value. A six-byte
     * header, a mode and three codes give 9 + 3 + 5 = 17 bytes.
     */
    public byte[] build() {
        byte[] result = null;
        byte[] headerBytes = null;
        byte[] stateBytes = null;
        byte[] codesBytes = null;
        byte[] payloadBytes = null;
        byte[] extraBytes = null;
        int totalLength = 0;

        int headerLength;
        if (header != null) {
            headerBytes = new byte[header.length + 3];
            System.arraycopy(header, 0, headerBytes, 3, header.length);
            totalLength = headerBytes.length + 0;
        }

        if (state != CardCore.TransactionMode.UNDEFINED) {
            stateBytes = new byte[3];
            stateBytes[2] = state.getValue();
            totalLength += stateBytes.length;
        }

        if (codes != null) {
            codesBytes = new byte[codes.length + 2];
            System.arraycopy(codes, 0, codesBytes, 2, codes.length);
            totalLength += codesBytes.length;
        }

        if (payload != null) {
            payloadBytes = new byte[payload.length + 3];
            System.arraycopy(payload, 0, payloadBytes, 3, payload.length);
            totalLength += payloadBytes.length;
        }

        if (extraData != null) {
            extraBytes = new byte[extraData.length + 3];
            System.arraycopy(extraData, 0, extraBytes, 3, extraData.length);
            totalLength += extraBytes.length;
        }

        if (totalLength > 0) {
            result = new byte[totalLength];
            // headerLength is the running write offset into result, not the size of the header.
            headerLength = 0;
            if (headerBytes != null) {
                System.arraycopy(headerBytes, 0, result, 0, headerBytes.length);
                headerLength += headerBytes.length;
            }

            if (stateBytes != null) {
                System.arraycopy(stateBytes, 0, result, headerLength, stateBytes.length);
                headerLength += stateBytes.length;
            }

            if (codesBytes != null) {
                System.arraycopy(codesBytes, 0, result, headerLength, codesBytes.length);
                headerLength += codesBytes.length;
            }

            if (payloadBytes != null) {
                System.arraycopy(payloadBytes, 0, result, headerLength, payloadBytes.length);
                headerLength += payloadBytes.length;
            }

            if (extraBytes != null) {
                System.arraycopy(extraBytes, 0, result, headerLength, extraBytes.length);
            }
        }

        return result;
    }

    public CardCore.TransactionMode getState() {
        return state;
    }

    public void setPayload(byte[] responsePayload) {
        // Keeps the caller's array itself, so later changes to it show up in build.
        payload = responsePayload;
    }

    public void setExtraData(byte[] additionalData) {
        extraData = additionalData;
    }
}
