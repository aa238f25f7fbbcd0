/*
 * Sets injected dependencies on presenters by plain field assignment. injectMembers takes one
 * value from each of six providers and writes them onto a DashboardPresenter in a fixed order:
 * analytics, session, user manager, executor, UI bus, task bus. The static helpers can also be
 * called on their own. The three ForgotPasswordPresenter overloads set that presenter's executor
 * and two buses, which injectMembers never calls.
 */
package app.core.model;

import app.di.NavigationState;
import app.login.AnalyticsTracker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ForgotPasswordPresenterInjector
		implements MembersInjector<DashboardPresenter>
{
	private final Provider<AnalyticsTracker> analyticsProvider;
	private final Provider<AppState> sessionProvider;
	private final Provider<NavigationState> userManagerProvider;
	private final Provider<ExecutorService> executorProvider;
	/**
	 * The two EventBus providers are told apart only by their position in the constructor: the
	 * fifth argument feeds uiBus and the sixth feeds taskBus.
	 */
	private final Provider<EventBus> uiBusProvider;
	private final Provider<EventBus> taskBusProvider;

	public ForgotPasswordPresenterInjector(Provider<AnalyticsTracker> analyticsProvider,
			Provider<AppState> sessionProvider, Provider<NavigationState> userManagerProvider,
			Provider<ExecutorService> executorProvider, Provider<EventBus> uiBusProvider,
			Provider<EventBus> taskBusProvider)
	{
		this.analyticsProvider = analyticsProvider;
		this.sessionProvider = sessionProvider;
		this.userManagerProvider = userManagerProvider;
		this.executorProvider = executorProvider;
		this.uiBusProvider = uiBusProvider;
		this.taskBusProvider = taskBusProvider;
	}

	/**
	 * get() is called once per provider on each injection, so a provider that builds new objects
	 * gives each instance its own.
	 */
	@Override
	public void injectMembers(DashboardPresenter instance)
	{
		injectAnalytics(instance, analyticsProvider.get());
		injectSession(instance, sessionProvider.get());
		injectUserManager(instance, userManagerProvider.get());
		injectExecutor(instance, executorProvider.get());
		injectUiBus(instance, uiBusProvider.get());
		injectTaskBus(instance, taskBusProvider.get());
	}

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

	public static void injectUiBus(DashboardPresenter instance, EventBus uiBus)
	{
		instance.uiBus = uiBus;
	}

	public static void injectTaskBus(DashboardPresenter instance, EventBus taskBus)
	{
		instance.taskBus = taskBus;
	}

	/**
	 * Overloads are picked by the static type of instance, so passing a ForgotPasswordPresenter
	 * reaches these rather than the DashboardPresenter versions.
	 */
	public static void injectUiBus(ForgotPasswordPresenter instance, EventBus uiBus)
	{
		instance.uiBus = uiBus;
	}

	public static void injectTaskBus(ForgotPasswordPresenter instance, EventBus taskBus)
	{
		instance.taskBus = taskBus;
	}

	public static void injectExecutor(ForgotPasswordPresenter instance, ExecutorService executor)
	{
		instance.executor = executor;
	}
}
