package app.inject;

import dagger.MembersInjector;

public final class TransactionMembersInjector implements MembersInjector<TransactionFragment> {
  public static void injectPresenter(TransactionFragment instance, FlowNavigator presenter) {
    instance.presenter = presenter;
  }

  public static void injectTransactionState(TransactionFragment instance,
      CatalogDao transactionState) {
    instance.transactionState = transactionState;
  }
}
