package app.core.model;

import com.mirelor.mpos2.login.SignInFragment;

import dagger.MembersInjector;

public final class SignInFragmentInjector implements MembersInjector<SignInFragment>
{
	/**
	 * Stores the AppState in the fragment's presenter5 field.
	 */
	public static void injectSession(SignInFragment instance, AppState session)
	{
		instance.presenter5 = session;
	}
}
