package app.user.pin;

import app.di.NavigationState;

import com.mirelor.mpos2.MposApplication;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

public final class UserListPresenterInjector
implements MembersInjector<UserListPresenter> {
public static void injectState(UserListPresenter userListPresenter, ManagementState state) {
	userListPresenter.state = state;
}

public static void injectUserRepository(UserListPresenter userListPresenter, NavigationState userRepository) {
	userListPresenter.userRepository = userRepository;
}

public static void injectApplication(UserListPresenter userListPresenter, MposApplication application) {
	userListPresenter.application = application;
}

public static void injectExecutor(UserListPresenter userListPresenter, ExecutorService executor) {
	userListPresenter.executor = executor;
}

public static void injectUiBus(UserListPresenter userListPresenter, EventBus uiBus) {
	userListPresenter.uiBus = uiBus;
}

public static void injectTaskBus(UserListPresenter userListPresenter, EventBus taskBus) {
	userListPresenter.taskBus = taskBus;
}
}
