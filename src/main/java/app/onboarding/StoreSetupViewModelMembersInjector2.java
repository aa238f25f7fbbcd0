package app.onboarding;

import app.login.AnalyticsTracker;

import dagger.MembersInjector;

/**
 * Plain field assignment; analytics must stay non-private and non-final.
 */
public final class StoreSetupViewModelMembersInjector2 implements MembersInjector<StoreSetupViewModel2> {
  public static void injectAnalytics(StoreSetupViewModel2 instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
