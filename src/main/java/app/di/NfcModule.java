/*
 * Binds both NfcSession and TransactionManager to a new NoOpNfcCallback on every request, so the
 * two bindings never share an instance.
 */
package app.di;

import app.inject.NfcSession;
import app.inject.TransactionManager;

import dagger.Provides;

@dagger.Module
public class NfcModule {

    @Provides
    public static NfcSession provideNfcCallback() {
        return new NoOpNfcCallback();
    }

    @Provides
    public static TransactionManager provideTransactionManager() {
        return new NoOpNfcCallback();
    }
}
