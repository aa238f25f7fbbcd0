package app.inject;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class ProcessingPresenterInjector implements MembersInjector<ReceiptService> {
  // members are injected through the static methods below
  @Override public void injectMembers(ReceiptService instance) {
    throw new UnsupportedOperationException();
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
