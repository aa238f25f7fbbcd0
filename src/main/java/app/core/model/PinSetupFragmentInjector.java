package app.core.model;

import dagger.MembersInjector;

public final class PinSetupFragmentInjector implements MembersInjector<PinSetupFragment> {
  public static void setState(PinSetupFragment instance, AppState state) {
    instance.state = state;
  }
}
