/*
 * Fills the four fields of a VoidPresenter from stored providers. injectMembers reads each
 * provider once and passes the value to a static setter that assigns the field.
 */
package app.mpos.core.inject;

import app.inject.CatalogDao;
import app.inject.VoidPresenter;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VoidPresenterInjector implements MembersInjector<VoidPresenter> {
  private final Provider<EventBus> uiBusProvider;
  private final Provider<CatalogDao> transactionManagerProvider;
  private final Provider<EventBus> taskBusProvider;
  private final Provider<ExecutorService> executorProvider;

  /**
   * The argument order is UI bus, CatalogDao, task bus, executor, so the second EventBus argument
   * is the task bus.
   */
  public VoidPresenterInjector(Provider<EventBus> uiBusProvider,
      Provider<CatalogDao> transactionManagerProvider, Provider<EventBus> taskBusProvider,
      Provider<ExecutorService> executorProvider) {
    this.uiBusProvider = uiBusProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.taskBusProvider = taskBusProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(VoidPresenter instance) {
    injectEventBus(instance, uiBusProvider.get());
    injectCatalogDao(instance, transactionManagerProvider.get());
    injectAsyncEventBus(instance, taskBusProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  /**
   * The setter names differ from the fields they write: injectEventBus sets uiBus,
   * injectCatalogDao sets transactionManager and injectAsyncEventBus sets taskBus.
   */
  public static void injectEventBus(VoidPresenter instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }

  public static void injectCatalogDao(VoidPresenter instance, CatalogDao transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectAsyncEventBus(VoidPresenter instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }

  public static void injectExecutor(VoidPresenter instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
