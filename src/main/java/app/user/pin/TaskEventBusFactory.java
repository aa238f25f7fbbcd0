package app.user.pin;

import butterknife.internal.DebouncingOnClickListener$1;

import app.lazy.b_2;
import app.lazy.d_2;

import org.greenrobot.eventbus.EventBus;

public final class TaskEventBusFactory implements b_2<EventBus> {
    public static final TaskEventBusFactory INSTANCE = new TaskEventBusFactory();

    public static TaskEventBusFactory getInstance() {
        return INSTANCE;
    }

    public static EventBus createTaskEventBus() {
        EventBus bus = PinModule.provideTaskBus();
        // Rejects a null value from the module
        d_2.a(bus, DebouncingOnClickListener$1.endsWith(4, 36, ""));
        return bus;
    }

    @Override
    public EventBus get() {
        return createTaskEventBus();
    }
}
