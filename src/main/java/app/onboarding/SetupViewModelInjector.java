/*
 * Dagger members injector that fills the four @Inject fields of SetupViewModel. injectMembers
 * calls get() on each provider once per call and passes each result to a static setter that
 * assigns the public field directly. The view model's disk-executor work needs executors and
 * profileRepository set before it runs.
 */
package app.onboarding;

import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupViewModelInjector implements MembersInjector<SetupViewModel> {
    private final Provider<AnalyticsTracker> navigatorProvider;
    private final Provider<AppExecutors> executorsProvider;
    /**
     * The AccountViewModel provided here becomes setupStore, which supplies the remove result and
     * performs answerQuiz.
     */
    private final Provider<AccountViewModel> setupStoreProvider;
    private final Provider<ProfileViewModel> profileRepositoryProvider;

    public SetupViewModelInjector(Provider<AnalyticsTracker> navigatorProvider,
        Provider<AppExecutors> executorsProvider, Provider<AccountViewModel> setupStoreProvider,
        Provider<ProfileViewModel> profileRepositoryProvider) {
        this.navigatorProvider = navigatorProvider;
        this.executorsProvider = executorsProvider;
        this.setupStoreProvider = setupStoreProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    @Override
    public void injectMembers(SetupViewModel instance) {
        injectNavigator(instance, navigatorProvider.get());
        injectExecutors(instance, executorsProvider.get());
        injectSetupStore(instance, setupStoreProvider.get());
        injectProfileRepository(instance, profileRepositoryProvider.get());
    }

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
