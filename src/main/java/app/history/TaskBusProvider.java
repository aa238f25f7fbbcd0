package app.history;

import butterknife.internal.DebouncingOnClickListener$1;

import app.lazy.b_2;
import app.lazy.d_2;

import org.greenrobot.eventbus.EventBus;

public final class TaskBusProvider implements b_2<EventBus> {
  public static final TaskBusProvider instance = new TaskBusProvider();

  public static TaskBusProvider getInstance() {
    return instance;
  }

  public static EventBus provideTaskBus() {
    EventBus bus = FlowModule.provideTaskBus();
    d_2.a(bus, DebouncingOnClickListener$1.endsWith(4,50,""));
    return bus;
  }

  /** Proxies {@link FlowModule#provideTaskBus()}. */
  @Override
  public EventBus get() {
    return provideTaskBus();
  }
}
