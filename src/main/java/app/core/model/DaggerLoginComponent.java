/*
 * Implements LoginComponent by filling the fields of login screens, presenters, provisioning
 * objects and background tasks with their dependencies. Three providers built once in initialize
 * supply two EventBus objects and an AppState. The remaining dependencies are read from the
 * AppComponent given to the constructor, and almost all of them pass through
 * Preconditions.checkNotNull before use. Each interface method, whether named injectX or inject,
 * only forwards to an injectMembers overload chosen by the argument's static type, and that
 * overload hands each value to a static injector method for its target. Instances come from
 * Builder, whose build requires an AppComponent.
 */
package app.core.model;

import android.app.Application;

import app.device.DeviceConfig;
import app.di.AppComponent;
import app.di.NavigationState;
import app.login.AnalyticsTracker;
import app.task.ImageLoadTask;
import app.task.ImageLoadTaskMembersInjector;
import app.core.ui.BaseErrorFragmentInjector;
import app.core.ui.BaseScreenFragmentInjector;
import app.core.ui.PinPresenterInjector;
import app.tasks.CartTaskMembersInjector;
import app.tasks.ParallelTaskRunner;
import app.tasks.ProfileTaskMembersInjector;
import app.util.text.StringDecoder;
import app.util.text.codec.StringTable;
import app.client.core.model.StartFragment;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;
import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.MposApplication;
import com.mirelor.mpos2.base.BaseErrorFragment;
import com.mirelor.mpos2.login.EULAFragment;
import com.mirelor.mpos2.login.ForgotPasswordFragment;
import com.mirelor.mpos2.login.LoginActivity;
import com.mirelor.mpos2.login.NewEULAFragment;
import com.mirelor.mpos2.login.ProvisionBeeFragment;
import com.mirelor.mpos2.login.ProvisionedFragment;
import com.mirelor.mpos2.login.ProvisioningFailedFragment;
import com.mirelor.mpos2.login.SignInFragment;
import com.mirelor.mpos2.login.SignUpFragment;
import com.mirelor.mpos2.login.SignUpPasswordFragment;
import com.mirelor.mpos2.login.ValidateMerchantFragment;

import app.lazy.Preconditions;
import app.lazy.DoubleCheck;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no per-target state, only the AppComponent and three providers, so one instance can inject
 * any number of targets, and each call reads fresh values from the AppComponent getters.
 */
public final class DaggerLoginComponent implements LoginComponent {

    /**
     * Supplies every dependency this class does not build itself. Its getters are called again on
     * each injectMembers call rather than cached, so targets receive whatever the getters return
     * at that moment.
     */
    public final AppComponent appComponent;

    /**
     * Feeds the injectUiBus and setUiBus calls. It has the same EventBus type as eventBusSupplier,
     * so swapping the two fields still compiles and would only show up at run time as events on
     * the wrong bus.
     */
    public Provider<EventBus> eventBusProvider;
    /**
     * Feeds the injectTaskBus and setTaskBus calls and ImageLoadTask's injectEventBus, and is
     * built from TaskBusFactory rather than UiBusFactory.
     */
    public Provider<EventBus> eventBusSupplier;
    /**
     * Single AppState source, handed to targets under many injector names such as injectSession,
     * setState, injectErrorHandler, injectSettings and setProvisioningState.
     */
    public Provider<AppState> serviceProvider;

    /**
     * Stores the AppComponent and then builds the providers. Every injectMembers overload reads
     * both, so no injection may start before construction finishes.
     */
    public DaggerLoginComponent(AppComponent appComponent) {
        this.appComponent = appComponent;

        // Without this call the three provider fields stay null, and the first injectMembers would
        // throw NullPointerException at its first get().
        initialize(appComponent);

    }

