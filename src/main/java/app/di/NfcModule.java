package app.di;

import app.inject.NfcSession;

import dagger.Provides;

@dagger.Module
public class NfcModule {

    @Provides
    public static NfcSession provideNfcCallback() {
        return new NoOpNfcCallback();
    }
}
