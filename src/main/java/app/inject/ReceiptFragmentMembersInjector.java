/*
 * Sets the only injected field of ReceiptFragment, appState, from a FlowNavigator provider.
 * injectMembers reads the provider once per call, and the static injectAppState lets component
 * code assign the field directly.
 */
package app.inject;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptFragmentMembersInjector implements MembersInjector<ReceiptFragment> {
  private final Provider<FlowNavigator> appStateProvider;

  public ReceiptFragmentMembersInjector(Provider<FlowNavigator> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public void injectMembers(ReceiptFragment instance) {
    injectAppState(instance, appStateProvider.get());
  }

  public static void injectAppState(ReceiptFragment instance, FlowNavigator appState) {
    instance.appState = appState;
  }
}
