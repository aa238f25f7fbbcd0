/*
 * Provides the PersistentLiveData that holds an OnboardingForm, in the same shape as
 * V5StoreFactory and P6StoreFactory. get resolves AppExecutors, Gson and PreferenceStore from its
 * providers and passes them through proxyProvideX5Store to AppModule.provideX5Store, which
 * supplies OnboardingForm::new to the store.
 */
package app.injection;

import app.di.AppExecutors;
import app.onboarding.OnboardingForm;
import app.settings2.PersistentLiveData;
import app.util.PreferenceStore;
import app.text.codec.strings.StringDecryptor;

import com.google.gson.Gson;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class X5StoreFactory implements Factory<PersistentLiveData<OnboardingForm>> {
    public final Provider<AppExecutors> executorsProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<PreferenceStore> configProvider;

    public X5StoreFactory(Provider<AppExecutors> executorsProvider, Provider<Gson> gsonProvider, Provider<PreferenceStore> configProvider) {
        this.executorsProvider = executorsProvider;
        this.gsonProvider = gsonProvider;
        this.configProvider = configProvider;
    }

    @Override
    public PersistentLiveData<OnboardingForm> get() {
        // Every call builds a new store object from whatever the three providers return at that
        // moment.
        return proxyProvideX5Store(this.executorsProvider.get(), this.gsonProvider.get(), this.configProvider.get());
    }

    public static X5StoreFactory create(Provider<AppExecutors> executorsProvider, Provider<Gson> gsonProvider, Provider<PreferenceStore> configProvider) {
        return new X5StoreFactory(executorsProvider, gsonProvider, configProvider);
    }

    public static PersistentLiveData<OnboardingForm> proxyProvideX5Store(AppExecutors executors, Gson gson, PreferenceStore config) {
        // The raw cast means an unchecked conversion back to PersistentLiveData<OnboardingForm> on
        // return.
        return (PersistentLiveData) Preconditions.checkNotNull(AppModule.provideX5Store(executors, gson, config), StringDecryptor.decrypt(112, -56, ""));
    }
}
