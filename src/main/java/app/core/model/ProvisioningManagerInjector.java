/*
 * Dagger members injector for ProvisioningManager. It keeps one provider per injected field, and
 * each injectMembers call fetches a value from every provider and assigns it through the static
 * setters. The two EventBus providers are told apart only by their position in the constructor, so
 * swapping those arguments would still compile and would exchange the task and UI buses.
 */
package app.core.model;

import android.app.Application;

import app.device.DeviceConfig;
import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProvisioningManagerInjector implements MembersInjector<ProvisioningManager> {
  private final Provider<Application> applicationProvider;
  private final Provider<AnalyticsTracker> errorReporterProvider;
  private final Provider<AppState> stateProvider;
  private final Provider<DeviceConfig> deviceConfigProvider;
  private final Provider<ExecutorService> executorProvider;
  /**
   * Meant for the Task-named bus; its type is the same as uiBusProvider's.
   */
  private final Provider<EventBus> taskBusProvider;
  /**
   * Meant for the UI-named bus, on which the manager posts its progress, success and error events.
   */
  private final Provider<EventBus> uiBusProvider;

  public ProvisioningManagerInjector(Provider<Application> applicationProvider,
      Provider<AnalyticsTracker> errorReporterProvider, Provider<AppState> stateProvider,
      Provider<DeviceConfig> deviceConfigProvider, Provider<ExecutorService> executorProvider,
      Provider<EventBus> taskBusProvider, Provider<EventBus> uiBusProvider) {
    this.applicationProvider = applicationProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.stateProvider = stateProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.executorProvider = executorProvider;
    this.taskBusProvider = taskBusProvider;
    this.uiBusProvider = uiBusProvider;
  }

  /**
   * Each provider is asked once per injection. Whether instances are shared depends on the scoping
   * of the component's bindings.
   */
  @Override
  public void injectMembers(ProvisioningManager instance) {
    setApplication(instance, applicationProvider.get());
    setErrorReporter(instance, errorReporterProvider.get());
    // Provisioning and the screens coordinate through AppState's provisioning flag and failure
    // fields, so those parts only see each other's changes if they receive the same AppState.
    setState(instance, stateProvider.get());
    setDeviceConfig(instance, deviceConfigProvider.get());
    setExecutor(instance, executorProvider.get());
    setTaskBus(instance, taskBusProvider.get());
    setUiBus(instance, uiBusProvider.get());
  }

  public static void setApplication(ProvisioningManager instance, Application application) {
    instance.application = application;
  }

  public static void setErrorReporter(ProvisioningManager instance, AnalyticsTracker errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void setState(ProvisioningManager instance, AppState state) {
    instance.state = state;
  }

  public static void setDeviceConfig(ProvisioningManager instance, DeviceConfig deviceConfig) {
    instance.deviceConfig = deviceConfig;
  }

  public static void setExecutor(ProvisioningManager instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void setTaskBus(ProvisioningManager instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }

  public static void setUiBus(ProvisioningManager instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }
}
