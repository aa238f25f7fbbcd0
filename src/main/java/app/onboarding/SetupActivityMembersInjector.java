package app.onboarding;

import app.login.AnalyticsTracker;

import dagger.MembersInjector;

public final class SetupActivityMembersInjector implements MembersInjector<WelcomeViewModel> {
    /**
     * Sets the tracker into the view model's preferenceStore field, the only member injected here.
     */
    public static void injectAnalytics(WelcomeViewModel instance, AnalyticsTracker preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }
}
