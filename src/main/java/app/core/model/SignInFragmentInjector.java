/*
 * Gives a SignInFragment its AppState. injectMembers takes one value from the session provider on
 * each call and stores it through injectSession.
 */
package app.core.model;

import com.mirelor.mpos2.login.SignInFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragmentInjector implements MembersInjector<SignInFragment>
{
	private final Provider<AppState> sessionProvider;

	public SignInFragmentInjector(Provider<AppState> sessionProvider)
	{
		this.sessionProvider = sessionProvider;
	}

	@Override
	public void injectMembers(SignInFragment instance)
	{
		// get() is called on each injection, so the fragment holds whatever the provider returns
		// at that moment.
		injectSession(instance, sessionProvider.get());
	}

	/**
	 * Stores the AppState in the fragment's appState field.
	 */
	public static void injectSession(SignInFragment instance, AppState session)
	{
		instance.appState = session;
	}
}
