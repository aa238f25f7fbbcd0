/*
 * Dagger members injector for CartLoadTask. injectMembers takes an AppState from the provider and
 * assigns it to the task's public settings field, which the task later uses to store the fetched
 * users.
 */
package app.tasks;

import app.core.model.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartTaskMembersInjector implements MembersInjector<ParallelTaskRunner.CartLoadTask> {
    private final Provider<AppState> settingsProvider;

    public CartTaskMembersInjector(Provider<AppState> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(ParallelTaskRunner.CartLoadTask instance) {
        injectSettings(instance, settingsProvider.get());
    }

    public static void injectSettings(ParallelTaskRunner.CartLoadTask instance, AppState settings) {
        instance.settings = settings;
    }
}
