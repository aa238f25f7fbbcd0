/*
 * Fills the seven @Inject fields of AccountSetupViewModel from Dagger Providers. injectMembers
 * calls get on each Provider at that moment and hands the value to a static helper that assigns
 * the public field, so each helper can also set one field on its own.
 */
package app.onboarding;

import app.date.DateHelper;
import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;
import app.places.viewmodel.AutocompleteViewModel;
import app.settings2.LocaleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSetupViewModelMembersInjector implements MembersInjector<AccountSetupViewModel> {
  /**
   * One Provider per field, held unchanged for the injector's life; no value is fetched until
   * injectMembers runs.
   */
  private final Provider<AutocompleteViewModel> navigatorProvider;
  private final Provider<AccountViewModel> sessionManagerProvider;
  private final Provider<ProfileViewModel> repositoryProvider;
  private final Provider<AppExecutors> appExecutorsProvider;
  private final Provider<AnalyticsTracker> errorMessagesProvider;
  private final Provider<DateHelper> analyticsProvider;
  private final Provider<LocaleProvider> deviceInfoProvider;

  /**
   * The Providers are only stored here, so building the injector triggers no lookups.
   */
  public AccountSetupViewModelMembersInjector(Provider<AutocompleteViewModel> navigatorProvider,
      Provider<AccountViewModel> sessionManagerProvider,
      Provider<ProfileViewModel> repositoryProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<AnalyticsTracker> errorMessagesProvider, Provider<DateHelper> analyticsProvider,
      Provider<LocaleProvider> deviceInfoProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.errorMessagesProvider = errorMessagesProvider;
    this.analyticsProvider = analyticsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public void injectMembers(AccountSetupViewModel instance) {
    // Fields are set in this order, navigator first and deviceInfo last; if a get throws, the
    // fields after it stay unset.
    injectNavigator(instance, navigatorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectErrorMessages(instance, errorMessagesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  /**
   * Each helper writes exactly one field of the given instance.
   */
  public static void injectNavigator(AccountSetupViewModel instance,
      AutocompleteViewModel navigator) {
    instance.navigator = navigator;
  }

  public static void injectSessionManager(AccountSetupViewModel instance,
      AccountViewModel sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectRepository(AccountSetupViewModel instance, ProfileViewModel repository) {
    instance.repository = repository;
  }

  public static void injectAppExecutors(AccountSetupViewModel instance,
      AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectErrorMessages(AccountSetupViewModel instance,
      AnalyticsTracker errorMessages) {
    instance.errorMessages = errorMessages;
  }

  /**
   * The DateHelper goes into the field named analytics, which saveProfile passes to
   * OnboardingMapper.
   */
  public static void injectAnalytics(AccountSetupViewModel instance, DateHelper analytics) {
    instance.analytics = analytics;
  }

  /**
   * deviceInfo supplies the language value used in saveProfile's request.
   */
  public static void injectDeviceInfo(AccountSetupViewModel instance, LocaleProvider deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
