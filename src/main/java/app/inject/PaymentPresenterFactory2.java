/*
 * Builds a FlowNavigator for injection from a CatalogDao, a NavigationState and a SettingsStore.
 * get() resolves the three providers in field order and passes the values to the static
 * provideTransactionPresenter, which calls AppModule.provideFlow and null-checks the result before
 * returning it; create wires the same providers as the constructor.
 */
package app.inject;

import butterknife.internal.Constants$1;

import app.settings2.SettingsStore;
import app.di.NavigationState;

import app.lazy.Factory;
import app.lazy.Preconditions;

import javax.inject.Provider;

public final class PaymentPresenterFactory2 implements Factory<FlowNavigator> {
  /**
   * Field names do not match the types they hold: this one supplies a CatalogDao, sessionProvider
   * a NavigationState and cardReaderProvider a SettingsStore, and the arguments to provideFlow
   * follow that type order.
   */
  public final Provider<CatalogDao> transactionStateProvider;

  public final Provider<NavigationState> sessionProvider;

  public final Provider<SettingsStore> cardReaderProvider;

  public PaymentPresenterFactory2(Provider<CatalogDao> transactionStateProvider,
      Provider<NavigationState> sessionProvider, Provider<SettingsStore> cardReaderProvider) {
    this.transactionStateProvider = transactionStateProvider;
    this.sessionProvider = sessionProvider;
    this.cardReaderProvider = cardReaderProvider;
  }

  @Override
  public FlowNavigator get() {
    return provideTransactionPresenter(transactionStateProvider.get(), sessionProvider.get(), cardReaderProvider.get());
  }

  public static PaymentPresenterFactory2 create(Provider<CatalogDao> transactionStateProvider,
      Provider<NavigationState> sessionProvider, Provider<SettingsStore> cardReaderProvider) {
    return new PaymentPresenterFactory2(transactionStateProvider, sessionProvider, cardReaderProvider);
  }

  public static FlowNavigator provideTransactionPresenter(CatalogDao transactionState,
      NavigationState session, SettingsStore cardReader) {
    FlowNavigator presenter = AppModule.provideFlow(transactionState, session, cardReader);
    Preconditions.checkNotNull(presenter, Constants$1.valueOf(5, ""));
    return presenter;
  }
}
