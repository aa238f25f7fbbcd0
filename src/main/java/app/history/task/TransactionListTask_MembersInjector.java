/*
 * Static setters that assign the task bus and analytics tracker fields of a TransactionListTask,
 * one method per field.
 */
package app.history.task;

import app.login.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class TransactionListTask_MembersInjector {

  public static void injectTaskBus(TransactionListTask instance, EventBus taskBus) {
    instance.taskBus = taskBus;
  }

  public static void injectAnalytics(
      TransactionListTask instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
