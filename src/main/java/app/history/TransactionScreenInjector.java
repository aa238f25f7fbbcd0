/*
 * Dagger members injector for TransactionScreen. Each injectMembers call takes one FlowState from
 * the provider and writes it to the screen's state field.
 */
package app.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionScreenInjector implements MembersInjector<TransactionScreen> {
  private final Provider<FlowState> stateProvider;

  public TransactionScreenInjector(Provider<FlowState> stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public void injectMembers(TransactionScreen instance) {
    injectState(instance, stateProvider.get());
  }

  public static void injectState(TransactionScreen instance, FlowState state) {
    instance.state = state;
  }
}
