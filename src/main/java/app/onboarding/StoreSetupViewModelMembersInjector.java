package app.onboarding;

import app.login.AnalyticsTracker;

import dagger.MembersInjector;

public final class StoreSetupViewModelMembersInjector implements MembersInjector<StoreSetupViewModel> {
  public static void injectPreferenceStore(StoreSetupViewModel instance,
      AnalyticsTracker preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

}
