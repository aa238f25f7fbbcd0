package app.onboarding;

import app.login.AnalyticsTracker;

import dagger.MembersInjector;

/**
 * Plain field assignment, so the analytics field must stay non-private and non-final.
 */
public final class ProfileViewModelMembersInjector implements MembersInjector<PersonalSetupViewModel> {
  public static void injectAnalytics(PersonalSetupViewModel instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
