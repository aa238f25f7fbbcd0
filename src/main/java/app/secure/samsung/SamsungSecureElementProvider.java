/*
 * Supplies the app component's parts for Samsung devices: one secure storage made at construction
 * doubles as the card reader, while batch controllers and Narwhal factories are built fresh on
 * every request. It always reports ready and provides no job callback.
 */
package app.secure.samsung;

import android.content.Context;

import app.device.AppComponent;
import app.nfc.reader.CardReader;
import app.nfc.task.BatchController;
import app.provision.job.JobCallback;
import app.secure.storage.SecureStorage;
import app.ssd.installer.SsdInstaller;

import com.mirelor.narwhal.NarwhalFactory;
import com.mirelor.narwhal.secureelement.SamsungNarwhalFactory;

/**
 * Samsung component providing the secure storage, the batch controller and the Samsung Narwhal factory.
 */
public final class SamsungSecureElementProvider implements AppComponent {
    /**
     * Created once per provider, so every getAnalytics caller shares this instance.
     */
    public final SecureStorage storage;

    /**
     * @param ctx   Context used for the secure storage
     */
    public SamsungSecureElementProvider(Context ctx) {
        storage = new SecureStorage(ctx);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public BatchController getConfig() {
        // Each call yields a separate installer, so state is not shared between calls.
        return new SsdInstaller();
    }

    @Override
    public NarwhalFactory getFactory() {
        return new SamsungNarwhalFactory();
    }

    @Override
    public JobCallback getStore() {
        return null;
    }

    @Override
    public CardReader getAnalytics() {
        return storage;
    }
}
