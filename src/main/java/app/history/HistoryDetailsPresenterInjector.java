package app.history;

import dagger.MembersInjector;

public final class HistoryDetailsPresenterInjector implements MembersInjector<HistoryDetailsPresenter> {
  public static void injectState(HistoryDetailsPresenter instance, FlowState state) {
    instance.state = state;
  }
}
