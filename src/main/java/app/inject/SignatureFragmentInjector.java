/*
 * Injects SignatureFragment by setting its paymentFlow field to a FlowNavigator taken from the
 * provider on each injectMembers call. The static method sets the same field directly.
 */
package app.inject;

import com.mirelor.mpos2.transaction.SignatureFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignatureFragmentInjector implements MembersInjector<SignatureFragment> {
  private final Provider<FlowNavigator> presenterProvider;

  public SignatureFragmentInjector(Provider<FlowNavigator> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SignatureFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SignatureFragment instance, FlowNavigator presenter) {
    instance.paymentFlow = presenter;
  }
}
