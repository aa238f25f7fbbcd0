package com.mirelor.mpos2.login;

import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.api.SdkManager;
import app.api.client.ServiceRegistry;
import app.core.model.ComponentProvider;
import app.core.model.ProvisioningController;
import app.di.DialogFactory;
import app.settings.AppSettings;
import app.task.AppInitTask;
import app.util.PreferenceStore;
import app.welterel.service.WelteRelDetails;
import app.welterel.service.WelteRelService;

import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.mirelor.mpos2.ApplicationSettings;
import com.mirelor.mpos2.HostActivity;
import com.mirelor.mpos2.MposApplication;
import com.samsung.android.spaytouch.R;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import session.Session;

/**
 * Test helper for the login area: the login screens' host, the state sign-in rests on, and
 * waiting on the app's own buses.
 */
public final class LoginRun {

    static final long TIMEOUT_MILLIS = 10_000;

    /** The controller of the host that start() builds, to take it through its lifecycle. */
    static ActivityController<HostActivity> hosted;

    private LoginRun() {
    }

    /**
     * The login screens' host with the login component, and the SDK set up as the splash screen's
     * ProvisioningController does it: AppInitTask sets the config and the preferences, then stops
     * at the greenDAO tables, whose SQL is hidden (ReversalDao.createTable).
     */
    static HostActivity start() throws Exception {
        for (Field field : ServiceRegistry.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                field.set(null, null);
            }
        }
        PreferenceStore.instance = null;
        AppSettings.instance = null;
        Session.reset();
        Session.previous = null;
        Session.fallbackId = null;

        HostActivity.flow = new ComponentProvider();
        hosted = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity host = hosted.get();
        ProvisioningController splash = new ProvisioningController();
        try {
            new AppInitTask(new EventBus(), splash.sessionStore, splash.application, splash.networkClient,
                    splash.interceptors).call();
            fail("the greenDAO tables were created");
        } catch (SQLiteException expected) {
            // blocked where the README says: the tables' SQL is a hidden string
        }
        return host;
    }

    /**
     * A LoginActivity whose own onCreate (and its start check) is not run: its base activity is
     * created, then the steps that onCreate takes behind the check; the launch intent is left to
     * the caller (handleLaunchIntent).
     */
    public static LoginActivity loginActivity() throws Throwable {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class);
        LoginActivity activity = controller.get();
        MethodHandles.privateLookupIn(LoginActivity.class, MethodHandles.lookup())
                .findSpecial(AppCompatActivity.class, "onCreate",
                        MethodType.methodType(void.class, Bundle.class), LoginActivity.class)
                .invoke(activity, (Bundle) null);
        activity.setContentView(R.layout.activity_login);
        activity.presenter = new ComponentProvider();
        activity.presenter.showMainMenu();
        ComponentProvider.getComponent().inject(activity);
        activity.sessionController.advance();
        activity.configureLayoutSizes();
        controller.start().resume().visible();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * A terminal that sign-up activated and provisioning set up. The sign-up writes the terminal
     * and merchant ids under other hidden keys than the ones AppSettings reads them from, which
     * don't meet under the string stand-ins, so they are put where they are read.
     */
    static void activatedTerminal() {
        SdkManager.getPrefs().putInt(DebouncingOnClickListener$1.endsWith(-12, 97, ""), 7);
        SdkManager.getPrefs().putInt(TextDrawable$2.split("", -19, 116), 4);
        DialogFactory.setSetupDone(true);
        DialogFactory.setUpdated(true);
    }

    /**
     * The application settings come from an asset whose name and charset are hidden strings
     * (ApplicationSettings.loadSettings), so they are given here.
     */
    static void settings(String eulaVersion) {
        ApplicationSettings holder = new ApplicationSettings(MposApplication.getInstance());
        holder.settings = holder.new Settings();
        holder.settings.EulaVersion = eulaVersion;
        MposApplication.getAppComponent().getNavigationState().setSettings(holder.settings);
    }

    /**
     * A user of the merchant, created as user management creates one.
     */
    static int addUser(String name, String pin, boolean forceChangePassword) {
        WelteRelDetails user = new WelteRelDetails();
        user.name = name;
        user.login = name.toLowerCase();
        user.password = pin;
        user.locked = false;
        user.forceChangePassword = forceChangePassword;
        user.resetPassword = false;
        user.isDeleted = false;
        return new WelteRelService().createUser(user).getData().getPayload().getValue();
    }

    /**
     * Locks a user on the server, as user management does.
     */
    static void lockUser(int id) throws Exception {
        ServiceRegistry.getPaymentProcessorCredentialService().LockWelteRel(id).execute();
    }

    /**
     * Everything posted on a bus, in order.
     */
    static class Events {
        final List<Object> posted = new ArrayList<>();

        static Events on(EventBus bus) {
            Events events = new Events();
            bus.register(events);
            return events;
        }

        @Subscribe
        public void onEvent(Object event) {
            synchronized (posted) {
                posted.add(event);
            }
        }

        <T> T find(Class<T> type) {
            synchronized (posted) {
                for (Object event : posted) {
                    if (type.isInstance(event)) {
                        return type.cast(event);
                    }
                }
            }
            return null;
        }

        /**
         * Runs the main looper until an event of the type is posted.
         */
        <T> T await(Class<T> type) throws InterruptedException {
            // the clock of instrumented code stands still, so the wait counts its rounds
            for (long round = 0; round < TIMEOUT_MILLIS / 5; round++) {
                ShadowLooper.idleMainLooper();
                T event = find(type);
                if (event != null) {
                    ShadowLooper.idleMainLooper();
                    return event;
                }
                Thread.sleep(5);
            }
            fail("no " + type.getName() + " in " + posted);
            return null;
        }
    }
}
