/*
 * Dagger factory for AccountClient. On each get it resolves an OnboardingApi and passes it through
 * proxyProvideNfcBridge to AppModule.provideNfcPaymentBridge, which wraps that service in a new
 * AccountClient.
 */
package app.injection;

import butterknife.internal.Constants$1;

import api.account.AccountClient;
import app.api.service.OnboardingApi;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class NfcBridgeFactory implements Factory<AccountClient> {
    public final Provider<OnboardingApi> cardServiceProvider;

    public NfcBridgeFactory(Provider<OnboardingApi> cardServiceProvider) {
        this.cardServiceProvider = cardServiceProvider;
    }

    @Override
    public AccountClient get() {
        // Every call constructs a new AccountClient around the service the provider returns.
        return proxyProvideNfcBridge(this.cardServiceProvider.get());
    }

    public static NfcBridgeFactory create(Provider<OnboardingApi> cardServiceProvider) {
        return new NfcBridgeFactory(cardServiceProvider);
    }

    public static AccountClient proxyProvideNfcBridge(OnboardingApi cardService) {
        return (AccountClient) Preconditions.checkNotNull(AppModule.provideNfcPaymentBridge(cardService), Constants$1.valueOf(6, ""));
    }
}
