/*
 * Exposes the UI EventBus from AppModule.provideUiBus through one shared stateless INSTANCE; get()
 * and the static provideEventBus both go through the same null check before returning the module's
 * bus.
 */
package app.inject;

import butterknife.ViewCollections$1;

import app.lazy.Factory;
import app.lazy.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class EventBusFactory implements Factory<EventBus> {
  public static final EventBusFactory INSTANCE = new EventBusFactory();

  @Override
  public EventBus get() {
    return provideEventBus();
  }

  public static EventBusFactory getInstance() {
    return INSTANCE;
  }

  public static EventBus provideEventBus() {
    EventBus bus = AppModule.provideUiBus();
    Preconditions.checkNotNull(bus, ViewCollections$1.substring("", 100));
    return bus;
  }
}
