/*
 * Dagger members injector that sets the event bus field of a ReportsInjectable from its provider.
 */
package app.reports.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ReportsInjectable_MembersInjector implements MembersInjector<ReportsInjectable> {
  private final Provider<EventBus> eventBusProvider;

  public ReportsInjectable_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(ReportsInjectable instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static, so the bus can be set without an injector instance; injectMembers calls it with one
   * provider value per injection.
   */
  public static void injectEventBus(ReportsInjectable instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
