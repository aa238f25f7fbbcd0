/*
 * Fills a UserEventHandler's four injected fields from the providers given to the constructor.
 * injectMembers asks each provider for a value on every call and assigns state, executor, Task bus
 * and then UI bus. The static setters make the same assignments one field at a time from values
 * given directly.
 */
package app.user.pin;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UserEventHandlerInjector implements MembersInjector<UserEventHandler> {
    private final Provider<ManagementState> userStateProvider;
    private final Provider<ExecutorService> executorProvider;
    /**
     * The two EventBus providers are told apart only by their constructor position: the third
     * argument is the Task bus and the fourth is the UI bus. Swapping them would cross-wire where
     * tasks post and where screens listen.
     */
    private final Provider<EventBus> taskBusProvider;
    private final Provider<EventBus> uiBusProvider;

    public UserEventHandlerInjector(Provider<ManagementState> userStateProvider,
        Provider<ExecutorService> executorProvider, Provider<EventBus> taskBusProvider,
        Provider<EventBus> uiBusProvider) {
        this.userStateProvider = userStateProvider;
        this.executorProvider = executorProvider;
        this.taskBusProvider = taskBusProvider;
        this.uiBusProvider = uiBusProvider;
    }

    @Override
    public void injectMembers(UserEventHandler instance) {
        // Each call asks the providers again, so whether two handlers share an object depends on
        // each provider's scope, not on this class.
        injectUserState(instance, userStateProvider.get());
        injectExecutor(instance, executorProvider.get());
        injectTaskBus(instance, taskBusProvider.get());
        injectUiBus(instance, uiBusProvider.get());
    }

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
