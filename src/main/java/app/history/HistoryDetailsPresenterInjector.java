/*
 * Dagger members injector for HistoryDetailsPresenter. Each injectMembers call takes one FlowState
 * from the provider and stores it in the presenter's public state field through the static
 * injectState, which can also be called on its own.
 */
package app.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryDetailsPresenterInjector implements MembersInjector<HistoryDetailsPresenter> {
  private final Provider<FlowState> stateProvider;

  public HistoryDetailsPresenterInjector(Provider<FlowState> stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public void injectMembers(HistoryDetailsPresenter instance) {
    injectState(instance, stateProvider.get());
  }

  public static void injectState(HistoryDetailsPresenter instance, FlowState state) {
    instance.state = state;
  }
}
