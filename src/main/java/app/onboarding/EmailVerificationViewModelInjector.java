/*
 * Dagger members injector that fills the five @Inject fields of EmailVerificationViewModel from
 * providers. injectMembers calls get() on each provider once per call and passes each result to a
 * static setter. Each setter assigns the public field directly. The static setters can also be
 * called on their own to set a single field.
 */
package app.onboarding;

import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.settings2.LocaleProvider;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailVerificationViewModelInjector implements MembersInjector<EmailVerificationViewModel> {
    /**
     * Providers are stored rather than instances, so values are obtained when injectMembers runs;
     * whether repeated get() calls return one shared instance depends on how each binding is
     * scoped.
     */
    private final Provider<AnalyticsTracker> navigatorProvider;
    private final Provider<LocaleProvider> deviceInfoProvider;
    private final Provider<AppExecutors> executorsProvider;
    private final Provider<AccountViewModel> setupStoreProvider;
    private final Provider<ProfileViewModel> profileRepositoryProvider;

    public EmailVerificationViewModelInjector(Provider<AnalyticsTracker> navigatorProvider,
        Provider<LocaleProvider> deviceInfoProvider, Provider<AppExecutors> executorsProvider,
        Provider<AccountViewModel> setupStoreProvider,
        Provider<ProfileViewModel> profileRepositoryProvider) {
        this.navigatorProvider = navigatorProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.executorsProvider = executorsProvider;
        this.setupStoreProvider = setupStoreProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    @Override
    public void injectMembers(EmailVerificationViewModel instance) {
        injectNavigator(instance, navigatorProvider.get());
        injectDeviceInfo(instance, deviceInfoProvider.get());
        injectExecutors(instance, executorsProvider.get());
        injectSetupStore(instance, setupStoreProvider.get());
        injectProfileRepository(instance, profileRepositoryProvider.get());
    }

    public static void injectNavigator(EmailVerificationViewModel emailVerificationViewModel,
                                       AnalyticsTracker navigator) {
        emailVerificationViewModel.navigator = navigator;
    }

    public static void injectDeviceInfo(EmailVerificationViewModel emailVerificationViewModel,
                                        LocaleProvider deviceInfo) {
        emailVerificationViewModel.deviceInfo = deviceInfo;
    }

    public static void injectExecutors(EmailVerificationViewModel emailVerificationViewModel,
                                       AppExecutors executors) {
        emailVerificationViewModel.executors = executors;
    }

    /**
     * The AccountViewModel becomes setupStore, which supplies the verify result and performs
     * signUp.
     */
    public static void injectSetupStore(EmailVerificationViewModel emailVerificationViewModel,
                                        AccountViewModel setupStore) {
        emailVerificationViewModel.setupStore = setupStore;
    }

    /**
     * The ProfileViewModel becomes profileRepository, which supplies the profile LiveData and
     * stores the email.
     */
    public static void injectProfileRepository(EmailVerificationViewModel emailVerificationViewModel,
                                               ProfileViewModel profileRepository) {
        emailVerificationViewModel.profileRepository = profileRepository;
    }
}
