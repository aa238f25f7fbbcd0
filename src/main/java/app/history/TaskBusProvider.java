/*
 * Factory for the "Task" EventBus. get() forwards to FlowModule.provideTaskBus(), hands the bus to
 * Preconditions.checkNotNull and returns it; getInstance() returns the single static instance.
 */
package app.history;

import butterknife.internal.DebouncingOnClickListener$1;

import app.lazy.Factory;
import app.lazy.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class TaskBusProvider implements Factory<EventBus> {
  public static final TaskBusProvider instance = new TaskBusProvider();

  public static TaskBusProvider getInstance() {
    return instance;
  }

  public static EventBus provideTaskBus() {
    EventBus bus = FlowModule.provideTaskBus();
    Preconditions.checkNotNull(bus, DebouncingOnClickListener$1.endsWith(4,50,""));
    return bus;
  }

  /** Proxies {@link FlowModule#provideTaskBus()}. */
  @Override
  public EventBus get() {
    return provideTaskBus();
  }
}
