package app.inject;

import com.mirelor.mpos2.transaction.TransactionProgressFragment;

import dagger.MembersInjector;

public final class TransactionProgressFragmentMembersInjector implements MembersInjector<TransactionProgressFragment> {
  public static void injectPresenter(TransactionProgressFragment instance,
      FlowNavigator presenter) {
    instance.presenter = presenter;
  }
}
