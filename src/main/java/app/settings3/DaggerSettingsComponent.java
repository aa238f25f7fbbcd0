/*
 * Wires the settings screens, presenters, the scheduler and background tasks by setting their
 * injected fields directly. The UI and Task event buses come from two providers that are built
 * once in initialize and wrapped by DoubleCheck. Every inject helper reads its buses from those
 * same two provider fields. Other objects (executor, application context, session, navigation
 * state, network monitor) are read from the parent AppComponent on each call and passed through
 * Preconditions.checkNotNull before being set. A component is built only through Builder, which
 * requires an AppComponent before build succeeds.
 */
package app.settings3;

import app.core.ui.BaseScreenFragmentInjector;
import app.core.ui.PinPresenterInjector;
import app.di.AppComponent;
import app.task2.IdentityTask;
import app.task2.IdentityTaskInjector;
import app.task2.SettlementTask;
import app.task2.SettlementTaskInjector;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.settings.AdvancedSettingsFragment;
import com.mirelor.mpos2.settings.GeneralSettingsFragment;
import com.mirelor.mpos2.settings.SettingsFragment;

import app.lazy.DoubleCheck;
import app.lazy.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerSettingsComponent implements SettingsComponent {
  /**
   * Provider for the "UI" bus, which carries events for screens. Set in initialize, then read by
   * every helper that fills a uiBus field.
   */
  public Provider<EventBus> uiBus;

  /**
   * Provider for the "Task" bus, which carries background task results. Schedulers, presenters and
   * tasks share it so that results posted by a task reach the objects subscribed to it.
   */
  public Provider<EventBus> taskBus;

  /**
   * Parent component that supplies app-wide objects. Builder.setModule rejects null, so components
   * made through the builder always hold one.
   */
  public final AppComponent appComponent;

  /**
   * The parent is stored before initialize runs, and initialize ignores its argument and only
   * builds the bus providers. The inject methods can be used as soon as the constructor returns.
   */
  public DaggerSettingsComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Must run before any inject call. Until then both provider fields are null, and every helper
   * calls uiBus.get() or taskBus.get(), which would throw NullPointerException.
   */
  public final void initialize(AppComponent appComponent) {
    this.uiBus = DoubleCheck.provider(UiBusProvider.getInstance());
    this.taskBus = DoubleCheck.provider(TaskBusProvider.getInstance());
  }

  /**
   * Each interface method delegates to a matching helper ending in 2. The helper fills the fields
   * and returns the same instance it was given.
   */
  @Override
  public void injectSettlementScheduler(SettlementScheduler settlementScheduler) {
    injectSettlementScheduler2(settlementScheduler);
  }

  @Override
  public void injectTerminalSettings(TerminalSettingsPresenter terminalSettingsPresenter) {
    injectTerminalSettings2(terminalSettingsPresenter);
  }

  @Override
  public void injectMainSettings(MainSettingsFragment mainSettingsFragment) {
    injectMainSettings2(mainSettingsFragment);
  }

  @Override
  public void injectMerchantSettings(MerchantSettingsPresenter merchantSettingsPresenter) {
    injectMerchantSettings2(merchantSettingsPresenter);
  }

  @Override
  public void injectLifecycle(InjectionLifecycle injectionLifecycle) {
    injectLifecycle2(injectionLifecycle);
  }

  @Override
  public void injectSettlementTasks(SettlementTask settlementTask) {
    injectSettlementTasks2(settlementTask);
  }

  @Override
  public void injectTerminalTasks(IdentityTask identityTask) {
    injectTerminalTasks2(identityTask);
  }

  @Override
  public void injectAdvancedSettings(AdvancedSettingsFragment advancedSettingsFragment) {
    injectAdvancedSettings2(advancedSettingsFragment);
  }

  @Override
  public void injectGeneralSettings(GeneralSettingsFragment generalSettingsFragment) {
    injectGeneralSettings2(generalSettingsFragment);
  }

  @Override
  public void injectSettings(SettingsFragment settingsFragment) {
    injectSettings2(settingsFragment);
  }

  /**
   * These plain inject overloads reach the same helpers as injectGeneralSettings, injectSettings
   * and injectTerminalTasks. Either entry point produces identical wiring.
   */
  @Override
  public void inject(GeneralSettingsFragment generalSettingsFragment) {
    injectGeneralSettings2(generalSettingsFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettings2(settingsFragment);
  }

  @Override
  public void inject(IdentityTask identityTask) {
    injectTerminalTasks2(identityTask);
  }

  /**
   * Sets both buses, the executor, the Application and the DeviceConfig field, which is taken from
   * getSessionManager. Each AppComponent value goes through checkNotNull, so a null fails here at
   * injection time rather than later inside a scheduled task.
   */
  public final SettlementScheduler injectSettlementScheduler2(SettlementScheduler instance) {
    SettlementSchedulerInjector.injectUiBus(instance, uiBus.get());
    SettlementSchedulerInjector.injectTaskBus(instance, taskBus.get());
    SettlementSchedulerInjector.injectExecutor(instance, Preconditions.checkNotNull(appComponent.getExecutorService(), ColorGenerator$1.lastIndexOf("", 87, 8)));
    SettlementSchedulerInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.getApplicationContext(), BuildConfig$1.equals(-103, 64, "")));
    SettlementSchedulerInjector.injectTerminalService(instance, Preconditions.checkNotNull(appComponent.getSessionManager(), DebouncingOnClickListener$1.endsWith(4, 8, "")));
    return instance;
  }

  /**
   * Only the buses and the executor are set here. The presenter reads its settings later from
   * AppSettings in loadSettings.
   */
  public final TerminalSettingsPresenter injectTerminalSettings2(TerminalSettingsPresenter instance) {
    TerminalSettingsPresenterInjector.injectUiBus(instance, uiBus.get());
    TerminalSettingsPresenterInjector.injectTaskBus(instance, taskBus.get());
    TerminalSettingsPresenterInjector.injectExecutor(instance, Preconditions.checkNotNull(appComponent.getExecutorService(), ButterKnife$1.concat("", 6)));
    return instance;
  }

  /**
   * Screen fragments get only the UI bus and the navigation state, which is set as their app
   * config.
   */
  public final MainSettingsFragment injectMainSettings2(MainSettingsFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, uiBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appComponent.getNavigationState(), ViewCollections$1.substring("", 637)));
    return instance;
  }

  /**
   * Called from the MerchantSettingsPresenter constructor, so every field is set before
   * registerBus or onPinVerified can use it. The navigation state fills the session-manager slot
   * and the network monitor fills the tracker slot.
   */
  public final MerchantSettingsPresenter injectMerchantSettings2(MerchantSettingsPresenter instance) {
    PinPresenterInjector.injectUiBus(instance, uiBus.get());
    PinPresenterInjector.injectTaskBus(instance, taskBus.get());
    PinPresenterInjector.injectExecutor(instance, Preconditions.checkNotNull(appComponent.getExecutorService(), TextDrawable$2.split("", 5, 18)));
    PinPresenterInjector.injectSessionManager(instance, Preconditions.checkNotNull(appComponent.getNavigationState(), ColorGenerator$1.lastIndexOf("", 1891, 24)));
    PinPresenterInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.getApplicationContext(), c.a.a.a_2.a("", 14, 3)));
    PinPresenterInjector.injectTracker(instance, Preconditions.checkNotNull(appComponent.getNetworkMonitor(), ColorGenerator$1.lastIndexOf("", 82, 31)));
    return instance;
  }

  /**
   * The executor set here is the one InjectionLifecycle.finishFlow uses to submit its SyncTask.
   */
  public final InjectionLifecycle injectLifecycle2(InjectionLifecycle instance) {
    InjectionLifecycleInjector.injectUiBus(instance, uiBus.get());
    InjectionLifecycleInjector.injectExecutor(instance, Preconditions.checkNotNull(appComponent.getExecutorService(), DebouncingOnClickListener$1.endsWith(14, 70, "")));
    return instance;
  }

  /**
   * Tasks receive only the Task bus. Their result events go to SettlementScheduler and
   * TerminalSettingsPresenter, which subscribe to that bus.
   */
  public final SettlementTask injectSettlementTasks2(SettlementTask instance) {
    SettlementTaskInjector.injectTaskBus(instance, taskBus.get());
    return instance;
  }

  public final IdentityTask injectTerminalTasks2(IdentityTask instance) {
    IdentityTaskInjector.injectEventBus(instance, taskBus.get());
    return instance;
  }

  /**
   * AdvancedSettingsFragment, GeneralSettingsFragment and SettingsFragment use the same two-field
   * wiring as MainSettingsFragment. Only the checkNotNull message differs.
   */
  public final AdvancedSettingsFragment injectAdvancedSettings2(AdvancedSettingsFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, uiBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appComponent.getNavigationState(), BuildConfig$1.equals(152, 25, "")));
    return instance;
  }

  public final GeneralSettingsFragment injectGeneralSettings2(GeneralSettingsFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, uiBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appComponent.getNavigationState(), Constants$1.valueOf(79, "")));
    return instance;
  }

  public final SettingsFragment injectSettings2(SettingsFragment instance) {
    BaseScreenFragmentInjector.injectUiBus(instance, uiBus.get());
    BaseScreenFragmentInjector.injectAppConfig(instance, Preconditions.checkNotNull(appComponent.getNavigationState(), ColorGenerator$1.lastIndexOf("", 112, 118)));
    return instance;
  }

  /**
   * Collects the parent AppComponent. setModule throws at once on null, and build throws if
   * setModule was never called. Each build returns a new component with its own pair of bus
   * providers.
   */
  public static final class Builder {
    public AppComponent module;

    public Builder() {
    }

    public Builder setModule(AppComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public SettingsComponent build() {
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new DaggerSettingsComponent(module);
    }
  }
}
