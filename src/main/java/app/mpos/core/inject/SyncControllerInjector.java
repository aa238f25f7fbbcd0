/*
 * Fills the four @Inject fields of a SyncController: the two buses, the executor and catalogDao.
 * It reads each stored provider once and hands the value to a static setter that writes the public
 * field.
 */
package app.mpos.core.inject;

import app.inject.CatalogDao;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SyncControllerInjector implements MembersInjector<SyncController> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EventBus> asyncEventBusProvider;
  private final Provider<ExecutorService> executorProvider;
  private final Provider<CatalogDao> catalogDaoProvider;

  /**
   * The two EventBus providers have the same type, so argument order alone decides that the first
   * becomes the "UI" eventBus and the second the "Task" asyncEventBus.
   */
  public SyncControllerInjector(Provider<EventBus> eventBusProvider,
      Provider<EventBus> asyncEventBusProvider, Provider<ExecutorService> executorProvider,
      Provider<CatalogDao> catalogDaoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.asyncEventBusProvider = asyncEventBusProvider;
    this.executorProvider = executorProvider;
    this.catalogDaoProvider = catalogDaoProvider;
  }

  /**
   * Each get runs on every call, so injecting the same instance again replaces its values.
   */
  @Override
  public void injectMembers(SyncController instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectAsyncEventBus(instance, asyncEventBusProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectCatalogDao(instance, catalogDaoProvider.get());
  }

  public static void injectEventBus(SyncController instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAsyncEventBus(SyncController instance, EventBus asyncEventBus) {
    instance.asyncEventBus = asyncEventBus;
  }

  public static void injectExecutor(SyncController instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectCatalogDao(SyncController instance, CatalogDao catalogDao) {
    instance.catalogDao = catalogDao;
  }
}
