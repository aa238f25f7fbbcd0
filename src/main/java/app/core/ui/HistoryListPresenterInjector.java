/*
 * A Dagger members injector for HistoryListPresenter holds one provider per injected field. Each
 * injectMembers call takes a value from every provider and writes it into the matching public
 * field. The static inject methods each set a single field, so they can also be called on their
 * own.
 */
package app.core.ui;

import app.history.HistoryRepository;
import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HistoryListPresenterInjector implements MembersInjector<HistoryListPresenter> {
  private Provider<HistoryRepository> repositoryProvider;

  private Provider<ExecutorService> executorProvider2;

  private Provider<EventBus> uiBusProvider2;

  private Provider<EventBus> taskBusProvider2;

  private Provider<AnalyticsTracker> dataCacheProvider;

  /**
   * The uiBus and taskBus providers share the type Provider<EventBus>, so only argument order
   * tells them apart. Swapping the first two arguments would still compile but would give the
   * presenter the wrong bus for each role.
   */
  public HistoryListPresenterInjector(Provider<EventBus> uiBusProvider2,
                                      Provider<EventBus> taskBusProvider2, Provider<ExecutorService> executorProvider2,
                                      Provider<HistoryRepository> repositoryProvider2, Provider<AnalyticsTracker> dataCacheProvider) {
    this.uiBusProvider2 = uiBusProvider2;
    this.taskBusProvider2 = taskBusProvider2;
    this.executorProvider2 = executorProvider2;
    this.repositoryProvider = repositoryProvider2;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public void injectMembers(HistoryListPresenter instance) {
    // Each provider's get() runs once per injectMembers call, in this order: UI bus, task bus,
    // executor, repository, analytics tracker.
    injectUiBus(instance, uiBusProvider2.get());
    injectTaskBus(instance, taskBusProvider2.get());
    injectExecutor(instance, executorProvider2.get());
    injectRepository(instance, repositoryProvider.get());
    injectDataCache(instance, dataCacheProvider.get());
  }
  public static void injectUiBus(HistoryListPresenter instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }

  public static void injectTaskBus(HistoryListPresenter instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }
  public static void injectExecutor(HistoryListPresenter instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectRepository(HistoryListPresenter instance, HistoryRepository repository) {
    instance.repository = repository;
  }

  public static void injectDataCache(HistoryListPresenter instance, AnalyticsTracker dataCache) {
    instance.dataCache = dataCache;
  }
}
