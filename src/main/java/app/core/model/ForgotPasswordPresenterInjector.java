package app.core.model;

import app.di.NavigationState;
import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

/**
 * Setters for a DashboardPresenter: analytics, session, user manager, executor and both buses.
 * Each one assigns a public field directly.
 */
public final class ForgotPasswordPresenterInjector
		implements MembersInjector<DashboardPresenter>
{
	public static void injectAnalytics(DashboardPresenter instance, AnalyticsTracker analytics)
	{
		instance.analytics = analytics;
	}

	public static void injectSession(DashboardPresenter instance, AppState session)
	{
		instance.session = session;
	}

	public static void injectUserManager(DashboardPresenter instance, NavigationState userManager)
	{
		instance.userManager = userManager;
	}

	public static void injectExecutor(DashboardPresenter instance, ExecutorService executor)
	{
		instance.executor = executor;
	}

	/**
	 * uiBus and taskBus share the EventBus type. Swapping these two setters still compiles, but it
	 * mixes UI events with task answers.
	 */
	public static void injectUiBus(DashboardPresenter instance, EventBus uiBus)
	{
		instance.uiBus = uiBus;
	}

	public static void injectTaskBus(DashboardPresenter instance, EventBus taskBus)
	{
		instance.taskBus = taskBus;
	}
}
