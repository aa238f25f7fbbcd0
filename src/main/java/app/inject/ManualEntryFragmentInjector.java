package app.inject;

import dagger.MembersInjector;

public final class ManualEntryFragmentInjector implements MembersInjector<ManualEntryFragment2> {
  public static void injectPresenter(ManualEntryFragment2 instance, FlowNavigator presenter) {
    instance.presenter2 = presenter;
  }
}
