/*
 * Supplies the pin flow's bindings: two EventBus values told apart by the names UI and Task, both
 * from EventBusFactory.create, and a ManagementState.
 */
package app.user.pin;

import app.history.model.EventBusFactory;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class PinModule {

    @Provides
    @Named("UI") public static EventBus provideUiBus() {
        return EventBusFactory.create();
    }

    @Provides
    @Named("Task") public static EventBus provideTaskBus() {
        return EventBusFactory.create();
    }

    /**
     * This binding is unscoped, so every injection site gets its own new ManagementState.
     */
    @Provides
    public static ManagementState provideUserState() {
        return new ManagementState();
    }
}
