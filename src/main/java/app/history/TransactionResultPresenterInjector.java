package app.history;

import dagger.MembersInjector;

public final class TransactionResultPresenterInjector implements MembersInjector<TransactionResultPresenter> {
  public static void injectState(TransactionResultPresenter instance, FlowState state) {
    instance.state = state;
  }
}
