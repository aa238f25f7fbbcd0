package app.inject;

import butterknife.ViewCollections$1;

import app.lazy.b_2;
import app.lazy.d_2;

import org.greenrobot.eventbus.EventBus;

public final class EventBusFactory implements b_2<EventBus> {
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
    d_2.a(bus, ViewCollections$1.substring("", 100));
    return bus;
  }
}
