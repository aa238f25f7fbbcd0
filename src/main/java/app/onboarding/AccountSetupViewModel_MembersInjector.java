/*
 * Sets the injected fields of AccountSetupViewModel3 through one static method per field; the view
 * model asks the app component for injection in its own constructor. Each method just overwrites
 * the public field, so calling one after observeSources has run leaves the sources registered
 * against the earlier objects in place.
 */
package app.onboarding;

import app.settings2.SettingsStore;
import app.di.AppExecutors;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;

import dagger.MembersInjector;

public final class AccountSetupViewModel_MembersInjector
        implements MembersInjector<AccountSetupViewModel3> {

    @Override
    public void injectMembers(AccountSetupViewModel3 instance) {
        // Fields are set through the static inject methods below.
    }

    public static void injectPreferences(AccountSetupViewModel3 instance, SettingsStore prefs) {
        instance.preferences = prefs;
    }

    public static void injectExecutors(AccountSetupViewModel3 instance, AppExecutors executors) {
        instance.executors = executors;
    }

    public static void injectSetupService(AccountSetupViewModel3 instance, AccountViewModel setupService) {
        instance.setupService = setupService;
    }

    public static void injectNavigator(AccountSetupViewModel3 instance, ProfileViewModel navigator) {
        instance.navigator = navigator;
    }

}
