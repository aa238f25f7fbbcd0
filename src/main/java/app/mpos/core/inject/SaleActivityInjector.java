/*
 * Dagger members injector for SaleActivity that matches RefundActivityInjector field for field:
 * seven providers, one static setter per field, and injectMembers calling them in declaration
 * order. Nothing checks the provided values, so a provider that yields null leaves its field null.
 */
package app.mpos.core.inject;

import android.app.Application;

import app.di.NavigationState;
import app.inject.CatalogDao;
import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SaleActivityInjector implements MembersInjector<SaleActivity> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EventBus> asyncEventBusProvider;
  private final Provider<ExecutorService> executorProvider;
  private final Provider<NavigationState> navigationStateProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<CatalogDao> catalogDaoProvider;

  /**
   * The first two providers both yield EventBus; position alone decides that the first becomes the
   * UI-named eventBus and the second the Task-named asyncEventBus.
   */
  public SaleActivityInjector(Provider<EventBus> eventBusProvider,
      Provider<EventBus> asyncEventBusProvider, Provider<ExecutorService> executorProvider,
      Provider<NavigationState> navigationStateProvider, Provider<Application> applicationProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CatalogDao> catalogDaoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.asyncEventBusProvider = asyncEventBusProvider;
    this.executorProvider = executorProvider;
    this.navigationStateProvider = navigationStateProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.catalogDaoProvider = catalogDaoProvider;
  }

  @Override
  public void injectMembers(SaleActivity instance) {
    // Each provider's get() runs here once per injected instance, and the result is passed on
    // unchanged.
    injectEventBus(instance, eventBusProvider.get());
    injectAsyncEventBus(instance, asyncEventBusProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectNavigationState(instance, navigationStateProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectCatalogDao(instance, catalogDaoProvider.get());
  }

  /**
   * Public and static, so code outside injectMembers can assign this single field; like the other
   * setters, it overwrites whatever the field held.
   */
  public static void injectEventBus(SaleActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAsyncEventBus(SaleActivity instance, EventBus asyncEventBus) {
    instance.asyncEventBus = asyncEventBus;
  }

  public static void injectExecutor(SaleActivity instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectNavigationState(SaleActivity instance, NavigationState navigationState) {
    instance.navigationState = navigationState;
  }

  public static void injectApplication(SaleActivity instance, Application application) {
    instance.application = application;
  }

  public static void injectAnalyticsTracker(SaleActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Last step of injectMembers; if an earlier provider throws, catalogDao and every field after
   * the failing one stay unset.
   */
  public static void injectCatalogDao(SaleActivity instance, CatalogDao catalogDao) {
    instance.catalogDao = catalogDao;
  }
}
