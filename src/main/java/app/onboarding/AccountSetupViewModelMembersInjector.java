package app.onboarding;

import app.date.DateHelper;
import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;
import app.places.viewmodel.AutocompleteViewModel;
import app.settings2.LocaleProvider;

import dagger.MembersInjector;

public final class AccountSetupViewModelMembersInjector implements MembersInjector<AccountSetupViewModel> {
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

  public static void injectAnalytics(AccountSetupViewModel instance, DateHelper analytics) {
    instance.analytics = analytics;
  }

  public static void injectDeviceInfo(AccountSetupViewModel instance, LocaleProvider deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
