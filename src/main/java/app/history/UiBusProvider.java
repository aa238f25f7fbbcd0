/*
 * Factory for the "UI" EventBus. get() forwards to FlowModule.provideUiBus(), hands the bus to
 * Preconditions.checkNotNull and returns it; getInstance() returns the single static instance.
 */
package app.history;

import app.util.crypto.StringDecryptor;

import app.lazy.Factory;
import app.lazy.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class UiBusProvider implements Factory<EventBus> {
  public static final UiBusProvider instance = new UiBusProvider();

  public static UiBusProvider getInstance() {
    return instance;
  }

  public static EventBus provideUiBus() {
    EventBus bus = FlowModule.provideUiBus();
    Preconditions.checkNotNull(bus, StringDecryptor.decode(13,91,""));
    return bus;
  }

  /** Proxies {@link FlowModule#provideUiBus()}. */
  @Override
  public EventBus get() {
    return provideUiBus();
  }
}
