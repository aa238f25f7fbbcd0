/*
 * Converts five enums to and from int codes, where the code is the constant's ordinal, so a value
 * can travel as a plain int. Both sides must use the same enum declaration order.
 */
package app.payment.device.client;

import app.errors.CardCallback;

import nfc.reader.CardCore;
import nfc.reader.CardResponse;

public final class TransactionEnums {

    private TransactionEnums() {
    }

    public static int encodeTransactionMode(CardCore.TransactionMode mode) {
        return encode(mode);
    }

    public static CardCore.TransactionMode decodeTransactionMode(int value) {
        return decode(CardCore.TransactionMode.values(), value);
    }

    public static int encodeInitStatus(CardCore.InitStatus status) {
        return encode(status);
    }

    public static CardCore.InitStatus decodeInitStatus(int value) {
        return decode(CardCore.InitStatus.values(), value);
    }

    public static int encodeCardStatus(CardCallback.CardStatus status) {
        return encode(status);
    }

    public static CardCallback.CardStatus decodeCardStatus(int value) {
        return decode(CardCallback.CardStatus.values(), value);
    }

    public static int encodeVerificationMethod(CardResponse.VerificationMethod method) {
        return encode(method);
    }

    public static CardResponse.VerificationMethod decodeVerificationMethod(int value) {
        return decode(CardResponse.VerificationMethod.values(), value);
    }

    public static int encodeReaderType(CardResponse.ConfirmationFlag type) {
        return encode(type);
    }

    public static CardResponse.ConfirmationFlag decodeReaderType(int value) {
        return decode(CardResponse.ConfirmationFlag.values(), value);
    }

    /**
     * Null is coded as -1, so it survives the round trip: encode(null) gives -1, and decoding -1
     * gives null again.
     */
    private static int encode(Enum<?> value) {
        return value == null ? -1 : value.ordinal();
    }

    /**
     * Any code outside 0 to length minus 1 decodes to null instead of throwing. With five
     * constants, both 5 and -1 give null.
     */
    private static <T extends Enum<T>> T decode(T[] values, int value) {
        return value >= 0 && value < values.length ? values[value] : null;
    }
}
