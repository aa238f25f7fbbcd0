/*
 * Declares the settings injection graph. It depends on AppComponent for app-wide objects and on
 * SettingsModule for the two named buses, and lists each type whose @Inject fields it fills.
 * DaggerSettingsComponent implements it, and InjectionLifecycle.getComponent hands out the shared
 * instance.
 */
package app.settings3;

import app.di.AppComponent;
import app.task2.IdentityTask;
import app.task2.SettlementTask;

import com.mirelor.mpos2.settings.AdvancedSettingsFragment;
import com.mirelor.mpos2.settings.GeneralSettingsFragment;
import com.mirelor.mpos2.settings.SettingsFragment;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {SettingsModule.class})
public interface SettingsComponent
{
    void injectSettlementScheduler(SettlementScheduler settlementScheduler);

    void injectTerminalSettings(TerminalSettingsPresenter terminalSettingsPresenter);

    void injectMainSettings(MainSettingsFragment mainSettingsFragment);

    void injectMerchantSettings(MerchantSettingsPresenter merchantSettingsPresenter);

    void injectLifecycle(InjectionLifecycle injectionLifecycle);

    void injectSettlementTasks(SettlementTask settlementTask);

    void injectTerminalTasks(IdentityTask identityTask);

    void injectAdvancedSettings(AdvancedSettingsFragment advancedSettingsFragment);

    void injectGeneralSettings(GeneralSettingsFragment generalSettingsFragment);

    void injectSettings(SettingsFragment settingsFragment);

    // These overloads duplicate injectGeneralSettings, injectSettings and injectTerminalTasks, and
    // the implementation wires them identically.
    void inject(GeneralSettingsFragment generalSettingsFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(IdentityTask identityTask);
}
