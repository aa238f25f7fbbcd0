package app.history;

import app.util.crypto.StringDecryptor;

import app.lazy.b_2;
import app.lazy.d_2;

import org.greenrobot.eventbus.EventBus;

public final class UiBusProvider implements b_2<EventBus> {
  public static final UiBusProvider instance = new UiBusProvider();

  public static UiBusProvider getInstance() {
    return instance;
  }

  public static EventBus provideUiBus() {
    EventBus bus = FlowModule.provideUiBus();
    d_2.a(bus, StringDecryptor.decode(13,91,""));
    return bus;
  }

  /** Proxies {@link FlowModule#provideUiBus()}. */
  @Override
  public EventBus get() {
    return provideUiBus();
  }
}
