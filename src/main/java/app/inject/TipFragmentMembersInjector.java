/*
 * Injects a FlowNavigator into TipFragment by reading one value from the provider on each
 * injectMembers call; the static injectPresenter writes it to the fragment's transactionFactory
 * field, not to a field named presenter.
 */
package app.inject;

import com.mirelor.mpos2.transaction.TipFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipFragmentMembersInjector implements MembersInjector<TipFragment> {
  private final Provider<FlowNavigator> presenterProvider;

  public TipFragmentMembersInjector(Provider<FlowNavigator> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TipFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TipFragment instance, FlowNavigator presenter) {
    instance.transactionFactory = presenter;
  }
}
