/*
 * Dagger members injector for SettlementTask. Each injectMembers call takes an EventBus from the
 * provider and stores it in the task's taskBus field.
 */
package app.task2;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SettlementTaskInjector implements MembersInjector<SettlementTask> {
  private final Provider<EventBus> taskBusProvider;

  public SettlementTaskInjector(Provider<EventBus> taskBusProvider) {
    this.taskBusProvider = taskBusProvider;
  }

  @Override
  public void injectMembers(SettlementTask instance) {
    // A new get() is made per injection, so whether tasks share one bus depends on how the
    // provider is scoped.
    injectTaskBus(instance, taskBusProvider.get());
  }

  public static void injectTaskBus(SettlementTask instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }
}
