package app.history;

import dagger.MembersInjector;

public final class TransactionScreenInjector implements MembersInjector<TransactionScreen> {
  public static void injectState(TransactionScreen instance, FlowState state) {
    instance.state = state;
  }
}
