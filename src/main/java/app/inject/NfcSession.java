/*
 * Declares reader-mode setup, reading start and transaction end for an NFC session.
 */
package app.inject;

import android.nfc.NfcAdapter;

public interface NfcSession {

    void enableReaderMode(NfcAdapter.ReaderCallback readerCallback);

    void beginReading();

    void endTransaction();
}
