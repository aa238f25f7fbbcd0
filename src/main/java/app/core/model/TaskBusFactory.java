/*
 * Singleton factory for the Task-named EventBus. get delegates to provideTaskBus, which obtains
 * the bus from ProvisioningModule and fails through Preconditions.checkNotNull if the result is
 * null before returning it.
 */
package app.core.model;

import butterknife.internal.Constants$1;

import app.lazy.Factory;
import app.lazy.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class TaskBusFactory implements Factory<EventBus> {
  public static final TaskBusFactory INSTANCE = new TaskBusFactory();

  public static TaskBusFactory getInstance() {
    return INSTANCE;
  }

  public static EventBus provideTaskBus() {
    EventBus bus = ProvisioningModule.provideTaskBus();
    Preconditions.checkNotNull(bus, Constants$1.valueOf(3, ""));
    return bus;
  }

  @Override
  public EventBus get() {
    return provideTaskBus();
  }
}
