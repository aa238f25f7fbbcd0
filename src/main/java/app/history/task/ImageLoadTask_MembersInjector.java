/*
 * Static setters that assign the task bus and analytics tracker fields of an ImageLoadTask, one
 * method per field.
 */
package app.history.task;

import app.login.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class ImageLoadTask_MembersInjector {

  public static void injectTaskBus(ImageLoadTask instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }

  public static void injectAnalytics(
      ImageLoadTask instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
