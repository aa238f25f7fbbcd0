/*
 * Fills the analytics field of PersonalSetupViewModel, calling get on the stored Provider each
 * time injectMembers runs.
 */
package app.onboarding;

import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileViewModelMembersInjector implements MembersInjector<PersonalSetupViewModel> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public ProfileViewModelMembersInjector(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(PersonalSetupViewModel instance) {
    // The single field is set through the static helper, which can also be called on its own.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(PersonalSetupViewModel instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
