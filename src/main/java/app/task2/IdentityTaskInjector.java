/*
 * Dagger members injector that sets an IdentityTask's event bus from a provider, with one provider
 * call per injection.
 */
package app.task2;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class IdentityTaskInjector implements MembersInjector<IdentityTask> {
  private final Provider<EventBus> eventBusProvider;

  public IdentityTaskInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(IdentityTask instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance.
   */
  public static void injectEventBus(IdentityTask instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
