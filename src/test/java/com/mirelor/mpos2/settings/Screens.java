package com.mirelor.mpos2.settings;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.api.SdkManager;
import app.api.client.ServiceRegistry;
import app.api.client.mock.WelteRelMock;
import app.core.model.HiveConfig;
import app.core.ui.BaseScreenFragment;
import app.core.ui.FilterView;
import app.model.WelteRel;
import app.request.session.LoginCredentials;
import app.request.session.SessionService;
import app.settings.ConfigStore;
import app.welterel.service.WelteRelDetails;
import app.welterel.service.WelteRelService;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.TextDrawable$2;

import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mirelor.mpos2.HostActivity;
import com.mirelor.mpos2.Loop;
import com.mirelor.mpos2.MainActivity;
import com.mirelor.mpos2.MposApplication;
import com.samsung.android.spaytouch.R;

import java.lang.invoke.MethodHandles;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.lang.invoke.MethodType;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import session.Session;
import session.TransactionAction;

/**
 * Test helpers of the settings area: the screens that MainActivity's drawer opens, reached behind
 * its refused start check.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * What the sign-in leaves behind: the SDK configured from the app's own config (mock mode), the
     * signed-in user and the permissions of its session.
     */
    static WelteRel signIn(TransactionAction... permissions) {
        Application application = RuntimeEnvironment.getApplication();
        HiveConfig hive = MposApplication.getAppComponent().getHiveConfig();
        SdkManager.config = new ConfigStore(application, hive.getServerType(), hive.getClientToken(),
                hive.getServerUrl(), hive.getSdkKey(), hive.getApiKey(), hive.getAppSecret(),
                hive.getEnvironment());
        SdkManager.init(application);
        // the provisioned terminal and merchant ids, stored under the keys that AppSettings reads them by
        SdkManager.getPrefs().putInt(DebouncingOnClickListener$1.endsWith(-12, 97, ""), 1);
        SdkManager.getPrefs().putInt(TextDrawable$2.split("", -19, 116), 4);
        WelteRel user = new WelteRel();
        user.login = "admin";
        user.name = "Admin";
        MposApplication.getAppComponent().getNavigationState().setCurrent(user);
        Session.reset();
        Session.previous = null;
        Session.getCurrent().getRoles().addAll(Arrays.asList(permissions));
        return user;
    }

    /**
     * Makes the user the only one the mock server holds, with the given PIN, and signs it in there
     * as the login screen does: SessionService keeps what the server answers.
     */
    static void signInAtServer(WelteRel user, String pin) throws Exception {
        ((WelteRelMock) ServiceRegistry.getPaymentProcessorCredentialService()).users.clear();
        WelteRelDetails details = user.getDetails();
        details.password = pin;
        user.ID = new WelteRelService().createUser(details).getData().getPayload();
        LoginCredentials credentials = new LoginCredentials(user.login, pin);
        new SessionService().saveUserData(credentials, ServiceRegistry.getSessionService()
                .Login("1", credentials.toRequest()).execute().body().getPayload());
    }

    /**
     * Runs the main looper until the condition holds (the app's executor and buses deliver), or
     * fails after five seconds.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        Loop.until(condition);
    }

    /**
     * A MainActivity whose own onCreate (and its start check) is not run: its base activity is
     * created, then the steps that onCreate takes behind the check up to the drawer.
     */
    public static MainActivity mainActivity() throws Throwable {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = controller.get();
        MethodHandles.privateLookupIn(MainActivity.class, MethodHandles.lookup())
                .findSpecial(AppCompatActivity.class, "onCreate",
                        MethodType.methodType(void.class, Bundle.class), MainActivity.class)
                .invoke(activity, (Bundle) null);
        activity.setContentView(R.layout.activity_main);
        ButterKnife.bind(activity);
        MposApplication.getAppComponent().inject(activity);
        activity.setupToolbar();
        activity.setupDrawer(new DrawerBuilder()
                .withActivity(activity)
                .withToolbar(activity.m_Toolbar)
                .withStickyHeader(R.layout.custom_drawer_header)
                .withOnDrawerItemClickListener((view, position, drawerItem) ->
                        activity.handleDrawerItemClick(drawerItem)));
        controller.start().visible();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The screen hosted as switchFragment shows it: its FilterView holder first, then the fragment.
     */
    static ActivityController<HostActivity> hosted;

    static HostActivity host(FilterView holder, BaseScreenFragment fragment) {
        HostActivity.flow = holder;
        hosted = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = hosted.get();
        activity.navigateTo(fragment, false);
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
