package app.core.model;

import app.di.NavigationState;

import com.mirelor.mpos2.MposApplication;

import dagger.MembersInjector;

/**
 * Injector setters. The application goes into application2, which attestation uses.
 */
public final class LoginPresenterInjector
		implements MembersInjector<LoginPresenter>
{
	public static void injectSession(LoginPresenter instance, AppState session)
	{
		instance.session = session;
	}

	public static void injectUserManager(LoginPresenter instance, NavigationState userManager)
	{
		instance.userManager = userManager;
	}

	public static void injectApplication(LoginPresenter instance, MposApplication application)
	{
		instance.application2 = application;
	}
}
