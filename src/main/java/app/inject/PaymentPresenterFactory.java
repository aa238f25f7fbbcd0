/*
 * Builds a PaymentViewModel for injection. On each get() it fetches five dependencies from
 * providers, passes them to AppModule.provideTransactionController and null-checks the result.
 * Each field's declaration gives the type its provider supplies: repositoryProvider supplies
 * CatalogDao, sessionProvider FlowNavigator, cardReaderProvider TaskSubmitter, paymentsProvider
 * AppExecutors and trackerProvider SettingsStore.
 */
package app.inject;

import lib.text.strings.StringHelper;

import app.di.AppExecutors;
import app.lazy.Factory;
import app.lazy.Preconditions;
import app.settings2.SettingsStore;

import c.c.d.b2.payment.PaymentViewModel;

import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory<PaymentViewModel> {
  public final Provider<CatalogDao> repositoryProvider;

  public final Provider<FlowNavigator> sessionProvider;

  public final Provider<TaskSubmitter> cardReaderProvider;

  public final Provider<AppExecutors> paymentsProvider;

  public final Provider<SettingsStore> trackerProvider;

  public PaymentPresenterFactory(Provider<CatalogDao> repositoryProvider,
      Provider<FlowNavigator> sessionProvider, Provider<TaskSubmitter> cardReaderProvider,
      Provider<AppExecutors> paymentsProvider, Provider<SettingsStore> trackerProvider) {

    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cardReaderProvider = cardReaderProvider;
    this.paymentsProvider = paymentsProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Same as the constructor; the argument order must match the field types listed above.
   */
  public static PaymentPresenterFactory create(Provider<CatalogDao> repositoryProvider,
      Provider<FlowNavigator> sessionProvider, Provider<TaskSubmitter> cardReaderProvider,
      Provider<AppExecutors> paymentsProvider, Provider<SettingsStore> trackerProvider) {
    return new PaymentPresenterFactory(repositoryProvider, sessionProvider, cardReaderProvider, paymentsProvider, trackerProvider);
  }

  public static PaymentViewModel providePresenter(CatalogDao repository, FlowNavigator session, TaskSubmitter cardReader, AppExecutors payments, SettingsStore tracker) {
    // Arguments go to the module in the order CatalogDao, FlowNavigator, TaskSubmitter,
    // AppExecutors, SettingsStore.
    PaymentViewModel result = AppModule.provideTransactionController(repository, session, cardReader, payments, tracker);
    Preconditions.checkNotNull(result, StringHelper.resolve("", 101, -88));
    return result;
  }

  @Override
  public PaymentViewModel get() {
      // No instance is kept, so each call asks every provider again, in field order.
      return providePresenter(repositoryProvider.get(), sessionProvider.get(), cardReaderProvider.get(), paymentsProvider.get(), trackerProvider.get());
  }
}
