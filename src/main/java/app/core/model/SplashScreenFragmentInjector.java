/*
 * Dagger members injector for SplashScreenFragment. It holds a provider of AppState, and on each
 * injectMembers call it takes one value from the provider and writes it into the fragment's public
 * session field.
 */
package app.core.model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenFragmentInjector implements MembersInjector<SplashScreenFragment> {
  public final Provider<AppState> sessionProvider;

  public SplashScreenFragmentInjector(Provider<AppState> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<SplashScreenFragment> create(Provider<AppState> sessionProvider) {
    return new SplashScreenFragmentInjector(sessionProvider);
  }

  @Override
  public void injectMembers(SplashScreenFragment instance) {
    injectSession(instance, sessionProvider.get());
  }

  public static void injectSession(SplashScreenFragment instance, AppState session) {
    instance.session = session;
  }
}
