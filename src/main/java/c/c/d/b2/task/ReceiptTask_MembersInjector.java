package c.c.d.b2.task;

import app.login.AnalyticsTracker;
import app.inject.CatalogDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * These methods assign the injected catalog, tracker and bus straight into public fields, which
 * must stay non-final.
 */
public final class ReceiptTask_MembersInjector implements MembersInjector<ReceiptTask> {

  public static void injectCatalog(ReceiptTask instance, CatalogDao catalog) {
    instance.catalog = catalog;
  }

  public static void injectLogger(ReceiptTask instance, AnalyticsTracker logger) {
    instance.logger = logger;
  }

  public static void injectEventBus(ReceiptTask instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
