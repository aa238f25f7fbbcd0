package app.secure.storage;

import android.content.Context;
import android.nfc.Tag;

import app.nfc.reader.CardReader;

import nfc.reader.CardCore;

/**
 * Stand-in for the device's secure element reader (hardware, not served here): it hands each
 * command to the secure element stand-in nfc.reader.CardCore.
 */
public final class SecureStorage extends CardReader {

    public boolean carrierOn = false;

    public SecureStorage(Context context) {
        super(context);
    }

    @Override
    public void initialize() {
        isInitialized = CardCore.initialize(false, this) != CardCore.InitStatus.INIT_FAIL;
    }

    @Override
    public void setCarrierOn() {
        carrierOn = true;
    }

    @Override
    public void setCarrierOff() {
        carrierOn = false;
    }

    @Override
    public void stopDedicatedReaderMode() {
        mDedicatedReaderMode = false;
    }

    @Override
    public void startDedicatedReaderMode() {
        mDedicatedReaderMode = true;
    }

    @Override
    public void resetField() {
        setCarrierOff();
        setCarrierOn();
    }

    @Override
    public boolean requiresSelectApdu() {
        return false;
    }

    @Override
    public void open() {
        setCarrierOn();
    }

    @Override
    public void readCardFromTag(Tag tag) {
        CardCore.readTag(tag);
    }

    @Override
    public boolean isTransactionAllowed() {
        return isInitialized;
    }

    @Override
    public void setCardRemovalProcedure() {
    }

    @Override
    public void setPowerOffProcedure() {
    }

    @Override
    public byte[] ProcessCommand(byte[] command) {
        return CardCore.process(command);
    }

    @Override
    public void close() {
        stopDedicatedReaderMode();
        setCarrierOff();
        CardCore.shutdown();
    }
}
