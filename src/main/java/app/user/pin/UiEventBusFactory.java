/*
 * Factory for the UI-named EventBus. Each get delegates to PinModule.provideUiBus and fails if the
 * module returns null.
 */
package app.user.pin;

import butterknife.ViewCollections$1;

import app.lazy.Factory;
import app.lazy.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class UiEventBusFactory implements Factory<EventBus> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final UiEventBusFactory INSTANCE = new UiEventBusFactory();

    public static UiEventBusFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Runs on every get, so nothing is cached here between calls.
     */
    public static EventBus createUiEventBus() {
        EventBus bus = PinModule.provideUiBus();
        // Rejects a null value from the module
        Preconditions.checkNotNull(bus, ViewCollections$1.substring("", 6));
        return bus;
    }

    @Override
    public EventBus get() {
        return createUiEventBus();
    }
}
