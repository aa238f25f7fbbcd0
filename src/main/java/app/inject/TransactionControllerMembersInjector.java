package app.inject;

import app.login.AnalyticsTracker;
import app.device.DeviceConfig;
import app.di.NavigationState;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class TransactionControllerMembersInjector implements MembersInjector<TransactionController> {
  public static void injectEventBus(TransactionController instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectReceiptManager(TransactionController instance,
      AnalyticsTracker receiptManager) {
    instance.receiptManager = receiptManager;
  }

  public static void injectTransactionManager(TransactionController instance,
      TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectPaymentService(TransactionController instance,
      DeviceConfig paymentService) {
    instance.paymentService = paymentService;
  }

  public static void injectTransactionState(TransactionController instance,
      CatalogDao transactionState) {
    instance.transactionState = transactionState;
  }

  public static void injectTerminalManager(TransactionController instance,
      ServiceController terminalManager) {
    instance.terminalManager = terminalManager;
  }

  public static void injectSession(TransactionController instance, NavigationState session) {
    instance.session = session;
  }
}