    /**
     * Returns an empty Builder. The caller must set appComponent before build, or build rejects
     * it.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    // Scoped providers shared by every injection below.
    public final void initialize(final AppComponent appComponent) {
        // Each factory instance is wrapped by DoubleCheck.provider. Whether repeated get() calls
        // return one shared object is decided by DoubleCheck, not by this class.
        this.eventBusProvider = DoubleCheck.provider(UiBusFactory.getInstance());
        // Kept in a field separate from eventBusProvider, which lets the task bus be a different
        // EventBus object from the UI bus.
        this.eventBusSupplier = DoubleCheck.provider(TaskBusFactory.getInstance());
        // The appComponent parameter is accepted, but none of the three provider lines reads it.
        this.serviceProvider = DoubleCheck.provider(StateFactory.getInstance());
    }

    @Override
    public void injectLoginActivity(LoginActivity activity) {
        // Uses the same overload as inject(LoginActivity), so both entry points fill the activity
        // identically.
        injectMembers(activity);
    }

    @Override
    public void injectLoginPresenter(LoginPresenter presenter) {
        // Resolves to the LoginPresenter overload by the parameter's static type.
        injectMembers(presenter);
    }

    @Override
    public void injectConfigPresenter(ConfigPresenter presenter) {
        injectMembers(presenter);
    }

    @Override
    public void injectDashboardPresenter(DashboardPresenter presenter) {
        injectMembers(presenter);
    }

    @Override
    public void injectPinPresenter(PinChangePresenter presenter) {
        // Shares the PinChangePresenter overload with injectMerchantPresenter.
        injectMembers(presenter);
    }

    @Override
    public void injectErrorFragment(BaseErrorFragment fragment) {
        // Goes to the BaseErrorFragment overload, which adds an AppState to the base screen
        // fields.
        injectMembers(fragment);
    }

    @Override
    public void injectEULAFragment(EULAFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void injectNewEULAFragment(NewEULAFragment fragment) {
        injectMembers(fragment);
    }

    /**
     * The activity receives only the AppState and the NavigationState. No event bus or executor is
     * injected here.
     */
    public final LoginActivity injectMembers(LoginActivity instance) {
        // The AppState comes from this class's own provider, so it is not passed through
        // checkNotNull the way the AppComponent values are.
        LoginActivityInjector.injectStateManager(instance, serviceProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        // checkNotNull stops injection when the AppComponent returns null. Its second argument is
        // the failure message, built by a helper call that Java evaluates every time this line
        // runs, even when the value is present.
        Preconditions.checkNotNull(navigationState, Utils$1.indexOf(1325, ""));
        LoginActivityInjector.injectNavigationState(instance, navigationState);
        return instance;
    }

    /**
     * Fills the fields shared with PinChangePresenter through PinPresenterInjector first, then the
     * LoginPresenter-specific fields through LoginPresenterInjector.
     */
    public final LoginPresenter injectMembers(LoginPresenter instance) {
        // The UI bus goes to injectUiBus and the task bus to injectTaskBus, so the two providers
        // must not be swapped.
        PinPresenterInjector.injectUiBus(instance, eventBusProvider.get());
        PinPresenterInjector.injectTaskBus(instance, eventBusSupplier.get());
        ExecutorService executor = appComponent.getExecutorService();
        Preconditions.checkNotNull(executor, ViewCollections$1.substring("", 10));
        PinPresenterInjector.injectExecutor(instance, executor);
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, DebouncingOnClickListener$1.endsWith(2145, 43, ""));
        // The NavigationState is stored through injectSessionManager here and through
        // injectUserManager below. Both values come from getNavigationState.
        PinPresenterInjector.injectSessionManager(instance, navigationState);
        Application application = appComponent.getApplication();
        Preconditions.checkNotNull(application, Utils$1.indexOf(2035, ""));
        PinPresenterInjector.injectApplication(instance, application);
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(tracker, ColorGenerator$1.lastIndexOf("", 29, 64));
        PinPresenterInjector.injectTracker(instance, tracker);

        // Second group: the AppState, plus a second NavigationState that is fetched and checked
        // separately. Because getNavigationState runs twice, the two fields can hold different
        // objects if the AppComponent returns a new one per call.
        LoginPresenterInjector.injectSession(instance, serviceProvider.get());
        NavigationState nav = appComponent.getNavigationState();
        Preconditions.checkNotNull(nav, StringTable.lookup(5, -2, ""));
        LoginPresenterInjector.injectUserManager(instance, nav);
        // A plain Application was injected above. This is a second, separate value from
        // getMposApplication.
        MposApplication app = appComponent.getMposApplication();
        Preconditions.checkNotNull(app, ViewCollections$1.substring("", 6));
        LoginPresenterInjector.injectApplication(instance, app);
        return instance;
    }

