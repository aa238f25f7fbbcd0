/*
 * Dagger members injector that sets a TerminalSettingsPresenter's UI bus, task bus and executor
 * from three providers.
 */
package app.settings3;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TerminalSettingsPresenterInjector implements MembersInjector<TerminalSettingsPresenter> {
  /**
   * The two bus providers have the same type; the constructor's first argument feeds uiBus and the
   * second feeds taskBus.
   */
  private final Provider<EventBus> uiBusProvider;
  private final Provider<EventBus> taskBusProvider;
  private final Provider<ExecutorService> executorProvider;

  public TerminalSettingsPresenterInjector(Provider<EventBus> uiBusProvider,
      Provider<EventBus> taskBusProvider, Provider<ExecutorService> executorProvider) {
    this.uiBusProvider = uiBusProvider;
    this.taskBusProvider = taskBusProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(TerminalSettingsPresenter instance) {
    // Each provider is queried once per injection, in the order UI bus, task bus, executor.
    injectUiBus(instance, uiBusProvider.get());
    injectTaskBus(instance, taskBusProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  /**
   * Static setters allow assigning a single field without the injector.
   */
  public static void injectUiBus(TerminalSettingsPresenter instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }

  public static void injectTaskBus(TerminalSettingsPresenter instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }

  public static void injectExecutor(TerminalSettingsPresenter instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
