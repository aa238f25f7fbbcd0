package app.core.model;

import com.mirelor.mpos2.login.ProvisionBeeFragment;

import dagger.MembersInjector;

public final class ProvisionBeeFragmentInjector implements MembersInjector<ProvisionBeeFragment> {
  public static void setState(ProvisionBeeFragment instance, AppState state) {
    instance.state = state;
  }
}
