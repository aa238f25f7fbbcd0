/*
 * Sets the six injected fields of a UserListPresenter: the state, the NavigationState used as the
 * user repository, the application, the executor and the UI and task event buses. injectMembers
 * reads each stored provider once per call. The public static setters let the management component
 * set each field directly with values it already holds.
 */
package app.user.pin;

import app.di.NavigationState;

import com.mirelor.mpos2.MposApplication;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UserListPresenterInjector
implements MembersInjector<UserListPresenter> {
private final Provider<ManagementState> stateProvider;
private final Provider<NavigationState> userRepositoryProvider;
private final Provider<MposApplication> applicationProvider;
private final Provider<ExecutorService> executorProvider;
private final Provider<EventBus> uiBusProvider;
private final Provider<EventBus> taskBusProvider;

public UserListPresenterInjector(Provider<ManagementState> stateProvider,
    Provider<NavigationState> userRepositoryProvider, Provider<MposApplication> applicationProvider,
    Provider<ExecutorService> executorProvider, Provider<EventBus> uiBusProvider,
    Provider<EventBus> taskBusProvider) {
    this.stateProvider = stateProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.executorProvider = executorProvider;
    this.uiBusProvider = uiBusProvider;
    this.taskBusProvider = taskBusProvider;
}

/**
 * Fields are set in a fixed order, state first and task bus last, each from a new provider call.
 */
@Override
public void injectMembers(UserListPresenter instance) {
    injectState(instance, stateProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectUiBus(instance, uiBusProvider.get());
    injectTaskBus(instance, taskBusProvider.get());
}

public static void injectState(UserListPresenter userListPresenter, ManagementState state) {
	userListPresenter.state = state;
}

/**
 * The NavigationState goes into the field named userRepository, which OnItemClickedEvent uses to
 * find the current user's group.
 */
public static void injectUserRepository(UserListPresenter userListPresenter, NavigationState userRepository) {
	userListPresenter.userRepository = userRepository;
}

public static void injectApplication(UserListPresenter userListPresenter, MposApplication application) {
	userListPresenter.application = application;
}

public static void injectExecutor(UserListPresenter userListPresenter, ExecutorService executor) {
	userListPresenter.executor = executor;
}

/**
 * The UI and task buses share the EventBus type, so only the method called decides which field
 * receives a given bus.
 */
public static void injectUiBus(UserListPresenter userListPresenter, EventBus uiBus) {
	userListPresenter.uiBus = uiBus;
}

public static void injectTaskBus(UserListPresenter userListPresenter, EventBus taskBus) {
	userListPresenter.taskBus = taskBus;
}
}
