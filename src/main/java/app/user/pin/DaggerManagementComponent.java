/*
 * Builds the user-management and PIN objects for a given AppComponent. Three providers are created
 * once in configure: a UI event bus, a task event bus and a ManagementState. Every inject method
 * reads these same provider fields, so all objects set up by one component instance draw their
 * buses and state from the same providers. Values such as the executor, NavigationState,
 * application and analytics tracker are instead fetched from the AppComponent on each injection.
 * Each one goes through Preconditions.checkNotNull before it is handed to the matching static
 * injector method. A component is obtained through Builder, which requires an AppComponent before
 * build.
 */
package app.user.pin;

import android.app.Application;

import app.core.ui.BaseScreenFragmentInjector;
import app.core.ui.PinPresenterInjector;
import app.di.AppComponent;
import app.di.NavigationState;
import app.login.AnalyticsTracker;
import app.strings.StringDecoder;
import app.strings.codec.StringCodec;

import butterknife.ButterKnife$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.MposApplication;
import com.mirelor.mpos2.management.AddUserFragment;
import com.mirelor.mpos2.management.EditUserFragment;
import com.mirelor.mpos2.management.UserListFragment;

import app.lazy.DoubleCheck;
import app.lazy.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerManagementComponent
implements PinComponent {
/**
 * Set in configure from the constructor; every inject method reads these fields, so they must be
 * assigned before any injection.
 */
public Provider<ManagementState> stateProvider;
public Provider<EventBus> taskBusProvider;
public Provider<EventBus> uiBusProvider;
/**
 * Source of the dependencies that are not created by this component; it is queried again on every
 * injection, not cached.
 */
public final AppComponent module;

public DaggerManagementComponent(AppComponent appComponent) {
	this.module = appComponent;
	// configure does not use its argument; it only fills the three provider fields.
	this.configure(appComponent);
}

public static Builder builder() {
	return new Builder();
}

@Override
public void injectChangePinPresenter(ChangePinPresenter changePinPresenter) {
	this.injectChangePinPresenterDeps(changePinPresenter);
}

/**
 * Left empty: ComponentHolder has nothing injected here.
 */
@Override
public void injectComponentHolder(ComponentHolder componentHolder) {
}

@Override
public void injectUserPinPresenter(UserPinPresenter sessionBus) {
	// UserPinPresenter instances are routed through the SessionBus injection path.
	this.injectSessionBusDeps(sessionBus);
}

@Override
public void injectUserListFragment(UserListFragment userListFragment) {
	this.injectUserListFragmentDeps(userListFragment);
}

@Override
public void injectUserEventHandler(UserEventHandler userEventHandler) {
	this.injectSettingsDeps(userEventHandler);
}

@Override
public void injectEditUserFragment(EditUserFragment editUserFragment) {
	this.injectEditUserDeps(editUserFragment);
}

@Override
public void injectChangePinFragment(ChangePinFragment changePinFragment) {
	this.injectChangePinDeps(changePinFragment);
}

@Override
public void injectUserPinFragment(UserPinFragment userPinFragment) {
	this.injectUserDetailsDeps(userPinFragment);
}

@Override
public void injectUserListPresenter(UserListPresenter userListPresenter) {
	this.injectUserListPresenterDeps(userListPresenter);
}

@Override
public void injectAddUserFragment(AddUserFragment addUserFragment) {
	this.injectAddUserDeps(addUserFragment);
}

/**
 * These inject overloads and the named injectX methods share the same helpers, so either entry
 * point gives the same result.
 */
@Override
public void inject(AddUserFragment addUserFragment) {
	this.injectAddUserDeps(addUserFragment);
}

@Override
public void inject(EditUserFragment editUserFragment) {
	this.injectEditUserDeps(editUserFragment);
}

@Override
public void inject(UserListFragment userListFragment) {
	this.injectUserListFragmentDeps(userListFragment);
}

public final void configure(AppComponent appComponent) {
	// Each bus and the state are wrapped with DoubleCheck.provider from the factory instances,
	// once per component.
	this.uiBusProvider =
	DoubleCheck.provider(UiEventBusFactory.getInstance());
	this.taskBusProvider =
	DoubleCheck.provider(TaskEventBusFactory.getInstance());
	this.stateProvider =
	DoubleCheck.provider(UserStateFactory.getInstance());
}

public final AddUserFragment injectAddUserDeps(AddUserFragment addUserFragment) {
	// For fragments, only the UI bus and NavigationState are injected through the base screen
	// injector. The add, edit and user-PIN fragments also get the shared ManagementState.
	BaseScreenFragmentInjector.injectUiBus(addUserFragment, this.uiBusProvider.get());
	NavigationState navigationState = this.module.getNavigationState();
	// The string argument is passed to checkNotNull together with the value from the AppComponent.
	Preconditions.checkNotNull(navigationState, Utils$1.indexOf(609, ""));
	BaseScreenFragmentInjector.injectAppConfig(addUserFragment, navigationState);
	AddUserFragmentInjector.injectState(addUserFragment, this.stateProvider.get());
	return addUserFragment;
}

public final ChangePinFragment injectChangePinDeps(ChangePinFragment changePinFragment) {
	BaseScreenFragmentInjector.injectUiBus(changePinFragment, this.uiBusProvider.get());
	NavigationState navigationState = this.module.getNavigationState();
	Preconditions.checkNotNull(navigationState, TextDrawable$2.split("", -40, 122));
	BaseScreenFragmentInjector.injectAppConfig(changePinFragment, navigationState);
	return changePinFragment;
}

public final ChangePinPresenter injectChangePinPresenterDeps(ChangePinPresenter changePinPresenter) {
	// Presenter injection order: buses from local providers, then executor, NavigationState (as
	// session manager), application and tracker from the AppComponent. Only the AppComponent
	// values are null-checked.
	PinPresenterInjector.injectUiBus(changePinPresenter, this.uiBusProvider.get());
	PinPresenterInjector.injectTaskBus(changePinPresenter, this.taskBusProvider.get());
	ExecutorService executorService = this.module.getExecutorService();
	Preconditions.checkNotNull(executorService, StringDecoder.decode("", 112, 2745));
	PinPresenterInjector.injectExecutor(changePinPresenter, executorService);
	NavigationState navigationState = this.module.getNavigationState();
	Preconditions.checkNotNull(navigationState, ButterKnife$1.concat("", 795));
	PinPresenterInjector.injectSessionManager(changePinPresenter, navigationState);
	Application application = this.module.getApplicationContext();
	Preconditions.checkNotNull(application, StringCodec.decode(117, 6, ""));
	PinPresenterInjector.injectApplication(changePinPresenter, application);
	AnalyticsTracker analyticsTracker = this.module.getAnalyticsTracker();
	Preconditions.checkNotNull(analyticsTracker, ButterKnife$1.concat("", 6));
	PinPresenterInjector.injectTracker(changePinPresenter, analyticsTracker);
	return changePinPresenter;
}

/**
 * Same steps as injectAddUserDeps, but targets EditUserFragment's fields.
 */
public final EditUserFragment injectEditUserDeps(EditUserFragment editUserFragment) {
	BaseScreenFragmentInjector.injectUiBus(editUserFragment, this.uiBusProvider.get());
	NavigationState navigationState = this.module.getNavigationState();
	Preconditions.checkNotNull(navigationState, Utils$1.indexOf(1131, ""));
	BaseScreenFragmentInjector.injectAppConfig(editUserFragment, navigationState);
	EditUserFragmentInjector.injectState(editUserFragment, this.stateProvider.get());
	return editUserFragment;
}

/**
 * UserEventHandler receives both buses, the executor and the shared ManagementState; it needs no
 * NavigationState.
 */
public final UserEventHandler injectSettingsDeps(UserEventHandler userEventHandler) {
	UserEventHandlerInjector.injectUiBus(userEventHandler, this.uiBusProvider.get());
	UserEventHandlerInjector.injectTaskBus(userEventHandler, this.taskBusProvider.get());
	ExecutorService executorService = this.module.getExecutorService();
	Preconditions.checkNotNull(executorService, StringDecoder.decode("", 85, 5));
	UserEventHandlerInjector.injectExecutor(userEventHandler, executorService);
	UserEventHandlerInjector.injectUserState(userEventHandler, this.stateProvider.get());
	return userEventHandler;
}

/**
 * A SessionBus gets the full presenter set through PinPresenterInjector. SessionBusInjector then
 * sets its session and assigns the UI and task buses a second time from the same providers.
 */
public final SessionBus injectSessionBusDeps(SessionBus sessionBus) {
	PinPresenterInjector.injectUiBus(sessionBus, this.uiBusProvider.get());
	PinPresenterInjector.injectTaskBus(sessionBus, this.taskBusProvider.get());
	ExecutorService executorService = this.module.getExecutorService();
	Preconditions.checkNotNull(executorService, Constants$1.valueOf(273, ""));
	PinPresenterInjector.injectExecutor(sessionBus, executorService);
	NavigationState navigationState = this.module.getNavigationState();
	Preconditions.checkNotNull(navigationState, StringCodec.decode(59, 48, ""));
	PinPresenterInjector.injectSessionManager(sessionBus, navigationState);
	Application application = this.module.getApplicationContext();
	Preconditions.checkNotNull(application, DebouncingOnClickListener$1.endsWith(4, 65, ""));
	PinPresenterInjector.injectApplication(sessionBus, application);
	AnalyticsTracker analyticsTracker = this.module.getAnalyticsTracker();
	Preconditions.checkNotNull(analyticsTracker, StringCodec.decode(6, 43, ""));
	PinPresenterInjector.injectTracker(sessionBus, analyticsTracker);
	SessionBusInjector.injectSession(sessionBus, this.stateProvider.get());
	SessionBusInjector.injectUiBus(sessionBus, this.uiBusProvider.get());
	SessionBusInjector.injectTaskBus(sessionBus, this.taskBusProvider.get());
	return sessionBus;
}

/**
 * Unlike the add and edit fragments, the user list fragment gets no ManagementState.
 */
public final UserListFragment injectUserListFragmentDeps(UserListFragment userListFragment) {
	BaseScreenFragmentInjector.injectUiBus(userListFragment, this.uiBusProvider.get());
	NavigationState navigationState = this.module.getNavigationState();
	Preconditions.checkNotNull(navigationState, TextDrawable$2.split("", 98, 110));
	BaseScreenFragmentInjector.injectAppConfig(userListFragment, navigationState);
	return userListFragment;
}

public final UserListPresenter injectUserListPresenterDeps(UserListPresenter userListPresenter) {
	UserListPresenterInjector.injectUiBus(userListPresenter, this.uiBusProvider.get());
	UserListPresenterInjector.injectTaskBus(userListPresenter, this.taskBusProvider.get());
	ExecutorService executorService = this.module.getExecutorService();
	Preconditions.checkNotNull(executorService, StringDecoder.decode("", 93, 1785));
	UserListPresenterInjector.injectExecutor(userListPresenter, executorService);
	// NavigationState is injected as userRepository, and the application comes from
	// getMposApplication rather than getApplicationContext.
	UserListPresenterInjector.injectState(userListPresenter, this.stateProvider.get());
	MposApplication mposApplication = this.module.getMposApplication();
	Preconditions.checkNotNull(mposApplication, DebouncingOnClickListener$1.endsWith(19, 5, ""));
	UserListPresenterInjector.injectApplication(userListPresenter, mposApplication);
	NavigationState navigationState = this.module.getNavigationState();
	Preconditions.checkNotNull(navigationState, ColorGenerator$1.lastIndexOf("", 2, 52));
	UserListPresenterInjector.injectUserRepository(userListPresenter, navigationState);
	return userListPresenter;
}

public final UserPinFragment injectUserDetailsDeps(UserPinFragment userPinFragment) {
	BaseScreenFragmentInjector.injectUiBus(userPinFragment, this.uiBusProvider.get());
	NavigationState navigationState = this.module.getNavigationState();
	Preconditions.checkNotNull(navigationState, DebouncingOnClickListener$1.endsWith(385, 112, ""));
	BaseScreenFragmentInjector.injectAppConfig(userPinFragment, navigationState);
	UserPinFragmentInjector.injectUserState(userPinFragment, this.stateProvider.get());
	return userPinFragment;
}

/**
 * Holds the AppComponent until build; withModule must be called first, or build fails through
 * checkBuilderRequirement.
 */
public static final class Builder {
	public AppComponent module;

	public PinComponent build() {
		Preconditions.checkBuilderRequirement(this.module, AppComponent.class);
		// Each build creates a new component with its own providers, so objects from different
		// components do not share them.
		return new DaggerManagementComponent(this.module);
	}

	public Builder withModule(AppComponent appComponent) {
		Preconditions.checkNotNull(appComponent);
		// The value is checked for null before it is stored.
		this.module = (AppComponent) appComponent;
		return this;
	}
}

}
