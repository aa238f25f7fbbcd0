/*
 * Copies seven dependencies into BankSetupViewModel's public @Inject fields. injectMembers pulls
 * one value from each provider in a fixed order and hands it to a static setter for that field.
 * The static setters can also be called directly to set a single field.
 */
package app.onboarding;

import app.date.DateHelper;
import app.settings2.LocaleProvider;
import app.di.AppExecutors;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;
import app.places.viewmodel.AutocompleteViewModel;
import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankSetupViewModelMembersInjector implements MembersInjector<BankSetupViewModel> {
    private final Provider<DateHelper> configProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<AccountViewModel> setupStatusProvider;
    private final Provider<AutocompleteViewModel> navigatorProvider;
    private final Provider<LocaleProvider> taskProviderProvider;
    private final Provider<ProfileViewModel> setupManagerProvider;
    private final Provider<AppExecutors> appExecutorsProvider;

    /**
     * Providers are stored unresolved, so no dependency is obtained until injectMembers runs;
     * callers must pass them in this parameter order.
     */
    public BankSetupViewModelMembersInjector(Provider<DateHelper> configProvider,
        Provider<AnalyticsTracker> analyticsProvider,
        Provider<AccountViewModel> setupStatusProvider,
        Provider<AutocompleteViewModel> navigatorProvider,
        Provider<LocaleProvider> taskProviderProvider,
        Provider<ProfileViewModel> setupManagerProvider,
        Provider<AppExecutors> appExecutorsProvider) {
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.setupStatusProvider = setupStatusProvider;
        this.navigatorProvider = navigatorProvider;
        this.taskProviderProvider = taskProviderProvider;
        this.setupManagerProvider = setupManagerProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    /**
     * get() is called on every injection, so whether instances are shared between view models
     * depends on each provider's scope.
     */
    @Override
    public void injectMembers(BankSetupViewModel instance) {
        injectConfig(instance, configProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectSetupStatus(instance, setupStatusProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectTaskProvider(instance, taskProviderProvider.get());
        injectSetupManager(instance, setupManagerProvider.get());
        injectAppExecutors(instance, appExecutorsProvider.get());
    }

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
