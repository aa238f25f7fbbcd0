package app.onboarding;

import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.settings2.LocaleProvider;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;

import dagger.MembersInjector;

public final class EmailVerificationViewModelInjector implements MembersInjector<EmailVerificationViewModel> {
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

    public static void injectSetupStore(EmailVerificationViewModel emailVerificationViewModel,
                                        AccountViewModel setupStore) {
        emailVerificationViewModel.setupStore = setupStore;
    }

    public static void injectProfileRepository(EmailVerificationViewModel emailVerificationViewModel,
                                               ProfileViewModel profileRepository) {
        emailVerificationViewModel.profileRepository = profileRepository;
    }
}
