package app.onboarding;

import app.date.DateHelper;
import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.settings2.LocaleProvider;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;

import dagger.MembersInjector;

public final class PersonalInfoViewModelInjector implements MembersInjector<PersonalInfoViewModel> {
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

    public static void injectStringProvider(PersonalInfoViewModel personalInfoViewModel,
                                            DateHelper stringProvider) {
        personalInfoViewModel.stringProvider = stringProvider;
    }
}
