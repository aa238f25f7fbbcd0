/*
 * Sets RefundController's CatalogDao field from a provider; injectMembers takes one value per call
 * and writes it through the static injectTransactionState, which can also be called directly with
 * a value already at hand.
 */
package app.inject;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundControllerMembersInjector implements MembersInjector<RefundController> {
  private final Provider<CatalogDao> transactionStateProvider;

  public RefundControllerMembersInjector(Provider<CatalogDao> transactionStateProvider) {
    this.transactionStateProvider = transactionStateProvider;
  }

  @Override
  public void injectMembers(RefundController instance) {
    injectTransactionState(instance, transactionStateProvider.get());
  }

  public static void injectTransactionState(RefundController instance,
      CatalogDao transactionState) {
    instance.transactionState = transactionState;
  }
}
