/*
 * Reasons a reading can fail, passed to ReaderCallback.onError.
 */
package app.pay.reader;

public enum ReaderError {
    NOT_INITIALIZED,
    NFC_OFF,
    CARD_NOT_SUPPORTED,
    TRY_AGAIN,
    TRY_ANOTHER_INTERFACE
}
