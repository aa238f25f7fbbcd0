/*
 * Dagger members injector that fills RefundController's five @Inject fields. Each injectMembers
 * call asks each provider for one value, in the order store, state, executor, UI bus, task bus,
 * and writes it through a static setter.
 */
package app.history;

import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RefundControllerInjector implements MembersInjector<RefundController> {
  private final Provider<AnalyticsTracker> storeProvider;
  private final Provider<FlowState> stateProvider;
  private final Provider<ExecutorService> executorProvider;
  private final Provider<EventBus> uiBusProvider;
  /**
   * The two EventBus providers share one type, so only their constructor position keeps the buses
   * apart. The caller must pass the "UI"-qualified provider before the "Task" one.
   */
  private final Provider<EventBus> taskBusProvider;

  public RefundControllerInjector(Provider<AnalyticsTracker> storeProvider,
      Provider<FlowState> stateProvider, Provider<ExecutorService> executorProvider,
      Provider<EventBus> uiBusProvider, Provider<EventBus> taskBusProvider) {
    this.storeProvider = storeProvider;
    this.stateProvider = stateProvider;
    this.executorProvider = executorProvider;
    this.uiBusProvider = uiBusProvider;
    this.taskBusProvider = taskBusProvider;
  }

  @Override
  public void injectMembers(RefundController instance) {
    injectStore(instance, storeProvider.get());
    injectState(instance, stateProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectUiBus(instance, uiBusProvider.get());
    injectTaskBus(instance, taskBusProvider.get());
  }

  /**
   * The static setters take Object and cast it, so passing anything other than a RefundController
   * throws ClassCastException.
   */
  public static void injectStore(Object instance, AnalyticsTracker store) {
    ((RefundController) instance).store = store;
  }

  public static void injectState(Object instance, FlowState state) {
    ((RefundController) instance).state = state;
  }

  public static void injectExecutor(Object instance, ExecutorService executor) {
    ((RefundController) instance).executor = executor;
  }

  public static void injectUiBus(Object instance, EventBus uiBus) {
    ((RefundController) instance).uiBus = uiBus;
  }

  public static void injectTaskBus(Object instance, EventBus taskBus) {
    ((RefundController) instance).taskBus = taskBus;
  }
}
