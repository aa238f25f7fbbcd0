/*
 * Drives a CardReader through reader mode and its open and close steps. The constructor
 * initializes the reader. setEnabled records the flag and, while the controller is inactive and
 * transactions are allowed, turns on reader mode and opens the reader. close reverses that.
 * readerActive is derived from the reader's own flags, so repeated setEnabled calls keep retrying
 * until the reader reports itself ready.
 */
package app.nfc.reader;

import butterknife.ButterKnife$1;

import com.amulyakhare.textdrawable.BuildConfig$1;

public final class ReaderController {
    /**
     * System.getProperty returns null when the property is not set, so propertyValue may be null.
     */
    public static final String propertyValue = System.getProperty(ButterKnife$1.concat("", 1271));
    public CardReader reader;
    public boolean readerActive = false;
    public boolean enabled = true;

    static {
        String message = BuildConfig$1.equals(5, 100, "") + propertyValue;
    }

    public ReaderController(CardReader reader) {
        this.reader = reader;
        // initialize runs exactly once per controller, before any setEnabled or close call.
        this.reader.initialize();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!readerActive) {
            if (reader.isTransactionAllowed()) {
                enableReaderMode();
                reader.open();
            }
            // Example: with isInitialized true and enabled false, the controller becomes active
            // whatever the reader mode. With enabled true, it also needs ReaderModeOn() to be
            // true. With isInitialized false, it stays inactive and the next setEnabled tries
            // again.
            readerActive = reader.isInitialized && (!this.enabled || reader.ReaderModeOn());
        }
    }

    public boolean enableReaderMode() {
        boolean ret;
        boolean currentReaderMode = reader.ReaderModeOn();
        // Reader mode starts only when the controller is enabled and the mode is not already on.
        // The returned flag reflects the reader after the attempt, so false means the controller
        // is disabled or the start did not take effect.
        if (enabled && !currentReaderMode) {
            reader.startDedicatedReaderMode();
        }
        ret = reader.ReaderModeOn();
        return ret;
    }

    public boolean disableReaderMode() {
        if (reader.ReaderModeOn()) {
            reader.stopDedicatedReaderMode();
        }
        // Returns true whenever reader mode ends up off, including the case where it was already
        // off.
        return !reader.ReaderModeOn();
    }

    public void close() {
        if (readerActive) {
            disableReaderMode();
            if (reader.isTransactionAllowed()) {
                reader.close();
            }
            // readerActive clears only when the reader reports both not initialized and reader
            // mode off. Otherwise it stays true, and a later setEnabled skips reopening.
            if (!reader.isInitialized && !reader.ReaderModeOn()) {
                readerActive = false;
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public CardReader getReader() {
        return reader;
    }
}
