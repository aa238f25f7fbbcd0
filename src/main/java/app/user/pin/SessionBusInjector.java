/*
 * Sets three fields on a SessionBus: its ManagementState session and its UI and task event buses.
 * The values come either from the stored providers through injectMembers, or are passed directly
 * to the static methods, which the management component calls one by one.
 */
package app.user.pin;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SessionBusInjector implements MembersInjector<SessionBus> {
	private final Provider<ManagementState> sessionProvider;
	private final Provider<EventBus> uiBusProvider;
	private final Provider<EventBus> taskBusProvider;

	public SessionBusInjector(Provider<ManagementState> sessionProvider,
			Provider<EventBus> uiBusProvider, Provider<EventBus> taskBusProvider) {
		this.sessionProvider = sessionProvider;
		this.uiBusProvider = uiBusProvider;
		this.taskBusProvider = taskBusProvider;
	}

	@Override
	public void injectMembers(SessionBus instance) {
		// Each provider is asked once per call, in the order session, UI bus, task bus.
		injectSession(instance, sessionProvider.get());
		injectUiBus(instance, uiBusProvider.get());
		injectTaskBus(instance, taskBusProvider.get());
	}

	public static void injectSession(SessionBus sessionBus, ManagementState session) {
		sessionBus.session = session;
	}

	public static void injectUiBus(SessionBus sessionBus, EventBus uiBus) {
		sessionBus.uiBus = uiBus;
	}

	public static void injectTaskBus(SessionBus sessionBus, EventBus taskBus) {
		sessionBus.taskBus = taskBus;
	}
}
