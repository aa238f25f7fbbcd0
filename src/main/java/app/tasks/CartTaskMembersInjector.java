package app.tasks;

import app.core.model.AppState;

import dagger.MembersInjector;

/**
 * Sets CartLoadTask's injected settings field.
 */
public final class CartTaskMembersInjector implements MembersInjector<ParallelTaskRunner.CartLoadTask> {

    public static void injectSettings(ParallelTaskRunner.CartLoadTask instance, AppState settings) {
        instance.settings = settings;
    }
}
