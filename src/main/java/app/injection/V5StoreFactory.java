/*
 * Provides the PersistentLiveData that holds SetupProgress. get pulls an AppExecutors, a Gson and
 * a PreferenceStore from its providers and passes them through proxyProvideV5Store to
 * AppModule.provideV5Store. That module method constructs the store with a SetupProgress::new
 * supplier.
 */
package app.injection;

import app.di.AppExecutors;
import app.onboarding.SetupProgress;
import app.settings2.PersistentLiveData;
import app.util.PreferenceStore;
import app.text.codec.StringHelper;

import com.google.gson.Gson;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class V5StoreFactory implements Factory<PersistentLiveData<SetupProgress>> {
    public final Provider<AppExecutors> executorsProvider;
    public final Provider<Gson> gsonProvider;
    /**
     * configProvider yields a PreferenceStore, not the ConfigStore used by the networking
     * factories.
     */
    public final Provider<PreferenceStore> configProvider;

    public V5StoreFactory(Provider<AppExecutors> executorsProvider, Provider<Gson> gsonProvider, Provider<PreferenceStore> configProvider) {
        this.executorsProvider = executorsProvider;
        this.gsonProvider = gsonProvider;
        this.configProvider = configProvider;
    }

    @Override
    public PersistentLiveData<SetupProgress> get() {
        return proxyProvideV5Store(this.executorsProvider.get(), this.gsonProvider.get(), this.configProvider.get());
    }

    public static V5StoreFactory create(Provider<AppExecutors> executorsProvider, Provider<Gson> gsonProvider, Provider<PreferenceStore> configProvider) {
        return new V5StoreFactory(executorsProvider, gsonProvider, configProvider);
    }

    public static PersistentLiveData<SetupProgress> proxyProvideV5Store(AppExecutors executors, Gson gson, PreferenceStore config) {
        // The cast to raw PersistentLiveData is converted back to
        // PersistentLiveData<SetupProgress> unchecked; the message argument is computed by a
        // helper call on every invocation.
        return (PersistentLiveData) Preconditions.checkNotNull(AppModule.provideV5Store(executors, gson, config), StringHelper.decode("", 28, 5));
    }
}
