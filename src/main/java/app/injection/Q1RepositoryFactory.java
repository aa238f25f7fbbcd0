/*
 * Supplies ProfileViewModel to Dagger by combining an AppExecutors with three PersistentLiveData
 * stores, for SetupProgress, OnboardingForm and Category, taken from four providers. get resolves
 * them in that order and hands them to AppModule.provideQ1Repository through
 * proxyProvideQ1Repository. That method passes the result through Preconditions.checkNotNull and
 * casts it back.
 */
package app.injection;

import app.di.AppExecutors;
import app.onboarding.OnboardingForm;
import app.onboarding.SetupProgress;
import app.model2.Category;
import app.network.params.ProfileViewModel;
import app.settings2.PersistentLiveData;
import app.text.codec.strings.StringDecryptor;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class Q1RepositoryFactory implements Factory<ProfileViewModel> {
    public final Provider<AppExecutors> executorsProvider;
    /**
     * These three providers carry the same types as the stores returned by
     * AppModule.provideV5Store, provideX5Store and provideP6Store.
     */
    public final Provider<PersistentLiveData<SetupProgress>> v5StoreProvider;
    public final Provider<PersistentLiveData<OnboardingForm>> x5StoreProvider;
    public final Provider<PersistentLiveData<Category>> p6StoreProvider;

    public Q1RepositoryFactory(Provider<AppExecutors> executorsProvider, Provider<PersistentLiveData<SetupProgress>> v5StoreProvider, Provider<PersistentLiveData<OnboardingForm>> x5StoreProvider, Provider<PersistentLiveData<Category>> p6StoreProvider) {
        this.executorsProvider = executorsProvider;
        this.v5StoreProvider = v5StoreProvider;
        this.x5StoreProvider = x5StoreProvider;
        this.p6StoreProvider = p6StoreProvider;
    }

    @Override
    public ProfileViewModel get() {
        // Whether the stores are shared with other consumers depends on what these providers
        // return; the module methods behind those types construct a new store per call.
        return proxyProvideQ1Repository(this.executorsProvider.get(), this.v5StoreProvider.get(), this.x5StoreProvider.get(), this.p6StoreProvider.get());
    }

    public static Q1RepositoryFactory create(Provider<AppExecutors> executorsProvider, Provider<PersistentLiveData<SetupProgress>> v5StoreProvider, Provider<PersistentLiveData<OnboardingForm>> x5StoreProvider, Provider<PersistentLiveData<Category>> p6StoreProvider) {
        return new Q1RepositoryFactory(executorsProvider, v5StoreProvider, x5StoreProvider, p6StoreProvider);
    }

    public static ProfileViewModel proxyProvideQ1Repository(AppExecutors executors, PersistentLiveData<SetupProgress> v5Store, PersistentLiveData<OnboardingForm> x5Store, PersistentLiveData<Category> p6Store) {
        return (ProfileViewModel) Preconditions.checkNotNull(AppModule.provideQ1Repository(executors, v5Store, x5Store, p6Store), StringDecryptor.decrypt(27, -64, ""));
    }
}
