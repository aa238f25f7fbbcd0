/*
 * Provides the PersistentLiveData that holds a Category. get draws an AppExecutors, a Gson and a
 * PreferenceStore from its providers and passes them through proxyProvideP6Store to
 * AppModule.provideP6Store. That module method gives the store a supplier yielding null, unlike
 * the SetupProgress and OnboardingForm stores built by the sibling factories.
 */
package app.injection;

import butterknife.internal.Utils$1;

import app.di.AppExecutors;
import app.model2.Category;
import app.settings2.PersistentLiveData;
import app.util.PreferenceStore;

import com.google.gson.Gson;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class P6StoreFactory implements Factory<PersistentLiveData<Category>> {
    public final Provider<AppExecutors> executorsProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<PreferenceStore> configProvider;

    public P6StoreFactory(Provider<AppExecutors> executorsProvider, Provider<Gson> gsonProvider, Provider<PreferenceStore> configProvider) {
        this.executorsProvider = executorsProvider;
        this.gsonProvider = gsonProvider;
        this.configProvider = configProvider;
    }

    @Override
    public PersistentLiveData<Category> get() {
        return proxyProvideP6Store(this.executorsProvider.get(), this.gsonProvider.get(), this.configProvider.get());
    }

    public static P6StoreFactory create(Provider<AppExecutors> executorsProvider, Provider<Gson> gsonProvider, Provider<PreferenceStore> configProvider) {
        return new P6StoreFactory(executorsProvider, gsonProvider, configProvider);
    }

    public static PersistentLiveData<Category> proxyProvideP6Store(AppExecutors executors, Gson gson, PreferenceStore config) {
        // The cast to raw PersistentLiveData drops the type argument, so the return is an
        // unchecked conversion back to PersistentLiveData<Category>.
        return (PersistentLiveData) Preconditions.checkNotNull(AppModule.provideP6Store(executors, gson, config), Utils$1.indexOf(16, ""));
    }
}
