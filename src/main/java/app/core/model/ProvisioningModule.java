/*
 * Dagger module that binds the Task-named and UI-named EventBus instances and AppState. None of
 * the methods carries a scope annotation, so Dagger calls them for every request unless the
 * component scopes the bindings elsewhere.
 */
package app.core.model;

import app.history.model.EventBusFactory;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class ProvisioningModule {
    @Provides
    @Named("Task")
    public static EventBus provideTaskBus() {
        return EventBusFactory.create();
    }

    @Provides
    @Named("UI")
    public static EventBus provideUiBus() {
        return EventBusFactory.create();
    }

    @Provides
    public static AppState provideAppState() {
        // Returns a new, empty AppState on every call.
        return new AppState();
    }
}
