/*
 * Fills the repository and analytics fields of PersonalSetupViewModel2 from Dagger Providers,
 * calling get on each at injection time; the static helpers each set one field and can be used
 * alone.
 */
package app.onboarding;

import app.login.AnalyticsTracker;
import app.network.params.ProfileViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalSetupViewModelMembersInjector implements MembersInjector<PersonalSetupViewModel2> {
  private final Provider<ProfileViewModel> repositoryProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Only stores the Providers; no lookup happens until injectMembers runs.
   */
  public PersonalSetupViewModelMembersInjector(Provider<ProfileViewModel> repositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(PersonalSetupViewModel2 instance) {
    // Repository is set before analytics; the two assignments are independent.
    injectRepository(instance, repositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectRepository(PersonalSetupViewModel2 instance,
      ProfileViewModel repository) {
    instance.repository = repository;
  }

  public static void injectAnalytics(PersonalSetupViewModel2 instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
