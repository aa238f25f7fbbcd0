/*
 * Sets the presenter field of TransactionProgressFragment to a FlowNavigator; each injectMembers
 * call takes a new value from the provider and assigns it through the static injectPresenter,
 * which can also be called directly with a value already at hand.
 */
package app.inject;

import com.mirelor.mpos2.transaction.TransactionProgressFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionProgressFragmentMembersInjector implements MembersInjector<TransactionProgressFragment> {
  private final Provider<FlowNavigator> presenterProvider;

  public TransactionProgressFragmentMembersInjector(Provider<FlowNavigator> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TransactionProgressFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TransactionProgressFragment instance,
      FlowNavigator presenter) {
    instance.presenter = presenter;
  }
}
