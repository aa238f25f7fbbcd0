package app.core.model;

import app.di.NavigationState;

import dagger.MembersInjector;

/**
 * Setters used by the injector. Each one assigns the public field directly.
 */
public final class PinChangePresenterInjector
		implements MembersInjector<PinChangePresenter>
{
	public static void injectSession(PinChangePresenter pinChangePresenter, AppState session)
	{
		pinChangePresenter.session = session;
	}

	public static void injectUserManager(PinChangePresenter pinChangePresenter, NavigationState userManager)
	{
		pinChangePresenter.userManager = userManager;
	}
}
