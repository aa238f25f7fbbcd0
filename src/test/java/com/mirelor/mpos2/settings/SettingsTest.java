/*
 * Robolectric tests of the settings tabs. Each test resets the cached settings, signs in and
 * builds a host activity that shows SettingsFragment. It then takes a tab fragment from
 * SettingsFragment's child fragments and drives that tab's widgets directly. Pausing the activity
 * makes a tab save, and Screens.await polls for the work that finishes after the pause.
 * Persistence is proved by calling restart, which drops the AppSettings and PreferenceStore
 * singletons and reinitialises the SDK, and then reading a freshly built screen.
 */
package com.mirelor.mpos2.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.api.SdkManager;
import app.api.client.ServiceRegistry;
import app.api.client.mock.TerminalMock;
import app.service.terminal.TerminalService;
import app.settings.AppSettings;
import app.settings3.InjectionLifecycle;
import app.terminal.DeviceInfo;
import app.util.PreferenceStore;

import com.mirelor.mpos2.HostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.samsung.android.spaytouch.R;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The settings tabs, hosted as SettingsFragment shows them once MainSettingsFragment's PIN lock
 * (refused by its start check) would let the merchant in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs before each test: a restart first, so settings are read again from storage, then a
     * sign-in through Screens.
     */
    @Before
    public void signIn() {
        restart();
        Screens.signIn();
    }

    @Test
    public void theManualEntryAndPinSwitchesAreKeptAcrossARestart() throws Exception {
        ActivityController<HostActivity> screen = settings();
        GeneralSettingsFragment general = tab(screen, GeneralSettingsFragment.class);
        assertFalse(general.m_ManualEntrySwitch.isChecked());
        assertFalse(general.m_EnablePinSwitch.isChecked());
        // Turning both switches on does not store anything by itself; the pause below makes the
        // tab write them.
        general.m_ManualEntrySwitch.setChecked(true);
        general.m_EnablePinSwitch.setChecked(true);
        screen.pause();
        // Polls until AppSettings reports both stored flags as true, then waits for the saved
        // toast, so the write has finished before restart drops the cached objects.
        Screens.await(() -> settingsRead().isVoidAllowed() && settingsRead().isOfflineReceiptEnabled());
        String saved = general.getString(R.string.settings_saved);
        Screens.await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));

        // After the restart AppSettings is rebuilt from storage, so these asserts and the new
        // screen's switches can show only what was persisted.
        restart();
        assertTrue(settingsRead().isVoidAllowed());
        assertTrue(settingsRead().isOfflineReceiptEnabled());
        general = tab(settings(), GeneralSettingsFragment.class);
        assertTrue(general.m_ManualEntrySwitch.isChecked());
        assertTrue(general.m_EnablePinSwitch.isChecked());
    }

    @Test
    public void tipsAreTurnedOnAndOff() throws Exception {
        ActivityController<HostActivity> screen = settings();
        GeneralSettingsFragment general = tab(screen, GeneralSettingsFragment.class);
        // The tip options follow the switch at once: setChecked alone changes their visibility,
        // with no looper run or pause.
        assertEquals(View.GONE, general.tipSettingsLayout.getVisibility());
        general.m_EnableTipSwitch.setChecked(true);
        assertEquals(View.VISIBLE, general.tipSettingsLayout.getVisibility());
        screen.pause();
        Screens.await(() -> settingsRead().getTipConfig().tipsEnabled);

        restart();
        screen = settings();
        general = tab(screen, GeneralSettingsFragment.class);
        assertTrue(general.m_EnableTipSwitch.isChecked());
        assertEquals(View.VISIBLE, general.tipSettingsLayout.getVisibility());
        general.m_EnableTipSwitch.setChecked(false);
        assertEquals(View.GONE, general.tipSettingsLayout.getVisibility());
        screen.pause();
        Screens.await(() -> !settingsRead().getTipConfig().tipsEnabled);
    }

    @Test
    public void theTerminalNameShowsAfterARestartAndANameOnlyChangeIsSent() throws Exception {
        // Two TerminalService classes are used here. The app.terminal one assigns a terminal and
        // yields its numeric id, and the imported one sets the name that the screen must show
        // after the restart.
        int terminal = new app.terminal.TerminalService().assignTerminal(new DeviceInfo("owner"))
                .getData().getPayload().getTerminalId().getValue();
        new TerminalService().updateTerminalName("Front desk");
        // In mock mode the payment service is a TerminalMock, whose terminals map, keyed by the id
        // above, records what the screen sends.
        TerminalMock server = (TerminalMock) ServiceRegistry.getPaymentService();

        restart();
        ActivityController<HostActivity> screen = settings();
        GeneralSettingsFragment general = tab(screen, GeneralSettingsFragment.class);
        Screens.await(() -> "Front desk".equals(general.terminalName.getText().toString()));
        general.terminalName.setText("Back office");
        screen.pause();
        Screens.await(() -> "Back office".equals(server.terminals.get(terminal).name));
    }

    /**
     * The power and timeout toggles open the system's settings; what the system keeps is shown
     * when the screen starts again, whatever the click did to the box. (The power state is read
     * from a system service looked up by a hidden name, which gives none here: that box stays off.)
     */
    @Test
    public void thePowerAndTimeoutTogglesShowWhatTheSystemKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = context.getPackageName();
        // The write-settings app-op starts as errored, so the timeout box must load unchecked.
        writeSettings(context, AppOpsManager.MODE_ERRORED);
        ActivityController<HostActivity> screen = settings();
        AdvancedSettingsFragment advanced = tab(screen, AdvancedSettingsFragment.class);
        assertFalse(advanced.m_PowerSettingsToggle.isChecked());
        assertFalse(advanced.m_ScreenTimeoutCheckbox.isChecked());

        // getNextStartedActivity removes the intent it returns, so the second call below sees only
        // the timeout click's intent.
        advanced.m_PowerSettingsToggle.performClick();
        Intent power = Shadows.shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, power.getAction());
        // Draining the looper between the clicks lets work posted by the first click run before
        // the second.
        ShadowLooper.idleMainLooper();
        advanced.m_ScreenTimeoutCheckbox.performClick();
        Intent timeout = Shadows.shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, timeout.getAction());
        assertEquals("package:" + name, timeout.getDataString());

        // A fresh screen reads the op again; it is still errored, so the click alone did not leave
        // the box checked.
        advanced = tab(settings(), AdvancedSettingsFragment.class);
        assertFalse(advanced.m_ScreenTimeoutCheckbox.isChecked());

        writeSettings(context, AppOpsManager.MODE_ALLOWED);
        advanced = tab(settings(), AdvancedSettingsFragment.class);
        assertTrue(advanced.m_ScreenTimeoutCheckbox.isChecked());
    }

    /**
     * Sets the write-settings app-op mode for this process's uid and package through the
     * AppOpsManager shadow; the advanced tab shows this mode each time it is built.
     */
    private static void writeSettings(Context context, int mode) {
        Shadows.shadowOf(context.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), mode);
    }

    /**
     * Turns the checked OperationApplicationException into an AssertionError, so the lambdas given
     * to Screens.await and plain asserts can call it.
     */
    private static AppSettings settingsRead() {
        try {
            return AppSettings.getInstance();
        } catch (OperationApplicationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A new start of the app: the settings and their preference store are read again.
     */
    private static void restart() {
        // Both static caches are cleared before SdkManager.init, so the next getInstance builds
        // from what was stored and does not return the object the test already changed.
        AppSettings.instance = null;
        PreferenceStore.instance = null;
        SdkManager.init(RuntimeEnvironment.getApplication());
    }

    /**
     * SettingsFragment with its tabs, behind the holder that MainActivity.switchFragment starts.
     */
    private static ActivityController<HostActivity> settings() {
        // Clears static navigation and injection state left by an earlier screen, so each call
        // builds its host from scratch.
        HostActivity.flow = null;
        InjectionLifecycle.component = null;
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        activity.presenter = new InjectionLifecycle();
        activity.presenter.showMainMenu();
        activity.navigateTo(new SettingsFragment(), false);
        // Draining the main looper commits the fragment transaction and lets SettingsFragment add
        // the tabs that tab then looks up.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static <T extends Fragment> T tab(ActivityController<HostActivity> screen, Class<T> type) {
        // Fails with a ClassCastException unless SettingsFragment is current. Returns the first
        // attached child of the requested type, or throws AssertionError naming the type when
        // there is none.
        SettingsFragment settings = (SettingsFragment) screen.get().currentFragment();
        for (Fragment tab : settings.getChildFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                return type.cast(tab);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }
}
