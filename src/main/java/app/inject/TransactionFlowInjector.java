/*
 * Assigns each injected field of a TransactionFlowPresenter through its own static setter. Every
 * setter casts the given object to TransactionFlowPresenter, so an argument of any other type
 * makes the cast throw ClassCastException.
 */
package app.inject;

import app.di.NavigationState;
import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class TransactionFlowInjector implements MembersInjector<TransactionFlowPresenter> {
  // members are injected through the static methods below
  @Override public void injectMembers(TransactionFlowPresenter instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectFlowNavigator(Object instance, FlowNavigator flowNavigator) {
    ((TransactionFlowPresenter) instance).flow = flowNavigator;
  }

  /**
   * Setter names follow the dependency, not the field: the CatalogDao goes into sessionStore, the
   * AnalyticsTracker into tracker and the NavigationState into settings.
   */
  public static void injectTransactionManager(Object instance, CatalogDao transactionManager) {
    ((TransactionFlowPresenter) instance).sessionStore = transactionManager;
  }

  public static void injectCardReader(Object instance, ServiceController cardReader) {
    ((TransactionFlowPresenter) instance).cardReader = cardReader;
  }

  public static void injectReceiptHandler(Object instance, AnalyticsTracker receiptHandler) {
    ((TransactionFlowPresenter) instance).tracker = receiptHandler;
  }

  public static void injectSettings(Object instance, NavigationState settings) {
    ((TransactionFlowPresenter) instance).settings = settings;
  }

  public static void injectExecutor(Object instance, ExecutorService executor) {
    ((TransactionFlowPresenter) instance).executor = executor;
  }

  /**
   * Both buses have the same type, so which field receives a given EventBus depends only on which
   * of these two setters is called.
   */
  public static void injectUiBus(Object instance, EventBus uiBus) {
    ((TransactionFlowPresenter) instance).uiBus = uiBus;
  }

  public static void injectTaskBus(Object instance, EventBus taskBus) {
    ((TransactionFlowPresenter) instance).taskBus = taskBus;
  }
}
