/*
 * Abstract base for NFC card readers. Subclasses implement initialization, open and close, carrier
 * and dedicated reader-mode control, tag reading, and command exchange through ProcessCommand. The
 * base keeps the context and two flags, isInitialized and mDedicatedReaderMode. ReaderController
 * reads those flags directly and through ReaderModeOn(), so subclass methods must keep them
 * current for the controller to track state correctly.
 */
package app.nfc.reader;

import android.content.Context;
import android.nfc.Tag;

import butterknife.internal.Constants$1;

public abstract class CardReader {

    public final int STINGER_AID = 0;
    public final int BEE_AID = 1;
    public final byte[][] SELECT_AID = new byte[][]{};

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing CardReader.
     * processResponse raises it for any status word other than success.
     */
    public final class ResponseException extends Exception {
        public ResponseException(String string) {
            super(string);
        }
    }

    public Context mContext;
    public boolean isInitialized = false;
    /**
     * ReaderController checks ReaderModeOn() after calling startDedicatedReaderMode and
     * stopDedicatedReaderMode, so overrides of those methods must update this flag for the
     * controller's results to be right.
     */
    public boolean mDedicatedReaderMode = false;

    public CardReader(Context context) {
        mContext = context;
    }

    public abstract void initialize();

    public boolean IsSessionInitialized() {
        return isInitialized;
    }

    public abstract void setCarrierOn();

    public abstract void setCarrierOff();

    public abstract void stopDedicatedReaderMode();

    public abstract void startDedicatedReaderMode();

    public boolean ReaderModeOn() {
        return mDedicatedReaderMode;
    }

    public abstract void resetField();

    public abstract boolean requiresSelectApdu();

    public abstract void open();

    public abstract void readCardFromTag(Tag tag);

    public abstract boolean isTransactionAllowed();

    public abstract void setCardRemovalProcedure();

    public abstract void setPowerOffProcedure();

    public abstract byte[] ProcessCommand(byte[] command);

    public abstract void close();

    private void processResponse(byte[] response) throws ResponseException {
        // The status word is built from the last two bytes, big-endian, so the response needs at
        // least two bytes. Masking with 0xFF stops sign extension. For example, trailing bytes
        // 0x90 and 0x00 give (144 << 8) + 0 = 0x9000, which the cast to short makes negative on
        // both sides of the comparison.
        short sw = (short) (((0xFF & response[response.length - 2]) << 8) + (0xFF & response[response.length - 1]));

        // Status word 90 00 means success
        if (sw != (short) 0x9000) {
            throw new ResponseException(Constants$1.valueOf(-26, ""));
        }
    }

}
