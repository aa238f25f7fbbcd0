package app.onboarding;

import app.date.DateHelper;
import app.settings2.LocaleProvider;
import app.di.AppExecutors;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;
import app.places.viewmodel.AutocompleteViewModel;
import app.login.AnalyticsTracker;

import dagger.MembersInjector;

public final class BankSetupViewModelMembersInjector implements MembersInjector<BankSetupViewModel> {
    public static void injectConfig(BankSetupViewModel instance, DateHelper config) {
        instance.config = config;
    }

    public static void injectAnalytics(BankSetupViewModel instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectSetupStatus(BankSetupViewModel instance, AccountViewModel setupStatus) {
        instance.setupStatus = setupStatus;
    }

    public static void injectNavigator(BankSetupViewModel instance, AutocompleteViewModel navigator) {
        instance.navigator = navigator;
    }

    public static void injectTaskProvider(BankSetupViewModel instance, LocaleProvider taskProvider) {
        instance.taskProvider = taskProvider;
    }

    public static void injectSetupManager(BankSetupViewModel instance, ProfileViewModel setupManager) {
        instance.setupManager = setupManager;
    }

    public static void injectAppExecutors(BankSetupViewModel instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }
}
