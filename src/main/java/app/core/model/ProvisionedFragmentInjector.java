package app.core.model;

import com.mirelor.mpos2.login.ProvisionedFragment;

import dagger.MembersInjector;

public final class ProvisionedFragmentInjector implements MembersInjector<ProvisionedFragment> {
  public static void setProvisioningState(ProvisionedFragment instance, AppState provisioningState) {
    instance.provisioningState = provisioningState;
  }
}
