package c.c.d.b2.task;

import app.login.AnalyticsTracker;
import app.inject.CatalogDao;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Writes the catalog, tracker and Task bus into public fields, which must stay non-final.
 */
public final class PaymentTask_MembersInjector implements MembersInjector<PaymentTask> {

  public static void injectCatalog(PaymentTask instance, CatalogDao catalog) {
    instance.catalog = catalog;
  }

  public static void injectLogger(PaymentTask instance, AnalyticsTracker logger) {
    instance.logger = logger;
  }

  public static void injectEventBus(PaymentTask instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
