package app.inject;

import dagger.MembersInjector;

public final class SaleFlowFragmentInjector implements MembersInjector<SaleFlowFragment> {
  public static void injectPresenter(SaleFlowFragment instance, CatalogDao presenter) {
    instance.presenter = presenter;
  }
}
