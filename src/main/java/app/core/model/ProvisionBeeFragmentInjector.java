/*
 * Dagger members injector for ProvisionBeeFragment. Each injectMembers call takes one AppState
 * from the provider and stores it in the fragment's public state field.
 */
package app.core.model;

import com.mirelor.mpos2.login.ProvisionBeeFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProvisionBeeFragmentInjector implements MembersInjector<ProvisionBeeFragment> {
  private final Provider<AppState> stateProvider;

  public ProvisionBeeFragmentInjector(Provider<AppState> stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public void injectMembers(ProvisionBeeFragment instance) {
    setState(instance, stateProvider.get());
  }

  public static void setState(ProvisionBeeFragment instance, AppState state) {
    instance.state = state;
  }
}
