/*
 * Dagger members injector for ConfigPresenter, even though the class is named SessionInjector. It
 * fills six fields: the error reporter, state, navigation state, executor and the two event buses,
 * each taken from its own provider on every injectMembers call.
 */
package app.core.model;

import app.di.NavigationState;
import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The MembersInjector type parameter, not the class name, determines which class this injects.
 */
public final class SessionInjector implements MembersInjector<ConfigPresenter> {
  private final Provider<AnalyticsTracker> errorReporterProvider;
  private final Provider<AppState> stateProvider;
  private final Provider<NavigationState> navigationStateProvider;
  private final Provider<ExecutorService> executorProvider;
  /**
   * The UI bus provider comes before the task bus provider here, which is the reverse of some
   * other injectors in this package.
   */
  private final Provider<EventBus> uiBusProvider;
  private final Provider<EventBus> taskBusProvider;

  /**
   * Both EventBus parameters have the same type, so the argument order alone decides which field
   * each bus reaches.
   */
  public SessionInjector(Provider<AnalyticsTracker> errorReporterProvider,
      Provider<AppState> stateProvider, Provider<NavigationState> navigationStateProvider,
      Provider<ExecutorService> executorProvider, Provider<EventBus> uiBusProvider,
      Provider<EventBus> taskBusProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.stateProvider = stateProvider;
    this.navigationStateProvider = navigationStateProvider;
    this.executorProvider = executorProvider;
    this.uiBusProvider = uiBusProvider;
    this.taskBusProvider = taskBusProvider;
  }

  /**
   * Every provider's get runs once per call. Whether the presenter shares its AppState with other
   * objects depends on how the component scopes that binding.
   */
  @Override
  public void injectMembers(ConfigPresenter instance) {
    setErrorReporter(instance, errorReporterProvider.get());
    setState(instance, stateProvider.get());
    setNavigationState(instance, navigationStateProvider.get());
    setExecutor(instance, executorProvider.get());
    // Exchanging uiBusProvider and taskBusProvider would still compile but would swap the
    // presenter's buses.
    setUiBus(instance, uiBusProvider.get());
    setTaskBus(instance, taskBusProvider.get());
  }

  public static void setErrorReporter(ConfigPresenter instance, AnalyticsTracker errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void setState(ConfigPresenter instance, AppState state) {
    instance.state = state;
  }

  public static void setNavigationState(ConfigPresenter instance, NavigationState navigationState) {
    instance.navigationState = navigationState;
  }

  public static void setExecutor(ConfigPresenter instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void setUiBus(ConfigPresenter instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }

  public static void setTaskBus(ConfigPresenter instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }
}