    /**
     * Every field here is set through SessionInjector: both buses, the executor, the AppState, the
     * NavigationState and the AnalyticsTracker.
     */
    public final ConfigPresenter injectMembers(ConfigPresenter presenter) {
        SessionInjector.setUiBus(presenter, eventBusProvider.get());
        SessionInjector.setTaskBus(presenter, eventBusSupplier.get());
        ExecutorService executor = appComponent.getExecutorService();
        Preconditions.checkNotNull(executor, ColorGenerator$1.lastIndexOf("", -12, 55));
        SessionInjector.setExecutor(presenter, executor);
        SessionInjector.setState(presenter, serviceProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, TextDrawable$2.split("", -29, 68));
        SessionInjector.setNavigationState(presenter, navigationState);
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(tracker, TextDrawable$2.split("", 134, 12));
        // The AnalyticsTracker goes into the field set by setErrorReporter.
        SessionInjector.setErrorReporter(presenter, tracker);
        return presenter;
    }

    /**
     * Uses ForgotPasswordPresenterInjector, the same injector the ForgotPasswordPresenter overload
     * uses. This overload also adds the AppState, the NavigationState and the tracker on top of
     * the buses and executor.
     */
    public final DashboardPresenter injectMembers(DashboardPresenter presenter) {
        ForgotPasswordPresenterInjector.injectUiBus(presenter, eventBusProvider.get());
        ForgotPasswordPresenterInjector.injectTaskBus(presenter, eventBusSupplier.get());
        ExecutorService executor = appComponent.getExecutorService();
        Preconditions.checkNotNull(executor, ViewCollections$1.substring("", 31));
        ForgotPasswordPresenterInjector.injectExecutor(presenter, executor);
        ForgotPasswordPresenterInjector.injectSession(presenter, serviceProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, BuildConfig$1.equals(68, 16, ""));
        ForgotPasswordPresenterInjector.injectUserManager(presenter, navigationState);
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(tracker, ButterKnife$1.concat("", 901));
        ForgotPasswordPresenterInjector.injectAnalytics(presenter, tracker);
        return presenter;
    }

    /**
     * Uses the same first block as the LoginPresenter overload, followed by the AppState and
     * NavigationState through PinChangePresenterInjector. Both injectPinPresenter and
     * injectMerchantPresenter reach this overload.
     */
    public final PinChangePresenter injectMembers(PinChangePresenter presenter) {
        PinPresenterInjector.injectUiBus(presenter, eventBusProvider.get());
        PinPresenterInjector.injectTaskBus(presenter, eventBusSupplier.get());
        ExecutorService executor = appComponent.getExecutorService();
        Preconditions.checkNotNull(executor, BuildConfig$1.equals(62, 86, ""));
        PinPresenterInjector.injectExecutor(presenter, executor);
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, ViewCollections$1.substring("", 5));
        PinPresenterInjector.injectSessionManager(presenter, navigationState);
        Application application = appComponent.getApplication();
        Preconditions.checkNotNull(application, StringDecoder.decode("", 86, 63));
        PinPresenterInjector.injectApplication(presenter, application);
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(tracker, BuildConfig$1.equals(57, 34, ""));
        PinPresenterInjector.injectTracker(presenter, tracker);

