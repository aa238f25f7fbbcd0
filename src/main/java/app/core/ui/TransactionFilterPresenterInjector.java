/*
 * Dagger members injector for TransactionFilterPresenter's executor and its two event buses.
 * injectMembers pulls one value from each provider, and each static method sets one field. The two
 * EventBus providers have the same type, so only the constructor's argument order decides which
 * bus becomes taskBus and which becomes uiBus.
 */
package app.core.ui;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TransactionFilterPresenterInjector implements MembersInjector<TransactionFilterPresenter> {
  private final Provider<ExecutorService> executorProvider;

  private final Provider<EventBus> taskBusProvider;

  private final Provider<EventBus> uiBusProvider;

  public TransactionFilterPresenterInjector(Provider<ExecutorService> executorProvider,
      Provider<EventBus> taskBusProvider, Provider<EventBus> uiBusProvider) {
    this.executorProvider = executorProvider;
    this.taskBusProvider = taskBusProvider;
    this.uiBusProvider = uiBusProvider;
  }

  @Override
  public void injectMembers(TransactionFilterPresenter instance) {
    // These fields must be set before the presenter's onStart, which registers on taskBus and may
    // submit to executor.
    instance.executor = executorProvider.get();
    instance.taskBus = taskBusProvider.get();
    instance.uiBus = uiBusProvider.get();
  }

  public static void injectExecutor(TransactionFilterPresenter instance,
      ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectTaskBus(TransactionFilterPresenter instance,
      EventBus taskBus) {
    instance.taskBus = taskBus;
  }

  public static void injectUiBus(TransactionFilterPresenter instance,
      EventBus uiBus) {
    instance.uiBus = uiBus;
  }
}
