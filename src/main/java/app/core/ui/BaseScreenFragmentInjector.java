/*
 * Injects BaseScreenFragment's appConfig and uiBus from providers. injectMembers sets both fields,
 * and each static method sets one. uiBus must be set before the fragment's onStart, which
 * registers on it.
 */
package app.core.ui;

import app.di.NavigationState;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseScreenFragmentInjector implements MembersInjector<BaseScreenFragment> {
  private final Provider<NavigationState> appConfigProvider;

  private final Provider<EventBus> uiBusProvider;

  public BaseScreenFragmentInjector(Provider<NavigationState> appConfigProvider,
      Provider<EventBus> uiBusProvider) {
    this.appConfigProvider = appConfigProvider;
    this.uiBusProvider = uiBusProvider;
  }

  @Override
  public void injectMembers(BaseScreenFragment instance) {
    instance.appConfig = this.appConfigProvider.get();
    instance.uiBus = this.uiBusProvider.get();
  }

  public static void injectAppConfig(BaseScreenFragment instance,
      NavigationState appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectUiBus(BaseScreenFragment instance,
      EventBus uiBus) {
    instance.uiBus = uiBus;
  }
}
