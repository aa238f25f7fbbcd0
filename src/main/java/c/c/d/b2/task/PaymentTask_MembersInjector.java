/*
 * Dagger members injector for PaymentTask's three @Inject fields. injectMembers takes one value
 * from each provider, in the order catalog, logger, eventBus, and assigns it through the matching
 * static setter. The setters can also be called on their own to set a single field.
 */
package c.c.d.b2.task;

import app.login.AnalyticsTracker;
import app.inject.CatalogDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PaymentTask_MembersInjector implements MembersInjector<PaymentTask> {
  private final Provider<CatalogDao> catalogProvider;
  private final Provider<AnalyticsTracker> loggerProvider;
  private final Provider<EventBus> eventBusProvider;

  public PaymentTask_MembersInjector(Provider<CatalogDao> catalogProvider,
      Provider<AnalyticsTracker> loggerProvider, Provider<EventBus> eventBusProvider) {
    this.catalogProvider = catalogProvider;
    this.loggerProvider = loggerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(PaymentTask instance) {
    injectCatalog(instance, catalogProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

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
