/*
 * Implements TransactionManager with empty bodies, so reader-mode, reading and transaction calls
 * have no effect and keep no state.
 */
package app.di;

import android.nfc.NfcAdapter;

import app.inject.TransactionManager;

public class NoOpNfcCallback implements TransactionManager {

    @Override
    public void enableReaderMode(NfcAdapter.ReaderCallback callback) {

    }

    @Override
    public void endTransaction() {

    }

    @Override
    public void beginReading() {
    }
}
