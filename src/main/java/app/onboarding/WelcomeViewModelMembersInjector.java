/*
 * Fills WelcomeViewModel2's four injected fields from Dagger Providers, calling get on each when
 * injectMembers runs. Right after requesting injection, WelcomeViewModel2's constructor starts a
 * disk task that reads preferences, so appExecutors and preferences must be bound by then. Each
 * static helper sets one field and can be used alone.
 */
package app.onboarding;

import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.network.params.ProfileViewModel;
import app.util.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeViewModelMembersInjector implements MembersInjector<WelcomeViewModel2> {
  private final Provider<PreferenceStore> preferencesProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<AppExecutors> appExecutorsProvider;
  private final Provider<ProfileViewModel> profileViewModelProvider;

  /**
   * Only stores the Providers; no lookup happens until injectMembers runs.
   */
  public WelcomeViewModelMembersInjector(Provider<PreferenceStore> preferencesProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<ProfileViewModel> profileViewModelProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.profileViewModelProvider = profileViewModelProvider;
  }

  @Override
  public void injectMembers(WelcomeViewModel2 instance) {
    // The order is preferences, analytics, appExecutors, profileViewModel. All four are set before
    // injectMembers returns, so the order does not matter to the constructor code that follows.
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectProfileViewModel(instance, profileViewModelProvider.get());
  }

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
