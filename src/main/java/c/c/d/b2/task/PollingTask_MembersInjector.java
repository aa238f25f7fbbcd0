/*
 * Dagger members injector for PollingTask's three @Inject fields. injectMembers takes the
 * ServiceController, the AnalyticsTracker and the EventBus from their providers, in that order,
 * and assigns each through a static setter. Each setter can also be called on its own. Every call
 * asks the providers again, so injecting twice replaces the fields with whatever the providers
 * return at that time.
 */
package c.c.d.b2.task;

import app.login.AnalyticsTracker;
import app.inject.ServiceController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PollingTask_MembersInjector implements MembersInjector<PollingTask> {
  private final Provider<ServiceController> retryHandlerProvider;
  private final Provider<AnalyticsTracker> loggerProvider;
  private final Provider<EventBus> eventBusProvider;

  public PollingTask_MembersInjector(Provider<ServiceController> retryHandlerProvider,
      Provider<AnalyticsTracker> loggerProvider, Provider<EventBus> eventBusProvider) {
    this.retryHandlerProvider = retryHandlerProvider;
    this.loggerProvider = loggerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(PollingTask instance) {
    injectRetryHandler(instance, retryHandlerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectRetryHandler(PollingTask instance, ServiceController retryHandler) {
    instance.retryHandler = retryHandler;
  }

  public static void injectLogger(PollingTask instance, AnalyticsTracker logger) {
    instance.logger = logger;
  }

  public static void injectEventBus(PollingTask instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
