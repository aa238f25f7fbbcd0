/*
 * Dagger members injector that sets a RefundFragment's transactionState to a CatalogDao and its
 * session to a FlowNavigator, fetching each from its provider on every injectMembers call.
 */
package app.mpos.core.inject;

import app.inject.CatalogDao;
import app.inject.FlowNavigator;
import app.inject.RefundFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundFragmentInjector implements MembersInjector<RefundFragment> {
  private final Provider<CatalogDao> transactionStateProvider;
  private final Provider<FlowNavigator> sessionProvider;

  public RefundFragmentInjector(Provider<CatalogDao> transactionStateProvider,
      Provider<FlowNavigator> sessionProvider) {
    this.transactionStateProvider = transactionStateProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(RefundFragment instance) {
    injectCatalogDao(instance, transactionStateProvider.get());
    injectFlowNavigator(instance, sessionProvider.get());
  }

  /**
   * Parameter and provider names follow the target fields, not the types, so injectCatalogDao
   * fills the field named transactionState.
   */
  public static void injectCatalogDao(RefundFragment instance, CatalogDao transactionState) {
    instance.transactionState = transactionState;
  }

  public static void injectFlowNavigator(RefundFragment instance, FlowNavigator session) {
    instance.session = session;
  }
}
