/*
 * Dagger members injector for ProvisioningFailedFragment. Each injectMembers call takes an
 * AppState from the provider and writes it to the fragment's provisioningState field through the
 * static setter.
 */
package app.core.model;

import com.mirelor.mpos2.login.ProvisioningFailedFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProvisioningFailedFragmentInjector implements MembersInjector<ProvisioningFailedFragment> {
  private final Provider<AppState> provisioningStateProvider;

  public ProvisioningFailedFragmentInjector(Provider<AppState> provisioningStateProvider) {
    this.provisioningStateProvider = provisioningStateProvider;
  }

  @Override
  public void injectMembers(ProvisioningFailedFragment instance) {
    setProvisioningState(instance, provisioningStateProvider.get());
  }

  public static void setProvisioningState(ProvisioningFailedFragment instance,
      AppState provisioningState) {
    instance.provisioningState = provisioningState;
  }
}
