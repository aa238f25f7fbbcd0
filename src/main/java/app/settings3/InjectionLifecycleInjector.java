/*
 * Dagger members injector that fills an InjectionLifecycle's UI event bus and executor from two
 * providers.
 */
package app.settings3;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class InjectionLifecycleInjector implements MembersInjector<InjectionLifecycle> {
  private final Provider<EventBus> uiBusProvider;
  private final Provider<ExecutorService> executorProvider;

  public InjectionLifecycleInjector(Provider<EventBus> uiBusProvider,
      Provider<ExecutorService> executorProvider) {
    this.uiBusProvider = uiBusProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(InjectionLifecycle instance) {
    // Each provider is asked once per call, the UI bus first, then the executor.
    injectUiBus(instance, uiBusProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  /**
   * Static setters let a field be set directly without building providers.
   */
  public static void injectUiBus(InjectionLifecycle instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }

  public static void injectExecutor(InjectionLifecycle instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
