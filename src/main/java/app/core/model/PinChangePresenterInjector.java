/*
 * Writes the session and user-manager dependencies into a PinChangePresenter, taking one value
 * from each provider per injectMembers call. The static helpers do the plain field writes and can
 * be called on their own.
 */
package app.core.model;

import app.di.NavigationState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinChangePresenterInjector
		implements MembersInjector<PinChangePresenter>
{
	private final Provider<AppState> sessionProvider;
	private final Provider<NavigationState> userManagerProvider;

	public PinChangePresenterInjector(Provider<AppState> sessionProvider,
			Provider<NavigationState> userManagerProvider)
	{
		this.sessionProvider = sessionProvider;
		this.userManagerProvider = userManagerProvider;
	}

	@Override
	public void injectMembers(PinChangePresenter instance)
	{
		// Neither field write depends on the other, so the two calls can run in either order.
		injectSession(instance, sessionProvider.get());
		injectUserManager(instance, userManagerProvider.get());
	}

	public static void injectSession(PinChangePresenter pinChangePresenter, AppState session)
	{
		pinChangePresenter.session = session;
	}

	public static void injectUserManager(PinChangePresenter pinChangePresenter, NavigationState userManager)
	{
		pinChangePresenter.userManager = userManager;
	}
}
