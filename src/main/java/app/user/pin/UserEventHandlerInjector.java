package app.user.pin;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class UserEventHandlerInjector implements MembersInjector<UserEventHandler> {
    public static void injectUserState(UserEventHandler instance, ManagementState userState) {
        instance.userState = userState;
    }

    public static void injectExecutor(UserEventHandler instance, ExecutorService executor) {
        instance.executor = executor;
    }

    public static void injectTaskBus(UserEventHandler instance, EventBus taskBus) {
        instance.taskBus = taskBus;
    }

    public static void injectUiBus(UserEventHandler instance, EventBus uiBus) {
        instance.uiBus = uiBus;
    }
}
