/*
 * Provides the TokenFetcher that PresenterFactory passes into the LoginFlow. get() hands the
 * provider's Application to AppModule.provideNetworkClient and checks the result with
 * Preconditions.checkNotNull.
 */
package app.di;

import android.app.Application;

import butterknife.ButterKnife$1;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import app.login.TokenFetcher;

import javax.inject.Provider;

public final class StorageFactory implements Factory<TokenFetcher> {
  public final Provider<Application> applicationProvider;

  public StorageFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TokenFetcher get() {
    return provideStorage(applicationProvider.get());
  }

  public static StorageFactory create(Provider<Application> applicationProvider) {
    return new StorageFactory(applicationProvider);
  }

  /**
   * The application comes from the provider on every get(), so each call may produce a separate
   * TokenFetcher.
   */
  public static TokenFetcher provideStorage(Application application) {
    TokenFetcher proxyResult = Preconditions.checkNotNull(AppModule.provideNetworkClient(application), ButterKnife$1.concat("", 2205));
    return (TokenFetcher) proxyResult;
  }
}
