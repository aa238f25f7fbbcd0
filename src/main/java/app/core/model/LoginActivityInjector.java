/*
 * Dagger members injector for LoginActivity: injectMembers takes one value from each of two
 * providers and writes it into the activity, the navigation state into sessionController and the
 * app state into loginController.
 */
package app.core.model;

import app.di.NavigationState;

import com.mirelor.mpos2.login.LoginActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityInjector implements MembersInjector<LoginActivity> {
  public final Provider<NavigationState> navigationStateProvider;

  public final Provider<AppState> stateManagerProvider;

  public LoginActivityInjector(Provider<NavigationState> navigationStateProvider,
      Provider<AppState> stateManagerProvider) {
    this.navigationStateProvider = navigationStateProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  /**
   * Factory equivalent of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<NavigationState> navigationStateProvider, Provider<AppState> stateManagerProvider) {
    return new LoginActivityInjector(navigationStateProvider, stateManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each call draws values from the providers again; whether they are shared instances depends
    // on the providers.
    injectNavigationState(instance, navigationStateProvider.get());
    injectStateManager(instance, stateManagerProvider.get());
  }

  public static void injectNavigationState(LoginActivity instance, NavigationState sessionController) {
    instance.sessionController = sessionController;
  }

  public static void injectStateManager(LoginActivity instance, AppState loginController) {
    instance.loginController = loginController;
  }
}
