package app.onboarding;

import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.network.params.ProfileViewModel;
import app.util.PreferenceStore;

import dagger.MembersInjector;

public final class WelcomeViewModelMembersInjector implements MembersInjector<WelcomeViewModel2> {
  public static void injectPreferences(WelcomeViewModel2 instance, PreferenceStore preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalytics(WelcomeViewModel2 instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppExecutors(WelcomeViewModel2 instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectProfileViewModel(WelcomeViewModel2 instance,
      ProfileViewModel profileViewModel) {
    instance.profileViewModel = profileViewModel;
  }
}
