/*
 * Dagger members injector for ProvisioningController. It holds one provider per injected field,
 * and injectMembers pulls a value from each provider and writes it through a matching static
 * setter. The task bus and UI bus share the EventBus type, so only their position in the
 * constructor keeps them apart: swapping those two arguments would still compile and would route
 * events to the wrong bus.
 */
package app.core.model;

import android.app.Application;

import app.device.DeviceConfig;
import app.login.AnalyticsTracker;
import app.di.NavigationState;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.Interceptor;

import org.greenrobot.eventbus.EventBus;

/**
 * Used when ProvisioningController's constructor asks the component to inject it.
 */
public final class ProvisioningControllerInjector implements MembersInjector<ProvisioningController> {
  private final Provider<Application> applicationProvider;
  private final Provider<AnalyticsTracker> errorReporterProvider;
  private final Provider<HiveConfig> sessionStoreProvider;
  private final Provider<AppState> stateProvider;
  private final Provider<NavigationState> settingsProvider;
  private final Provider<DeviceConfig> networkClientProvider;
  private final Provider<ExecutorService> executorProvider;
  /**
   * Meant to carry the Task-named bus; its type alone cannot tell it from uiBusProvider.
   */
  private final Provider<EventBus> taskBusProvider;
  /**
   * Supplies the DebugInterceptors array that start passes to AppInitTask.
   */
  private final Provider<Interceptor[]> interceptorsProvider;
  /**
   * Meant to carry the UI-named bus, on which the controller posts its result events.
   */
  private final Provider<EventBus> uiBusProvider;

  /**
   * The parameter order must match the order in which the component passes providers; the two
   * EventBus parameters are easy to swap by mistake.
   */
  public ProvisioningControllerInjector(Provider<Application> applicationProvider,
      Provider<AnalyticsTracker> errorReporterProvider, Provider<HiveConfig> sessionStoreProvider,
      Provider<AppState> stateProvider, Provider<NavigationState> settingsProvider,
      Provider<DeviceConfig> networkClientProvider, Provider<ExecutorService> executorProvider,
      Provider<EventBus> taskBusProvider, Provider<Interceptor[]> interceptorsProvider,
      Provider<EventBus> uiBusProvider) {
    this.applicationProvider = applicationProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.stateProvider = stateProvider;
    this.settingsProvider = settingsProvider;
    this.networkClientProvider = networkClientProvider;
    this.executorProvider = executorProvider;
    this.taskBusProvider = taskBusProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.uiBusProvider = uiBusProvider;
  }

  /**
   * Calls get on every provider once per injection. Whether the same object comes back each time
   * depends on how the binding is scoped in the component.
   */
  @Override
  public void injectMembers(ProvisioningController instance) {
    setApplication(instance, applicationProvider.get());
    setErrorReporter(instance, errorReporterProvider.get());
    setSessionStore(instance, sessionStoreProvider.get());
    setState(instance, stateProvider.get());
    setSettings(instance, settingsProvider.get());
    setNetworkClient(instance, networkClientProvider.get());
    setExecutor(instance, executorProvider.get());
    // Fills the bus that start registers on, so injection must finish before start runs.
    setTaskBus(instance, taskBusProvider.get());
    setInterceptors(instance, interceptorsProvider.get());
    setUiBus(instance, uiBusProvider.get());
  }

  /**
   * The static setters assign the fields directly and can be used without an injector instance.
   */
  public static void setApplication(ProvisioningController instance, Application application) {
    instance.application = application;
  }

  public static void setErrorReporter(ProvisioningController instance, AnalyticsTracker errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void setSessionStore(ProvisioningController instance, HiveConfig sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void setState(ProvisioningController instance, AppState state) {
    instance.state = state;
  }

  public static void setSettings(ProvisioningController instance, NavigationState settings) {
    instance.settings = settings;
  }

  public static void setNetworkClient(ProvisioningController instance, DeviceConfig networkClient) {
    instance.networkClient = networkClient;
  }

  public static void setExecutor(ProvisioningController instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void setTaskBus(ProvisioningController instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }

  /**
   * Stores the array reference as given.
   */
  public static void setInterceptors(ProvisioningController instance, Interceptor[] interceptors) {
    instance.interceptors = interceptors;
  }

  public static void setUiBus(ProvisioningController instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }
}
