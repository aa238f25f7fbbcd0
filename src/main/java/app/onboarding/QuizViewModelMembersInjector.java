/*
 * Fills QuizViewModel's repository and analytics fields from Dagger Providers, repository first,
 * calling get on each Provider at injection time. QuizViewModel's constructor requests injection
 * before its route and tracking methods can be called.
 */
package app.onboarding;

import app.login.AnalyticsTracker;
import app.network.params.ProfileViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizViewModelMembersInjector implements MembersInjector<QuizViewModel> {
  private final Provider<ProfileViewModel> repositoryProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  public QuizViewModelMembersInjector(Provider<ProfileViewModel> repositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(QuizViewModel instance) {
    // Each get happens here, once per injected instance.
    injectRepository(instance, repositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectRepository(QuizViewModel instance, ProfileViewModel repository) {
    instance.repository = repository;
  }

  public static void injectAnalytics(QuizViewModel instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
