/*
 * Sets SaleFlowFragment's presenter field, a CatalogDao, from a provider queried on each
 * injectMembers call.
 */
package app.inject;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleFlowFragmentInjector implements MembersInjector<SaleFlowFragment> {
  private final Provider<CatalogDao> presenterProvider;

  public SaleFlowFragmentInjector(Provider<CatalogDao> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SaleFlowFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SaleFlowFragment instance, CatalogDao presenter) {
    instance.presenter = presenter;
  }
}
