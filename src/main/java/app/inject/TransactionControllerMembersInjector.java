/*
 * Writes the seven injected fields of TransactionController, one static setter per field, each
 * taking a fresh value from its provider when injectMembers runs. The setters are plain
 * assignments, so their order inside injectMembers does not affect the result.
 */
package app.inject;

import app.login.AnalyticsTracker;
import app.device.DeviceConfig;
import app.di.NavigationState;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TransactionControllerMembersInjector implements MembersInjector<TransactionController> {
  /**
   * Names follow the controller's fields, not the types: receiptManagerProvider supplies an
   * AnalyticsTracker, paymentServiceProvider a DeviceConfig, terminalManagerProvider a
   * ServiceController and transactionStateProvider a CatalogDao.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<AnalyticsTracker> receiptManagerProvider;
  private final Provider<TransactionManager> transactionManagerProvider;
  private final Provider<DeviceConfig> paymentServiceProvider;
  private final Provider<CatalogDao> transactionStateProvider;
  private final Provider<ServiceController> terminalManagerProvider;
  private final Provider<NavigationState> sessionProvider;

  /**
   * Providers are kept rather than resolved, so each injectMembers call asks them again; whether
   * two controllers share an instance is up to each provider.
   */
  public TransactionControllerMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<AnalyticsTracker> receiptManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<DeviceConfig> paymentServiceProvider, Provider<CatalogDao> transactionStateProvider,
      Provider<ServiceController> terminalManagerProvider,
      Provider<NavigationState> sessionProvider) {
    this.eventBusProvider = eventBusProvider;
    this.receiptManagerProvider = receiptManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.transactionStateProvider = transactionStateProvider;
    this.terminalManagerProvider = terminalManagerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(TransactionController instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectReceiptManager(instance, receiptManagerProvider.get());
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
    injectTransactionState(instance, transactionStateProvider.get());
    injectTerminalManager(instance, terminalManagerProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Each static setter lets other wiring code fill one field with a value it already holds,
   * without going through a provider.
   */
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
