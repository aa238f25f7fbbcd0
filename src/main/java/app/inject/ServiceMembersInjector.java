/*
 * Injects four fields of a PaymentService: store (a CatalogDao), executor, eventBus and uiBus.
 * injectMembers reads each provider once per call, in that order, and assigns the values through
 * static setters that component code can also call one at a time.
 */
package app.inject;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ServiceMembersInjector implements MembersInjector<PaymentService> {
  private final Provider<CatalogDao> storeProvider;
  private final Provider<ExecutorService> executorProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EventBus> uiBusProvider;

  /**
   * eventBusProvider and uiBusProvider share the type Provider<EventBus>, so argument order alone
   * decides which bus fills which field. Swapping them still compiles and puts each bus in the
   * other's field.
   */
  public ServiceMembersInjector(Provider<CatalogDao> storeProvider,
      Provider<ExecutorService> executorProvider, Provider<EventBus> eventBusProvider,
      Provider<EventBus> uiBusProvider) {
    this.storeProvider = storeProvider;
    this.executorProvider = executorProvider;
    this.eventBusProvider = eventBusProvider;
    this.uiBusProvider = uiBusProvider;
  }

  @Override
  public void injectMembers(PaymentService instance) {
    injectStore(instance, storeProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectUiBus(instance, uiBusProvider.get());
  }

  public static void injectStore(PaymentService instance, CatalogDao store) {
    instance.store = store;
  }

  public static void injectExecutor(PaymentService instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectEventBus(PaymentService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectUiBus(PaymentService instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }
}
