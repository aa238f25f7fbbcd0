/*
 * Factory for the EventBus that AppModule.provideTaskBus returns. It exposes a shared INSTANCE,
 * and get() goes through provideBus, which null-checks the module's result with
 * Preconditions.checkNotNull.
 */
package app.inject;

import butterknife.internal.Utils$1;

import app.lazy.Factory;
import app.lazy.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class BusFactory implements Factory<EventBus> {
  public static final BusFactory INSTANCE = new BusFactory();

  public BusFactory() {
  }

  public static BusFactory getInstance() {
    return INSTANCE;
  }

  public static EventBus provideBus() {
    EventBus result = AppModule.provideTaskBus();
    Preconditions.checkNotNull(result, Utils$1.indexOf(193, ""));
    return result;
  }

  @Override
  public EventBus get() {
      return provideBus();
  }
}
