/*
 * Fills TransactionFragment's presenter field with a FlowNavigator and its transactionState field
 * with a CatalogDao. injectMembers takes one value from each provider per call, presenter first,
 * and writes it through the matching static setter; the setters can also be called directly with
 * existing values.
 */
package app.inject;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionMembersInjector implements MembersInjector<TransactionFragment> {
  private final Provider<FlowNavigator> presenterProvider;
  private final Provider<CatalogDao> transactionStateProvider;

  public TransactionMembersInjector(Provider<FlowNavigator> presenterProvider,
      Provider<CatalogDao> transactionStateProvider) {
    this.presenterProvider = presenterProvider;
    this.transactionStateProvider = transactionStateProvider;
  }

  @Override
  public void injectMembers(TransactionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectTransactionState(instance, transactionStateProvider.get());
  }

  public static void injectPresenter(TransactionFragment instance, FlowNavigator presenter) {
    instance.presenter = presenter;
  }

  public static void injectTransactionState(TransactionFragment instance,
      CatalogDao transactionState) {
    instance.transactionState = transactionState;
  }
}
