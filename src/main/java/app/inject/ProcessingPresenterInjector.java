/*
 * Sets the four dependencies of a ReceiptService from Dagger providers: the CatalogDao, the
 * ExecutorService and the two EventBus instances. On every call, injectMembers asks each provider
 * for a value and hands it to a static setter. The setters write the fields directly, so the same
 * assignment can be done without an injector instance.
 */
package app.inject;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProcessingPresenterInjector implements MembersInjector<ReceiptService> {
  private final Provider<CatalogDao> transactionManagerProvider;
  private final Provider<ExecutorService> executorProvider;
  /**
   * The UI bus and the task bus share the type EventBus, so they are told apart only by the
   * position in which each provider is passed to the constructor.
   */
  private final Provider<EventBus> uiBusProvider;
  private final Provider<EventBus> taskBusProvider;

  public ProcessingPresenterInjector(Provider<CatalogDao> transactionManagerProvider,
      Provider<ExecutorService> executorProvider, Provider<EventBus> uiBusProvider,
      Provider<EventBus> taskBusProvider) {
    this.transactionManagerProvider = transactionManagerProvider;
    this.executorProvider = executorProvider;
    this.uiBusProvider = uiBusProvider;
    this.taskBusProvider = taskBusProvider;
  }

  // members are injected through the static methods below
  @Override public void injectMembers(ReceiptService instance) {
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectUiBus(instance, uiBusProvider.get());
    injectTaskBus(instance, taskBusProvider.get());
  }

  public static void injectTransactionManager(ReceiptService instance,
      CatalogDao transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectExecutor(ReceiptService instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectUiBus(ReceiptService instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }

  public static void injectTaskBus(ReceiptService instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }
}
