/*
 * Singleton factory for AppState. get delegates to provideState, which takes a new AppState from
 * ProvisioningModule.provideAppState and checks it with Preconditions.checkNotNull before
 * returning it, so each get returns a different object.
 */
package app.core.model;

import com.amulyakhare.textdrawable.TextDrawable$2;

import app.lazy.Factory;
import app.lazy.Preconditions;

public final class StateFactory implements Factory<AppState> {
  public static final StateFactory INSTANCE = new StateFactory();

  public static StateFactory getInstance() {
    return INSTANCE;
  }

  public static AppState provideState() {
    AppState state = ProvisioningModule.provideAppState();
    Preconditions.checkNotNull(state, TextDrawable$2.split("", 30, 106));
    return state;
  }

  @Override
  public AppState get() {
    return provideState();
  }
}