        PinChangePresenterInjector.injectSession(presenter, serviceProvider.get());
        NavigationState nav = appComponent.getNavigationState();
        Preconditions.checkNotNull(nav, TextDrawable$2.split("", 52, 25));
        PinChangePresenterInjector.injectUserManager(presenter, nav);
        return presenter;
    }

    /**
     * Sets the base screen fields first (UI bus and NavigationState), then passes the AppState to
     * injectErrorHandler.
     */
    public final BaseErrorFragment injectMembers(BaseErrorFragment instance) {
        // Screen fragments receive only the UI bus, never the task bus.
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, ColorGenerator$1.lastIndexOf("", 3, 71));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        BaseErrorFragmentInjector.injectErrorHandler(instance, serviceProvider.get());
        return instance;
    }

    /**
     * EULAFragment receives only the two base screen fields.
     */
    public final EULAFragment injectMembers(EULAFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, StringTable.lookup(70, 6, ""));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        return instance;
    }

    /**
     * Identical to the EULAFragment overload, including the same message call and arguments.
     */
    public final StartFragment injectMembers(StartFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, StringTable.lookup(70, 6, ""));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        return instance;
    }

    /**
     * Receives the same two base screen fields as EULAFragment, with a different message call.
     */
    public final NewEULAFragment injectMembers(NewEULAFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, Utils$1.indexOf(105, ""));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        return instance;
    }


    @Override
    public void injectProfileLoadTask(ParallelTaskRunner.ProfileLoadTask task) {
        injectMembers(task);
    }

    /**
     * The profile task receives the task bus, the DeviceConfig through injectProfileManager and
     * the AppState through injectSettings. It gets no UI bus.
     */
    public final ParallelTaskRunner.ProfileLoadTask injectMembers(ParallelTaskRunner.ProfileLoadTask instance) {
        ProfileTaskMembersInjector.injectTaskBus(instance, eventBusSupplier.get());
        DeviceConfig deviceConfig = appComponent.getDeviceConfig();
        Preconditions.checkNotNull(deviceConfig, BuildConfig$1.equals(27, 56, ""));
        ProfileTaskMembersInjector.injectProfileManager(instance, deviceConfig);
        ProfileTaskMembersInjector.injectSettings(instance, serviceProvider.get());
        return instance;
    }

    @Override
    public void injectCartLoadTask(ParallelTaskRunner.CartLoadTask task) {
        injectMembers(task);
    }

    /**
     * CartLoadTask needs only the AppState, so this overload never reads the AppComponent and runs
     * no null check.
     */
    public final ParallelTaskRunner.CartLoadTask injectMembers(ParallelTaskRunner.CartLoadTask instance) {
        CartTaskMembersInjector.injectSettings(instance, serviceProvider.get());
        return instance;
    }

    /**
     * Collects the single required input. build does not clear appComponent, so one builder can
     * make several components, each with its own providers.
     */
    public static final class Builder {

        public AppComponent appComponent;

        public Builder() {
        }

        public LoginComponent build() {
            // Rejects a builder whose appComponent was never set, before any component is created.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerLoginComponent(appComponent);
        }

        public Builder appComponent(AppComponent appComponent) {
            // Rejects null at the setter, so build's requirement check only has to catch a missing
            // call.
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }
    }

    @Override
    public void injectOnboardingPresenter(UpdateController presenter) {
        injectMembers(presenter);
    }

    @Override
    public void injectSplashPresenter(ProvisioningController presenter) {
        injectMembers(presenter);
    }

    @Override
    public void injectProvisioningPresenter(PinSetupFragment presenter) {
        // Routes to the PinSetupFragment overload, which adds an AppState to the base screen
        // fields.
        injectMembers(presenter);
    }

    @Override
    public void injectMerchantRegistration(MerchantRegistrationPresenter presenter) {
        // Routes to the MerchantRegistrationPresenter overload, one of the widest in this class.
        injectMembers(presenter);
    }

    @Override
    public void injectSignInFragment(SignInFragment instance) {
        injectMembers(instance);
    }

    @Override
    public void injectSignUpFragment(SignUpFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void injectValidateMerchantFragment(ValidateMerchantFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void injectSignUpPasswordFragment(SignUpPasswordFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void injectForgotPasswordFragment(ForgotPasswordFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void injectSplashScreenFragment(SplashScreenFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void injectProvisionBeeFragment(ProvisionBeeFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void injectPasswordPresenter(ProvisioningManager presenterProvider) {
        // Routes to the ProvisioningManager overload.
        injectMembers(presenterProvider);
    }

    @Override
    public void injectProvisionedFragment(ProvisionedFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void injectProvisioningFailedFragment(ProvisioningFailedFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void injectImageLoadTask(ImageLoadTask task) {
        // Routes to the ImageLoadTask overload, which uses the task bus rather than the UI bus.
        injectMembers(task);
    }

    @Override
    public void injectMerchantData(ForgotPasswordPresenter presenter) {
        // Routes to the ForgotPasswordPresenter overload, which injects only the two buses and the
        // executor.
        injectMembers(presenter);
    }

    /**
     * After the base screen fields, adds the AppState through SignInFragmentInjector.
     */
    public final SignInFragment injectMembers(SignInFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, Utils$1.indexOf(3, ""));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        SignInFragmentInjector.injectSession(instance, serviceProvider.get());
        return instance;
    }

    /**
     * Receives only the base screen fields, the same as ValidateMerchantFragment,
     * SignUpPasswordFragment and ForgotPasswordFragment below.
     */
    public final SignUpFragment injectMembers(SignUpFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, StringDecoder.decode("", 66, -8));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        return instance;
    }

    public final ValidateMerchantFragment injectMembers(ValidateMerchantFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, DebouncingOnClickListener$1.endsWith(4, 89, ""));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        return instance;
    }

    public final SignUpPasswordFragment injectMembers(SignUpPasswordFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, Constants$1.valueOf(-49, ""));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        return instance;
    }

    public final ForgotPasswordFragment injectMembers(ForgotPasswordFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, StringDecoder.decode("", 72, 5));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        return instance;
    }

    /**
     * After the base screen fields, adds the AppState through SplashScreenFragmentInjector.
     */
    public final SplashScreenFragment injectMembers(SplashScreenFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, ButterKnife$1.concat("", 42));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        SplashScreenFragmentInjector.injectSession(instance, serviceProvider.get());
        return instance;
    }

    /**
     * After the base screen fields, adds the AppState through
     * ProvisionBeeFragmentInjector.setState.
     */
    public final ProvisionBeeFragment injectMembers(ProvisionBeeFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, ViewCollections$1.substring("", 3127));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        ProvisionBeeFragmentInjector.setState(instance, serviceProvider.get());
        return instance;
    }

    /**
     * Sets seven fields: both buses, the executor, the Application, the AppState, the DeviceConfig
     * and the tracker, which goes to setErrorReporter. Each AppComponent value is checked just
     * before it is stored.
     */
    public final ProvisioningManager injectMembers(ProvisioningManager instance) {
        ProvisioningManagerInjector.setUiBus(instance, eventBusProvider.get());
        ProvisioningManagerInjector.setTaskBus(instance, eventBusSupplier.get());
        ExecutorService executor = appComponent.getExecutorService();
        Preconditions.checkNotNull(executor, ViewCollections$1.substring("", 5));
        ProvisioningManagerInjector.setExecutor(instance, executor);
        Application application = appComponent.getApplication();
        Preconditions.checkNotNull(application, ViewCollections$1.substring("", 1995));
        ProvisioningManagerInjector.setApplication(instance, application);
        ProvisioningManagerInjector.setState(instance, serviceProvider.get());
        DeviceConfig config = appComponent.getDeviceConfig();
        Preconditions.checkNotNull(config, StringDecoder.decode("", 3, 178));
        ProvisioningManagerInjector.setDeviceConfig(instance, config);
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(tracker, BuildConfig$1.equals(3, 115, ""));
        ProvisioningManagerInjector.setErrorReporter(instance, tracker);
        return instance;
    }

    /**
     * After the base screen fields, adds the AppState through PinSetupFragmentInjector.setState.
     */
    public final PinSetupFragment injectMembers(PinSetupFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, BuildConfig$1.equals(196, 35, ""));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        PinSetupFragmentInjector.setState(instance, serviceProvider.get());
        return instance;
    }

    /**
     * Receives the buses, the executor and the NavigationState, but no AppState.
     */
    public final UpdateController injectMembers(UpdateController instance) {
        UpdateControllerInjector.setUiBus(instance, eventBusProvider.get());
        UpdateControllerInjector.setTaskBus(instance, eventBusSupplier.get());
        ExecutorService executor = appComponent.getExecutorService();
        Preconditions.checkNotNull(executor, ViewCollections$1.substring("", 48));
        UpdateControllerInjector.setExecutor(instance, executor);
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, BuildConfig$1.equals(1443, 52, ""));
        UpdateControllerInjector.setNavigationState(instance, navigationState);
        return instance;
    }

    /**
     * The widest overload. It draws on every AppComponent getter used in this class except
     * getMposApplication, and also adds the HiveConfig and the interceptors.
     */
    public final ProvisioningController injectMembers(ProvisioningController instance) {
        ProvisioningControllerInjector.setUiBus(instance, eventBusProvider.get());
        ProvisioningControllerInjector.setTaskBus(instance, eventBusSupplier.get());
        ExecutorService executor = appComponent.getExecutorService();
        Preconditions.checkNotNull(executor, StringTable.lookup(82, 5, ""));
        ProvisioningControllerInjector.setExecutor(instance, executor);
        Application application = appComponent.getApplication();
        Preconditions.checkNotNull(application, StringTable.lookup(11, 6, ""));
        ProvisioningControllerInjector.setApplication(instance, application);
        ProvisioningControllerInjector.setState(instance, serviceProvider.get());
        // The HiveConfig goes into the field set by setSessionStore.
        HiveConfig config = appComponent.getHiveConfig();
        Preconditions.checkNotNull(config, Utils$1.indexOf(4, ""));
        ProvisioningControllerInjector.setSessionStore(instance, config);
        NavigationState navigation = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigation, ButterKnife$1.concat("", 59));
        // The NavigationState goes into the field set by setSettings.
        ProvisioningControllerInjector.setSettings(instance, navigation);
        DeviceConfig config1 = appComponent.getDeviceConfig();
        Preconditions.checkNotNull(config1, DebouncingOnClickListener$1.endsWith(5, 113, ""));
        // The DeviceConfig goes into the field set by setNetworkClient.
        ProvisioningControllerInjector.setNetworkClient(instance, config1);
        // The getInterceptors result is passed on without a checkNotNull, so a null from the
        // AppComponent reaches the controller instead of stopping injection here.
        ProvisioningControllerInjector.setInterceptors(instance, appComponent.getInterceptors());
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(tracker, ViewCollections$1.substring("", 9));
        ProvisioningControllerInjector.setErrorReporter(instance, tracker);
        return instance;
    }

    /**
     * After the base screen fields, adds the AppState through setProvisioningState.
     * ProvisioningFailedFragment below does the same.
     */
    public final ProvisionedFragment injectMembers(ProvisionedFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, DebouncingOnClickListener$1.endsWith(6, 29, ""));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        ProvisionedFragmentInjector.setProvisioningState(instance, serviceProvider.get());
        return instance;
    }

    public final ProvisioningFailedFragment injectMembers(ProvisioningFailedFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, DebouncingOnClickListener$1.endsWith(405, 36, ""));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        ProvisioningFailedFragmentInjector.setProvisioningState(instance, serviceProvider.get());
        return instance;
    }

    /**
     * Uses the task bus, the NavigationState through injectSettings and the AnalyticsTracker
     * through injectCache. It receives no AppState.
     */
    public final ImageLoadTask injectMembers(ImageLoadTask instance) {
        ImageLoadTaskMembersInjector.injectEventBus(instance, eventBusSupplier.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, DebouncingOnClickListener$1.endsWith(2961, 89, ""));
        ImageLoadTaskMembersInjector.injectSettings(instance, navigationState);
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(tracker, DebouncingOnClickListener$1.endsWith(1525, 99, ""));
        ImageLoadTaskMembersInjector.injectCache(instance, tracker);
        return instance;
    }

    /**
     * Only the buses and executor are set. The DashboardPresenter overload uses the same injector
     * but sets more fields.
     */
    public final ForgotPasswordPresenter injectMembers(ForgotPasswordPresenter instance) {
        ForgotPasswordPresenterInjector.injectUiBus(instance, eventBusProvider.get());
        ForgotPasswordPresenterInjector.injectTaskBus(instance, eventBusSupplier.get());
        ExecutorService executor = appComponent.getExecutorService();
        Preconditions.checkNotNull(executor, DebouncingOnClickListener$1.endsWith(6, 12, ""));
        ForgotPasswordPresenterInjector.injectExecutor(instance, executor);
        return instance;
    }

    /**
     * Sets the buses, the executor, the AppState, the Application, the NavigationState and the
     * tracker, each through MerchantRegistrationInjector.
     */
    public final MerchantRegistrationPresenter injectMembers(MerchantRegistrationPresenter instance) {
        MerchantRegistrationInjector.injectUiBus(instance, eventBusProvider.get());
        MerchantRegistrationInjector.injectTaskBus(instance, eventBusSupplier.get());
        ExecutorService executor = appComponent.getExecutorService();
        Preconditions.checkNotNull(executor, StringTable.lookup(123, 279, ""));
        MerchantRegistrationInjector.injectExecutor(instance, executor);
        MerchantRegistrationInjector.injectMerchantState(instance, serviceProvider.get());
        Application application = appComponent.getApplication();
        Preconditions.checkNotNull(application, StringTable.lookup(122, 817, ""));
        MerchantRegistrationInjector.injectApplication(instance, application);
        NavigationState navigation = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigation, ColorGenerator$1.lastIndexOf("", -69, 74));
        MerchantRegistrationInjector.injectNavigationState(instance, navigation);
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(tracker, ViewCollections$1.substring("", 90));
        MerchantRegistrationInjector.injectAnalyticsTracker(instance, tracker);
        return instance;
    }

    @Override
    public void injectMerchantPresenter(PinChangePresenter presenter) {
        // Uses the PinChangePresenter overload, the same as injectPinPresenter.
        injectMembers(presenter);
    }

    @Override
    public void inject(LoginActivity activity) {
        // An alias of injectLoginActivity that reaches the same overload.
        injectMembers(activity);
    }

    @Override
    public void inject(ParallelTaskRunner.ProfileLoadTask task) {
        injectMembers(task);
    }

    @Override
    public void inject(ParallelTaskRunner.CartLoadTask task) {
        injectMembers(task);
    }

    @Override
    public void inject(UpdateController presenter) {
        injectMembers(presenter);
    }

    @Override
    public void inject(ProvisioningController presenter) {
        injectMembers(presenter);
    }

    @Override
    public void inject(PinSetupFragment fragment) {
        // Shares the PinSetupFragment overload with injectProvisioningPresenter.
        injectMembers(fragment);
    }

    @Override
    public void inject(ProvisioningManager manager) {
        // Shares the ProvisioningManager overload with injectPasswordPresenter.
        injectMembers(manager);
    }

    @Override
    public void inject(SignInFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(SignUpFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(ValidateMerchantFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(NewEULAFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(ProvisionedFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(ProvisioningFailedFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(ImageLoadTask task) {
        injectMembers(task);
    }

    @Override
    public void inject(StartFragment fragment) {
        // This inject method is the only entry point here that takes a StartFragment.
        injectMembers(fragment);
    }
}
