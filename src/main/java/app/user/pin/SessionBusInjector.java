package app.user.pin;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class SessionBusInjector implements MembersInjector<SessionBus> {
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
