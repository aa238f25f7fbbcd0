/*
 * Injects BaseErrorFragment's presenter field with an AppState. injectMembers takes the value from
 * the provider, and the static injectErrorHandler takes a value the caller already holds.
 */
package app.core.ui;

import app.core.model.AppState;

import com.mirelor.mpos2.base.BaseErrorFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseErrorFragmentInjector implements MembersInjector<BaseErrorFragment> {
  private final Provider<AppState> presenterProvider;

  public BaseErrorFragmentInjector(Provider<AppState> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseErrorFragment instance) {
    instance.presenter = this.presenterProvider.get();
  }

  public static void injectErrorHandler(BaseErrorFragment instance,
      AppState presenter) {
    instance.presenter = presenter;
  }
}
