package app.inject;

import dagger.MembersInjector;

public final class ReceiptFragmentMembersInjector implements MembersInjector<ReceiptFragment> {
  public static void injectAppState(ReceiptFragment instance, FlowNavigator appState) {
    instance.appState = appState;
  }
}
