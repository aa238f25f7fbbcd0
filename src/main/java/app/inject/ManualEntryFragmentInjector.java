/*
 * Sets ManualEntryFragment2's navigator field to a FlowNavigator taken from the provider on each
 * injectMembers call. injectPresenter can set the field directly.
 */
package app.inject;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualEntryFragmentInjector implements MembersInjector<ManualEntryFragment2> {
  private final Provider<FlowNavigator> presenterProvider;

  public ManualEntryFragmentInjector(Provider<FlowNavigator> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ManualEntryFragment2 instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ManualEntryFragment2 instance, FlowNavigator presenter) {
    instance.navigator = presenter;
  }
}
