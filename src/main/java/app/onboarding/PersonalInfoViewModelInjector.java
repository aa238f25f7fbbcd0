/*
 * Dagger members injector that fills the six @Inject fields of PersonalInfoViewModel.
 * injectMembers calls get() on each provider once per call and passes each result to a static
 * setter. Each setter assigns the matching public field. Fields whose setter is never called stay
 * null, and the view model reads executors, profileRepository and setupStore in most of its
 * methods.
 */
package app.onboarding;

import app.date.DateHelper;
import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.settings2.LocaleProvider;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoViewModelInjector implements MembersInjector<PersonalInfoViewModel> {
    /**
     * Only providers are held, so the values are resolved when injectMembers runs rather than when
     * this injector is built.
     */
    private final Provider<AccountViewModel> setupStoreProvider;
    private final Provider<AnalyticsTracker> navigatorProvider;
    private final Provider<LocaleProvider> deviceInfoProvider;
    private final Provider<ProfileViewModel> profileRepositoryProvider;
    private final Provider<AppExecutors> executorsProvider;
    private final Provider<DateHelper> stringProviderProvider;

    public PersonalInfoViewModelInjector(Provider<AccountViewModel> setupStoreProvider,
        Provider<AnalyticsTracker> navigatorProvider, Provider<LocaleProvider> deviceInfoProvider,
        Provider<ProfileViewModel> profileRepositoryProvider,
        Provider<AppExecutors> executorsProvider, Provider<DateHelper> stringProviderProvider) {
        this.setupStoreProvider = setupStoreProvider;
        this.navigatorProvider = navigatorProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.executorsProvider = executorsProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public void injectMembers(PersonalInfoViewModel instance) {
        injectSetupStore(instance, setupStoreProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectDeviceInfo(instance, deviceInfoProvider.get());
        injectProfileRepository(instance, profileRepositoryProvider.get());
        injectExecutors(instance, executorsProvider.get());
        injectStringProvider(instance, stringProviderProvider.get());
    }

    /**
     * The AccountViewModel becomes setupStore, which owns the save, delete and fetch results the
     * view model observes.
     */
    public static void injectSetupStore(PersonalInfoViewModel personalInfoViewModel,
                                        AccountViewModel setupStore) {
        personalInfoViewModel.setupStore = setupStore;
    }

    public static void injectNavigator(PersonalInfoViewModel personalInfoViewModel,
                                       AnalyticsTracker navigator) {
        personalInfoViewModel.navigator = navigator;
    }

    public static void injectDeviceInfo(PersonalInfoViewModel personalInfoViewModel,
                                        LocaleProvider deviceInfo) {
        personalInfoViewModel.deviceInfo = deviceInfo;
    }

    public static void injectProfileRepository(PersonalInfoViewModel personalInfoViewModel,
                                               ProfileViewModel profileRepository) {
        personalInfoViewModel.profileRepository = profileRepository;
    }

    public static void injectExecutors(PersonalInfoViewModel personalInfoViewModel,
                                       AppExecutors executors) {
        personalInfoViewModel.executors = executors;
    }

    /**
     * The DateHelper goes into the field named stringProvider, which submitBankRequest passes to
     * OnboardingMapper.toSubmitRequest.
     */
    public static void injectStringProvider(PersonalInfoViewModel personalInfoViewModel,
                                            DateHelper stringProvider) {
        personalInfoViewModel.stringProvider = stringProvider;
    }
}
