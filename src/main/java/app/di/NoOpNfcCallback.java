package app.di;

import android.nfc.NfcAdapter;

import app.inject.NfcSession;

public class NoOpNfcCallback implements NfcSession {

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
