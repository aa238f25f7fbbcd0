package app.onboarding;

import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;

import dagger.MembersInjector;

public final class SetupViewModelInjector implements MembersInjector<SetupViewModel> {
    public static void injectNavigator(SetupViewModel setupViewModel,
                                       AnalyticsTracker navigator) {
        setupViewModel.navigator = navigator;
    }

    public static void injectExecutors(SetupViewModel setupViewModel,
                                       AppExecutors executors) {
        setupViewModel.executors = executors;
    }

    public static void injectSetupStore(SetupViewModel setupViewModel,
                                        AccountViewModel setupStore) {
        setupViewModel.setupStore = setupStore;
    }

    public static void injectProfileRepository(SetupViewModel setupViewModel,
                                               ProfileViewModel profileRepository) {
        setupViewModel.profileRepository = profileRepository;
    }
}
