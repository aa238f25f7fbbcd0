package app.inject;

import com.mirelor.mpos2.transaction.SignatureFragment;

import dagger.MembersInjector;

public final class SignatureFragmentInjector implements MembersInjector<SignatureFragment> {
  public static void injectPresenter(SignatureFragment instance, FlowNavigator presenter) {
    instance.paymentFlow = presenter;
  }
}
