package c.c.d.b2.task;

import app.login.AnalyticsTracker;
import app.inject.ServiceController;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Each method writes a public field of PollingTask directly. Those fields must stay public and
 * non-final.
 */
public final class PollingTask_MembersInjector implements MembersInjector<PollingTask> {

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
