/*
 * Fills StoreSetupViewModel2's analytics field from a Dagger Provider, calling get each time
 * injectMembers runs; the static helper sets the field alone.
 */
package app.onboarding;

import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreSetupViewModelMembersInjector2 implements MembersInjector<StoreSetupViewModel2> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Only stores the Provider; nothing is fetched here.
   */
  public StoreSetupViewModelMembersInjector2(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(StoreSetupViewModel2 instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(StoreSetupViewModel2 instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
