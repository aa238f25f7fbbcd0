package app.history.model;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

/**
 * Event bus builder factory
 */
public final class EventBusFactory {

    /**
     * Creates a new event bus instance
     *
     * @return event bus instance
     */
    public static EventBus create() {
        return builder().build();
    }

    /**
     * Returns an event bus builder
     *
     * @return event bus builder
     */
    public static EventBusBuilder builder() {
        return EventBus.builder().throwSubscriberException(false);
    }
}
