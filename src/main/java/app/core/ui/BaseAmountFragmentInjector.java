/*
 * Injects BaseAmountFragment's two fields from providers. The provider named configProvider fills
 * fieldPresenter, and amountModelProvider fills amountPresenter. The static methods set either
 * field on its own.
 */
package app.core.ui;

import app.inject.CatalogDao;
import app.inject.FlowNavigator;

import com.mirelor.mpos2.base.BaseAmountFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAmountFragmentInjector implements MembersInjector<BaseAmountFragment> {
  private final Provider<FlowNavigator> configProvider;

  private final Provider<CatalogDao> amountModelProvider;

  public BaseAmountFragmentInjector(Provider<FlowNavigator> configProvider,
      Provider<CatalogDao> amountModelProvider) {
    this.configProvider = configProvider;
    this.amountModelProvider = amountModelProvider;
  }

  @Override
  public void injectMembers(BaseAmountFragment instance) {
    // The providers are asked again on every call, and no value is cached here.
    instance.fieldPresenter = this.configProvider.get();
    instance.amountPresenter = this.amountModelProvider.get();
  }

  public static void injectConfig(BaseAmountFragment instance,
      FlowNavigator config) {
    instance.fieldPresenter = config;
  }

  public static void injectAmountModel(BaseAmountFragment instance,
      CatalogDao amountModel) {
    instance.amountPresenter = amountModel;
  }
}
