package app.core.model;

import com.mirelor.mpos2.login.ProvisioningFailedFragment;

import dagger.MembersInjector;

public final class ProvisioningFailedFragmentInjector implements MembersInjector<ProvisioningFailedFragment> {
  public static void setProvisioningState(ProvisioningFailedFragment instance,
      AppState provisioningState) {
    instance.provisioningState = provisioningState;
  }
}
