/*
 * Sets the analytics tracker on a WelcomeViewModel: injectMembers takes one instance from the
 * provider on each call and writes it into the preferenceStore field through the static
 * injectAnalytics.
 */
package app.onboarding;

import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupActivityMembersInjector implements MembersInjector<WelcomeViewModel> {
    private final Provider<AnalyticsTracker> preferenceStoreProvider;

    public SetupActivityMembersInjector(Provider<AnalyticsTracker> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public void injectMembers(WelcomeViewModel instance) {
        injectAnalytics(instance, preferenceStoreProvider.get());
    }

    public static void injectAnalytics(WelcomeViewModel instance, AnalyticsTracker preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }
}
