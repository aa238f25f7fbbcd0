/*
 * Fills a WelcomeActivity's preference store and executor bundle from two providers when
 * injectMembers runs; the store is set before the executors, and each provider's get() is called
 * once per injection.
 */
package app.di;

import app.util.PreferenceStore;

import com.mirelor.mpos2.WelcomeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivityInjector implements MembersInjector<WelcomeActivity> {
  public final Provider<PreferenceStore> storageProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public WelcomeActivityInjector(Provider<PreferenceStore> storageProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.storageProvider = storageProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  public static MembersInjector<WelcomeActivity> create(Provider<PreferenceStore> storageProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new WelcomeActivityInjector(storageProvider, appExecutorsProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectStorage(instance, storageProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  /**
   * The static setters let a caller assign one field directly, bypassing the providers.
   */
  public static void injectStorage(WelcomeActivity instance, PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectAppExecutors(WelcomeActivity instance, AppExecutors repository) {
    instance.repository = repository;
  }
}
