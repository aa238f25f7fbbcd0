/*
 * Dagger members injector that, on each injectMembers call, writes the AppState from its provider
 * into PinSetupFragment's public state field.
 */
package app.core.model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinSetupFragmentInjector implements MembersInjector<PinSetupFragment> {
  private final Provider<AppState> stateProvider;

  public PinSetupFragmentInjector(Provider<AppState> stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public void injectMembers(PinSetupFragment instance) {
    setState(instance, stateProvider.get());
  }

  /**
   * Static, so the field can also be set without an injector instance.
   */
  public static void setState(PinSetupFragment instance, AppState state) {
    instance.state = state;
  }
}
