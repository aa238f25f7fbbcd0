/*
 * Builds ConfigStore for Dagger from an Application, a HiveConfig and an Interceptor array, each
 * pulled from its own provider when get runs. They are handed to AppModule.provideNetworkConfig
 * through proxyProvideNetworkConfig. That module method copies the connection settings out of
 * HiveConfig and attaches the interceptors to the new ConfigStore.
 */
package app.injection;

import android.app.Application;

import butterknife.ButterKnife$1;

import app.core.model.HiveConfig;
import app.settings.ConfigStore;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkConfigFactory implements Factory<ConfigStore> {
    public final Provider<Application> applicationProvider;
    public final Provider<HiveConfig> configProvider;
    /**
     * Supplies the array that AppModule receives under the name DebugInterceptors; the qualifier
     * does not appear on this field.
     */
    public final Provider<Interceptor[]> interceptorsProvider;

    public NetworkConfigFactory(Provider<Application> applicationProvider, Provider<HiveConfig> configProvider, Provider<Interceptor[]> interceptorsProvider) {
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.interceptorsProvider = interceptorsProvider;
    }

    @Override
    public ConfigStore get() {
        // A new ConfigStore is built on every call, from whatever the three providers return at
        // that moment.
        return proxyProvideNetworkConfig(this.applicationProvider.get(), this.configProvider.get(), this.interceptorsProvider.get());
    }

    public static NetworkConfigFactory create(Provider<Application> applicationProvider, Provider<HiveConfig> configProvider, Provider<Interceptor[]> interceptorsProvider) {
        return new NetworkConfigFactory(applicationProvider, configProvider, interceptorsProvider);
    }

    public static ConfigStore proxyProvideNetworkConfig(Application application, HiveConfig configModel, Interceptor[] interceptors) {
        return (ConfigStore) Preconditions.checkNotNull(AppModule.provideNetworkConfig(application, configModel, interceptors), ButterKnife$1.concat("", 3));
    }
}
