package app.mpos.core.inject;

import app.inject.CatalogDao;
import app.inject.FlowNavigator;
import app.inject.RefundFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundFragmentInjector implements MembersInjector<RefundFragment> {
  private final Provider<CatalogDao> presenter3Provider;
  private final Provider<FlowNavigator> sessionProvider;

  public RefundFragmentInjector(Provider<CatalogDao> presenter3Provider,
      Provider<FlowNavigator> sessionProvider) {
    this.presenter3Provider = presenter3Provider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(RefundFragment instance) {
    injectCatalogDao(instance, presenter3Provider.get());
    injectFlowNavigator(instance, sessionProvider.get());
  }

  public static void injectCatalogDao(RefundFragment instance, CatalogDao presenter3) {
    instance.presenter3 = presenter3;
  }

  public static void injectFlowNavigator(RefundFragment instance, FlowNavigator session) {
    instance.session = session;
  }
}
