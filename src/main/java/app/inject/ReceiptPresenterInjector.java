package app.inject;

import dagger.MembersInjector;

public final class ReceiptPresenterInjector implements MembersInjector<PinEntryFragment> {
  // members are injected through the static methods below
  @Override public void injectMembers(PinEntryFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(PinEntryFragment instance, FlowNavigator presenter) {
    instance.presenter = presenter;
  }

  public static void injectTransactionState(PinEntryFragment instance, CatalogDao transactionManager) {
    instance.transactionState = transactionManager;
  }
}
