/*
 * Dagger members injector for ProvisionedFragment. Each injectMembers call fetches an AppState
 * from the provider and assigns it to the fragment's provisioningState field.
 */
package app.core.model;

import com.mirelor.mpos2.login.ProvisionedFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProvisionedFragmentInjector implements MembersInjector<ProvisionedFragment> {
  private final Provider<AppState> provisioningStateProvider;

  public ProvisionedFragmentInjector(Provider<AppState> provisioningStateProvider) {
    this.provisioningStateProvider = provisioningStateProvider;
  }

  @Override
  public void injectMembers(ProvisionedFragment instance) {
    setProvisioningState(instance, provisioningStateProvider.get());
  }

  public static void setProvisioningState(ProvisionedFragment instance, AppState provisioningState) {
    instance.provisioningState = provisioningState;
  }
}
