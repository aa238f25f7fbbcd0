/*
 * Dagger members injector that sets five fields of a SettlementScheduler: a UI bus, a task bus, an
 * executor, the application and a DeviceConfig stored as terminalService.
 */
package app.settings3;

import android.app.Application;

import app.device.DeviceConfig;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SettlementSchedulerInjector implements MembersInjector<SettlementScheduler> {
  /**
   * Both buses share the type EventBus, so only their position in the constructor tells them
   * apart; swapping the first two arguments would hand each field the other bus.
   */
  private final Provider<EventBus> uiBusProvider;
  private final Provider<EventBus> taskBusProvider;
  private final Provider<ExecutorService> executorProvider;
  private final Provider<Application> applicationProvider;
  /**
   * Supplies a DeviceConfig, which ends up in the terminalService field.
   */
  private final Provider<DeviceConfig> terminalServiceProvider;

  public SettlementSchedulerInjector(Provider<EventBus> uiBusProvider,
      Provider<EventBus> taskBusProvider, Provider<ExecutorService> executorProvider,
      Provider<Application> applicationProvider, Provider<DeviceConfig> terminalServiceProvider) {
    this.uiBusProvider = uiBusProvider;
    this.taskBusProvider = taskBusProvider;
    this.executorProvider = executorProvider;
    this.applicationProvider = applicationProvider;
    this.terminalServiceProvider = terminalServiceProvider;
  }

  @Override
  public void injectMembers(SettlementScheduler instance) {
    // Calls each provider once, in field order, and assigns each value straight into the
    // instance's field.
    injectUiBus(instance, uiBusProvider.get());
    injectTaskBus(instance, taskBusProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectTerminalService(instance, terminalServiceProvider.get());
  }

  public static void injectUiBus(SettlementScheduler instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }

  public static void injectTaskBus(SettlementScheduler instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }

  public static void injectExecutor(SettlementScheduler instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectApplication(SettlementScheduler instance, Application application) {
    instance.application = application;
  }

  /**
   * Static, so a caller can set this one field without the other four providers.
   */
  public static void injectTerminalService(SettlementScheduler instance,
      DeviceConfig terminalService) {
    instance.terminalService = terminalService;
  }
}
