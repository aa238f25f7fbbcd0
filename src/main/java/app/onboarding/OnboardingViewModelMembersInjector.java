package app.onboarding;

import app.date.DateHelper;
import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;
import app.settings2.LocaleProvider;

import dagger.MembersInjector;

public final class OnboardingViewModelMembersInjector implements MembersInjector<OnboardingViewModel> {
  public static void injectPaymentProcessor(OnboardingViewModel instance,
      DateHelper paymentProcessor) {
    instance.paymentProcessor = paymentProcessor;
  }

  public static void injectAccountRepository(OnboardingViewModel instance,
      AnalyticsTracker accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectCreditRepository(OnboardingViewModel instance,
      LocaleProvider creditRepository) {
    instance.creditRepository = creditRepository;
  }

  public static void injectUserSession(OnboardingViewModel instance, AppExecutors userSession) {
    instance.userSession = userSession;
  }

  public static void injectBusinessRepository(OnboardingViewModel instance,
      AccountViewModel businessRepository) {
    instance.businessRepository = businessRepository;
  }

  public static void injectProfileRepository(OnboardingViewModel instance,
      ProfileViewModel profileRepository) {
    instance.profileRepository = profileRepository;
  }

}
