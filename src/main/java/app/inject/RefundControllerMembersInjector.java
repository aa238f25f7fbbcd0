package app.inject;

import dagger.MembersInjector;

public final class RefundControllerMembersInjector implements MembersInjector<RefundController> {
  public static void injectTransactionState(RefundController instance,
      CatalogDao transactionState) {
    instance.transactionState = transactionState;
  }
}
