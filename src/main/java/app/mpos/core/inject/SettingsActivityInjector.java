/*
 * Fills the seven @Inject fields of a SettingsActivity from providers given at construction. The
 * constructor keeps one Provider per field. injectMembers asks each provider for a value and
 * passes it to a public static setter that writes the matching public field, so a setter can also
 * set one field on its own. The fields are written one after another, so a provider that throws
 * leaves the earlier fields set and the later ones unchanged.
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

public final class SettingsActivityInjector implements MembersInjector<SettingsActivity> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EventBus> asyncEventBusProvider;
  private final Provider<ExecutorService> executorProvider;
  private final Provider<NavigationState> navigationStateProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<CatalogDao> catalogDaoProvider;

  /**
   * Both EventBus providers share one type, so only their position decides which bus lands where:
   * the first fills eventBus, marked "UI" on the activity, and the second fills asyncEventBus,
   * marked "Task".
   */
  public SettingsActivityInjector(Provider<EventBus> eventBusProvider,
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

  /**
   * Calls get on every provider once per injection, so a provider that hands out a new object each
   * time gives each instance its own. Injecting the same instance twice overwrites its fields.
   */
  @Override
  public void injectMembers(SettingsActivity instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectAsyncEventBus(instance, asyncEventBusProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectNavigationState(instance, navigationStateProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectCatalogDao(instance, catalogDaoProvider.get());
  }

  public static void injectEventBus(SettingsActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAsyncEventBus(SettingsActivity instance, EventBus asyncEventBus) {
    instance.asyncEventBus = asyncEventBus;
  }

  public static void injectExecutor(SettingsActivity instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectNavigationState(SettingsActivity instance,
      NavigationState navigationState) {
    instance.navigationState = navigationState;
  }

  public static void injectApplication(SettingsActivity instance, Application application) {
    instance.application = application;
  }

  public static void injectAnalyticsTracker(SettingsActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectCatalogDao(SettingsActivity instance, CatalogDao catalogDao) {
    instance.catalogDao = catalogDao;
  }
}
