package app.onboarding;

import app.login.AnalyticsTracker;
import app.network.params.ProfileViewModel;

import dagger.MembersInjector;

/**
 * Direct field assignments. Both fields must stay non-private and non-final for these setters to
 * compile.
 */
public final class PersonalSetupViewModelMembersInjector implements MembersInjector<PersonalSetupViewModel2> {
  public static void injectRepository(PersonalSetupViewModel2 instance,
      ProfileViewModel repository) {
    instance.repository = repository;
  }

  public static void injectAnalytics(PersonalSetupViewModel2 instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
