/*
 * Dagger members injector for TransactionResultPresenter. Each injectMembers call takes one
 * FlowState from the provider and stores it in the presenter's public state field through the
 * static injectState.
 */
package app.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionResultPresenterInjector implements MembersInjector<TransactionResultPresenter> {
  private final Provider<FlowState> stateProvider;

  public TransactionResultPresenterInjector(Provider<FlowState> stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public void injectMembers(TransactionResultPresenter instance) {
    injectState(instance, stateProvider.get());
  }

  public static void injectState(TransactionResultPresenter instance, FlowState state) {
    instance.state = state;
  }
}
