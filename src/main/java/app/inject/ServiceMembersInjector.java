package app.inject;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class ServiceMembersInjector implements MembersInjector<PaymentService> {
  public static void injectStore(PaymentService instance, CatalogDao store) {
    instance.store = store;
  }

  public static void injectExecutor(PaymentService instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectEventBus(PaymentService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectUiBus(PaymentService instance, EventBus uiBus) {
    instance.uiBus = uiBus;
  }
}
