package app.inject;

import com.mirelor.mpos2.transaction.TipFragment;

import dagger.MembersInjector;

public final class TipFragmentMembersInjector implements MembersInjector<TipFragment> {
  public static void injectPresenter(TipFragment instance, FlowNavigator presenter) {
    instance.transactionFactory = presenter;
  }
}
