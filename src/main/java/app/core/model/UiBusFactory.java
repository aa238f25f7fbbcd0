/*
 * Singleton factory for the UI-named EventBus. get forwards to provideUiBus, which takes the bus
 * from ProvisioningModule and passes it through Preconditions.checkNotNull, so a null bus fails
 * here rather than later.
 */
package app.core.model;

import butterknife.ViewCollections$1;

import app.lazy.Factory;
import app.lazy.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class UiBusFactory implements Factory<EventBus> {
  public static final UiBusFactory INSTANCE = new UiBusFactory();

  public static UiBusFactory getInstance() {
    return INSTANCE;
  }

  public static EventBus provideUiBus() {
    EventBus bus = ProvisioningModule.provideUiBus();
    Preconditions.checkNotNull(bus, ViewCollections$1.substring("", 150));
    return bus;
  }

  @Override
  public EventBus get() {
    return provideUiBus();
  }
}
