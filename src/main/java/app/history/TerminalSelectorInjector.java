/*
 * Dagger members injector for TerminalSelector. Each injectMembers call pulls one value from each
 * of the four providers and writes it into the matching public field, state first and the task bus
 * last.
 */
package app.history;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TerminalSelectorInjector implements MembersInjector<TerminalSelector> {
  private final Provider<FlowState> stateProvider;
  private final Provider<ExecutorService> executorProvider;
  private final Provider<EventBus> uiBusProvider;
  /**
   * uiBusProvider and taskBusProvider have the same type, so only the constructor's parameter
   * order decides which bus lands in which field.
   */
  private final Provider<EventBus> taskBusProvider;

  public TerminalSelectorInjector(Provider<FlowState> stateProvider,
      Provider<ExecutorService> executorProvider, Provider<EventBus> uiBusProvider,
      Provider<EventBus> taskBusProvider) {
    this.stateProvider = stateProvider;
    this.executorProvider = executorProvider;
    this.uiBusProvider = uiBusProvider;
    this.taskBusProvider = taskBusProvider;
  }

  @Override
  public void injectMembers(TerminalSelector instance) {
    injectState(instance, stateProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectUiBus(instance, uiBusProvider.get());
    injectTaskBus(instance, taskBusProvider.get());
  }

  /**
   * The static setters are typed to TerminalSelector and write one field each, so they can be
   * called without building the injector.
   */
  public static void injectState(TerminalSelector instance, FlowState state) {
    instance.state = state;
  }

  public static void injectExecutor(TerminalSelector instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectUiBus(TerminalSelector instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }

  public static void injectTaskBus(TerminalSelector instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }
}
