/*
 * Fills a PinEntryFragment's presenter field with a FlowNavigator and its transactionState field
 * with the CatalogDao, taking a fresh value from each provider on each injectMembers call.
 */
package app.inject;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptPresenterInjector implements MembersInjector<PinEntryFragment> {
  private final Provider<FlowNavigator> presenterProvider;
  private final Provider<CatalogDao> transactionStateProvider;

  public ReceiptPresenterInjector(Provider<FlowNavigator> presenterProvider,
      Provider<CatalogDao> transactionStateProvider) {
    this.presenterProvider = presenterProvider;
    this.transactionStateProvider = transactionStateProvider;
  }

  // members are injected through the static methods below
  @Override public void injectMembers(PinEntryFragment instance) {
    // The two assignments are independent, so their order does not matter; each provider is asked
    // once for each injected fragment.
    injectPresenter(instance, presenterProvider.get());
    injectTransactionState(instance, transactionStateProvider.get());
  }

  public static void injectPresenter(PinEntryFragment instance, FlowNavigator presenter) {
    instance.presenter = presenter;
  }

  public static void injectTransactionState(PinEntryFragment instance, CatalogDao transactionManager) {
    instance.transactionState = transactionManager;
  }
}
