/*
 * Sets StoreSetupViewModel's single tracker field from a Provider, calling get once per
 * injectMembers; the static injectPreferenceStore writes that field directly and can be used on
 * its own.
 */
package app.onboarding;

import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreSetupViewModelMembersInjector implements MembersInjector<StoreSetupViewModel> {
  private final Provider<AnalyticsTracker> preferenceStoreProvider;

  public StoreSetupViewModelMembersInjector(Provider<AnalyticsTracker> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public void injectMembers(StoreSetupViewModel instance) {
    injectPreferenceStore(instance, preferenceStoreProvider.get());
  }

  public static void injectPreferenceStore(StoreSetupViewModel instance,
      AnalyticsTracker preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

}
