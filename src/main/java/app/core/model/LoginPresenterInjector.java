/*
 * Fills LoginPresenter's session, user manager and application fields from three providers,
 * calling get() once on each per injection. The static helpers do the plain field writes and can
 * be called on their own.
 */
package app.core.model;

import app.di.NavigationState;

import com.mirelor.mpos2.MposApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenterInjector
		implements MembersInjector<LoginPresenter>
{
	private final Provider<AppState> sessionProvider;
	private final Provider<NavigationState> userManagerProvider;
	private final Provider<MposApplication> applicationProvider;

	public LoginPresenterInjector(Provider<AppState> sessionProvider,
			Provider<NavigationState> userManagerProvider,
			Provider<MposApplication> applicationProvider)
	{
		this.sessionProvider = sessionProvider;
		this.userManagerProvider = userManagerProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public void injectMembers(LoginPresenter instance)
	{
		injectSession(instance, sessionProvider.get());
		injectUserManager(instance, userManagerProvider.get());
		injectApplication(instance, applicationProvider.get());
	}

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
		// The application goes into the field named application2, which requestAttestation2 passes
		// to the attestation manager.
		instance.application2 = application;
	}
}
