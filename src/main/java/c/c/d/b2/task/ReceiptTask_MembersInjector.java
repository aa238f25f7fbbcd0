/*
 * Dagger members injector for ReceiptTask's three @Inject fields. injectMembers takes the catalog,
 * the logger and the event bus from their providers, in that order, and assigns each through a
 * static setter. The setters are public and static, so one field can be set directly. Each
 * injectMembers call asks every provider again, and the new values replace earlier ones.
 */
package c.c.d.b2.task;

import app.login.AnalyticsTracker;
import app.inject.CatalogDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ReceiptTask_MembersInjector implements MembersInjector<ReceiptTask> {
  private final Provider<CatalogDao> catalogProvider;
  private final Provider<AnalyticsTracker> loggerProvider;
  private final Provider<EventBus> eventBusProvider;

  public ReceiptTask_MembersInjector(Provider<CatalogDao> catalogProvider,
      Provider<AnalyticsTracker> loggerProvider, Provider<EventBus> eventBusProvider) {
    this.catalogProvider = catalogProvider;
    this.loggerProvider = loggerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(ReceiptTask instance) {
    injectCatalog(instance, catalogProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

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
