/*
 * Dagger members injector for MerchantRegistrationPresenter. It holds one provider for each
 * injected field. injectMembers draws a value from each provider and hands it to a static helper
 * that assigns the matching public field, and each helper can also be called alone to set a single
 * field.
 */
package app.core.model;

import android.app.Application;

import app.di.NavigationState;
import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MerchantRegistrationInjector implements MembersInjector<MerchantRegistrationPresenter> {
  /**
   * The UI and task buses share the type Provider<EventBus>, so only their position tells them
   * apart: the first bus argument fills uiBus and the second fills taskBus.
   */
  public final Provider<EventBus> uiBusProvider;

  public final Provider<EventBus> taskBusProvider;

  public final Provider<ExecutorService> executorProvider;

  public final Provider<AppState> merchantStateProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<NavigationState> navigationStateProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Swapping the two EventBus arguments still compiles, but then the presenter would register on
   * the UI bus and post screen events on the task bus.
   */
  public MerchantRegistrationInjector(Provider<EventBus> uiBusProvider,
      Provider<EventBus> taskBusProvider, Provider<ExecutorService> executorProvider,
      Provider<AppState> merchantStateProvider, Provider<Application> applicationProvider,
      Provider<NavigationState> navigationStateProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.uiBusProvider = uiBusProvider;
    this.taskBusProvider = taskBusProvider;
    this.executorProvider = executorProvider;
    this.merchantStateProvider = merchantStateProvider;
    this.applicationProvider = applicationProvider;
    this.navigationStateProvider = navigationStateProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<MerchantRegistrationPresenter> create(
      Provider<EventBus> uiBusProvider, Provider<EventBus> taskBusProvider,
      Provider<ExecutorService> executorProvider, Provider<AppState> merchantStateProvider,
      Provider<Application> applicationProvider,
      Provider<NavigationState> navigationStateProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MerchantRegistrationInjector(uiBusProvider, taskBusProvider, executorProvider,
        merchantStateProvider, applicationProvider, navigationStateProvider,
        analyticsTrackerProvider);
  }

  /**
   * Each call takes a new get() from every provider, so what a field receives depends on whether
   * that provider returns a shared instance.
   */
  @Override
  public void injectMembers(MerchantRegistrationPresenter instance) {
    // The assignments do not depend on each other; their order only follows the constructor's
    // parameter order.
    injectUiBus(instance, uiBusProvider.get());
    injectTaskBus(instance, taskBusProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectMerchantState(instance, merchantStateProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectNavigationState(instance, navigationStateProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectUiBus(MerchantRegistrationPresenter instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }

  public static void injectTaskBus(MerchantRegistrationPresenter instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }

  public static void injectExecutor(MerchantRegistrationPresenter instance,
      ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectMerchantState(MerchantRegistrationPresenter instance,
      AppState merchantState) {
    // The app state provider fills the field named merchantState.
    instance.merchantState = merchantState;
  }

  public static void injectApplication(MerchantRegistrationPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectNavigationState(MerchantRegistrationPresenter instance,
      NavigationState navigationState) {
    instance.navigationState = navigationState;
  }

  public static void injectAnalyticsTracker(MerchantRegistrationPresenter instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
