/*
 * Supplies AccountViewModel instances to Dagger from four injected providers, passing their values
 * to AppModule.provideA2Repository. The get method and the static proxyProvideA2Repository both
 * end in that same module call. A change to its parameters must therefore be mirrored here and in
 * create.
 */
package app.injection;

import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.network.params.AccountViewModel;
import app.settings2.SettingsStore;
import api.account.AccountClient;

import com.amulyakhare.textdrawable.BuildConfig$1;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class A2RepositoryFactory implements Factory<AccountViewModel> {
    public final Provider<AppExecutors> executorsProvider;
    /**
     * The field names do not match the types they carry: interceptorProvider yields the
     * SettingsStore, configProvider the AccountClient and nfcProvider the AnalyticsTracker.
     */
    public final Provider<SettingsStore> interceptorProvider;
    public final Provider<AccountClient> configProvider;
    public final Provider<AnalyticsTracker> nfcProvider;

    public A2RepositoryFactory(Provider<AppExecutors> executorsProvider, Provider<SettingsStore> interceptorProvider, Provider<AccountClient> configProvider, Provider<AnalyticsTracker> nfcProvider) {
        this.executorsProvider = executorsProvider;
        this.interceptorProvider = interceptorProvider;
        this.configProvider = configProvider;
        this.nfcProvider = nfcProvider;
    }

    @Override
    public AccountViewModel get() {
        // Each call resolves all four providers afresh, in argument order, and the module method
        // constructs a new AccountViewModel, so nothing is cached in this factory.
        return proxyProvideA2Repository(this.executorsProvider.get(), this.interceptorProvider.get(), this.configProvider.get(), this.nfcProvider.get());
    }

    public static A2RepositoryFactory create(Provider<AppExecutors> executorsProvider, Provider<SettingsStore> interceptorProvider, Provider<AccountClient> configProvider, Provider<AnalyticsTracker> nfcProvider) {
        return new A2RepositoryFactory(executorsProvider, interceptorProvider, configProvider, nfcProvider);
    }

    public static AccountViewModel proxyProvideA2Repository(AppExecutors executors, SettingsStore settingsStore, AccountClient accountClient, AnalyticsTracker analyticsTracker) {
        // The value returned by checkNotNull is cast back to AccountViewModel; the message
        // argument is computed by a helper call on every invocation.
        return (AccountViewModel) Preconditions.checkNotNull(AppModule.provideA2Repository(executors, settingsStore, accountClient, analyticsTracker), BuildConfig$1.equals(103, 101, ""));
    }
}
