/*
 * Dagger factory for OnboardingApi. On each get it resolves the ConfigStore provider and passes
 * the value through proxyProvideCardService to AppModule.provideCardService, then casts back the
 * result of Preconditions.checkNotNull.
 */
package app.injection;

import app.settings.ConfigStore;
import app.api.service.OnboardingApi;

import com.amulyakhare.textdrawable.BuildConfig$1;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class CardServiceFactory implements Factory<OnboardingApi> {
    public final Provider<ConfigStore> configProvider;

    public CardServiceFactory(Provider<ConfigStore> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public OnboardingApi get() {
        // Nothing is cached, so every call builds a new service from the current ConfigStore.
        return proxyProvideCardService(this.configProvider.get());
    }

    public static CardServiceFactory create(Provider<ConfigStore> configProvider) {
        return new CardServiceFactory(configProvider);
    }

    public static OnboardingApi proxyProvideCardService(ConfigStore config) {
        return (OnboardingApi) Preconditions.checkNotNull(AppModule.provideCardService(config), BuildConfig$1.equals(-36, 120, ""));
    }
}
