package app.onboarding;

import app.login.AnalyticsTracker;
import app.network.params.ProfileViewModel;

import dagger.MembersInjector;

/**
 * Direct field assignments, so repository and analytics must stay non-private and non-final.
 */
public final class QuizViewModelMembersInjector implements MembersInjector<QuizViewModel> {
  public static void injectRepository(QuizViewModel instance, ProfileViewModel repository) {
    instance.repository = repository;
  }

  public static void injectAnalytics(QuizViewModel instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
