/*
 * Copies one dependency from each of six Providers into the matching public field of an
 * OnboardingViewModel. injectMembers calls get on every provider at injection time and passes each
 * value to a static setter, and each setter can also be called alone to set one field. The
 * providers are fixed at construction and reused for every later injection.
 */
package app.onboarding;

import app.date.DateHelper;
import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;
import app.settings2.LocaleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingViewModelMembersInjector implements MembersInjector<OnboardingViewModel> {
  private final Provider<DateHelper> paymentProcessorProvider;
  private final Provider<AnalyticsTracker> accountRepositoryProvider;
  private final Provider<LocaleProvider> creditRepositoryProvider;
  private final Provider<AppExecutors> userSessionProvider;
  private final Provider<AccountViewModel> businessRepositoryProvider;
  private final Provider<ProfileViewModel> profileRepositoryProvider;

  /**
   * All six providers must be non-null, since injectMembers calls get on each without a check.
   */
  public OnboardingViewModelMembersInjector(Provider<DateHelper> paymentProcessorProvider,
      Provider<AnalyticsTracker> accountRepositoryProvider,
      Provider<LocaleProvider> creditRepositoryProvider, Provider<AppExecutors> userSessionProvider,
      Provider<AccountViewModel> businessRepositoryProvider,
      Provider<ProfileViewModel> profileRepositoryProvider) {
    this.paymentProcessorProvider = paymentProcessorProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.creditRepositoryProvider = creditRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.businessRepositoryProvider = businessRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public void injectMembers(OnboardingViewModel instance) {
    // Fields are set in this fixed order, and each get may return a new or a shared instance
    // depending on the provider's scope.
    injectPaymentProcessor(instance, paymentProcessorProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectCreditRepository(instance, creditRepositoryProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectBusinessRepository(instance, businessRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  /**
   * Static, so one field can be set without building the injector; it writes the value directly
   * without checking it.
   */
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
