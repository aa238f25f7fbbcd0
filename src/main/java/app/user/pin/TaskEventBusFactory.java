/*
 * Factory for the Task-named EventBus. Each get delegates to PinModule.provideTaskBus and fails if
 * the module returns null.
 */
package app.user.pin;

import butterknife.internal.DebouncingOnClickListener$1;

import app.lazy.Factory;
import app.lazy.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class TaskEventBusFactory implements Factory<EventBus> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final TaskEventBusFactory INSTANCE = new TaskEventBusFactory();

    public static TaskEventBusFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Called on every get, so the result is whatever provideTaskBus returns each time rather than
     * a cached bus.
     */
    public static EventBus createTaskEventBus() {
        EventBus bus = PinModule.provideTaskBus();
        // Rejects a null value from the module
        Preconditions.checkNotNull(bus, DebouncingOnClickListener$1.endsWith(4, 36, ""));
        return bus;
    }

    @Override
    public EventBus get() {
        return createTaskEventBus();
    }
}
