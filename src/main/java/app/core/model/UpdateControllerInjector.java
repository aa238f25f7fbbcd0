/*
 * Dagger members injector for UpdateController. Its constructor keeps providers for the navigation
 * state, executor and both event buses, and injectMembers takes one value from each provider and
 * writes it through the matching static setter. The UI and task buses share the EventBus type, so
 * only the argument order keeps them apart.
 */
package app.core.model;

import app.di.NavigationState;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UpdateControllerInjector implements MembersInjector<UpdateController> {
  private final Provider<NavigationState> navigationStateProvider;
  private final Provider<ExecutorService> executorProvider;
  private final Provider<EventBus> uiBusProvider;
  /**
   * Carries the bus that requestUpdate hands to the task and on which register subscribes the
   * controller.
   */
  private final Provider<EventBus> taskBusProvider;

  /**
   * Exchanging the two EventBus arguments would compile, but results would then be looked for on
   * the wrong bus.
   */
  public UpdateControllerInjector(Provider<NavigationState> navigationStateProvider,
      Provider<ExecutorService> executorProvider, Provider<EventBus> uiBusProvider,
      Provider<EventBus> taskBusProvider) {
    this.navigationStateProvider = navigationStateProvider;
    this.executorProvider = executorProvider;
    this.uiBusProvider = uiBusProvider;
    this.taskBusProvider = taskBusProvider;
  }

  /**
   * One get per provider per call; the navigation state is injected before the buses.
   */
  @Override
  public void injectMembers(UpdateController instance) {
    setNavigationState(instance, navigationStateProvider.get());
    setExecutor(instance, executorProvider.get());
    setUiBus(instance, uiBusProvider.get());
    setTaskBus(instance, taskBusProvider.get());
  }

  public static void setNavigationState(UpdateController instance, NavigationState navigationState) {
    instance.navigationState = navigationState;
  }

  public static void setExecutor(UpdateController instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void setUiBus(UpdateController instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }

  public static void setTaskBus(UpdateController instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }
}
