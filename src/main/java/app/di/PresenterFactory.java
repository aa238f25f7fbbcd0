/*
 * Builds a LoginFlow as a Dagger factory. get() pulls an AppExecutors, a PreferenceStore, a
 * TokenFetcher and an AnalyticsTracker from their providers, in that order, and passes them to
 * AppModule.provideLoginFlow, returning the result after Preconditions.checkNotNull. All four are
 * fetched anew on each get(), so every flow is built from whatever instances the providers hold at
 * that moment.
 */
package app.di;

import butterknife.internal.Constants$1;

import app.login.AnalyticsTracker;
import app.login.LoginFlow;
import app.login.TokenFetcher;

import dagger.internal.Factory;
import app.lazy.Preconditions;

import app.util.PreferenceStore;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<LoginFlow> {
  /**
   * The provider field names do not follow the types they carry, so when wiring, go by each
   * field's generic type: this one supplies AppExecutors.
   */
  public final Provider<AppExecutors> dataProvider;

  public final Provider<PreferenceStore> configProvider;

  public final Provider<TokenFetcher> storageProvider;

  public final Provider<AnalyticsTracker> repositoryProvider;

  public PresenterFactory(Provider<AppExecutors> dataProvider,
      Provider<PreferenceStore> configProvider,
      Provider<TokenFetcher> storageProvider,
      Provider<AnalyticsTracker> repositoryProvider) {
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginFlow get() {
    // The four provider types are all distinct, so putting an argument in the wrong position fails
    // to compile instead of silently mixing up dependencies.
    return providePresenter(dataProvider.get(), configProvider.get(), storageProvider.get(), repositoryProvider.get());
  }

  public static PresenterFactory create(Provider<AppExecutors> dataProvider,
      Provider<PreferenceStore> configProvider,
      Provider<TokenFetcher> storageProvider,
      Provider<AnalyticsTracker> repositoryProvider) {
    return new PresenterFactory(dataProvider, configProvider, storageProvider, repositoryProvider);
  }

  /**
   * Static, so a component that already holds the four instances can build the flow without
   * creating a factory.
   */
  public static LoginFlow providePresenter(AppExecutors data, PreferenceStore config,
      TokenFetcher storage, AnalyticsTracker repository) {
    LoginFlow proxyResult = Preconditions.checkNotNull(AppModule.provideLoginFlow(data, config, storage, repository), Constants$1.valueOf(222, ""));
    return (LoginFlow) proxyResult;
  }
}
