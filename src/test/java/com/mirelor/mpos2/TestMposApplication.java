package com.mirelor.mpos2;

import app.api.SdkManager;
import app.core.model.ComponentProvider;
import app.core.ui.ImageLoader;
import app.di.AppModule;
import app.di.DaggerAppComponent;
import app.history.TransactionScreen;
import app.inject.TransactionPresenter;
import app.injection.AppComponentHolder;
import app.reports.di.ReportsInjectable;
import app.settings.AppSettings;
import app.settings3.InjectionLifecycle;
import app.user.pin.ComponentHolder;
import app.util.PreferenceStore;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.lang.reflect.Field;

import session.Session;

/**
 * Runs and tests begin behind the start checks of {@link MposApplication#onCreate()}: this does the
 * rest of what onCreate does (instance, the Dagger component, settings, image loader, network monitor).
 */
public class TestMposApplication extends MposApplication {

    private static boolean imageLoaderReady;

    @Override
    public void onCreate() {
        MposApplication.instance = this;
        // the test process outlives each application: what the app keeps in statics starts anew, as in a new process
        SdkManager.prefs = null;
        PreferenceStore.instance = null;
        AppSettings.instance = null;
        ComponentProvider.component = null;
        TransactionPresenter.component = null;
        TransactionScreen.component = null;
        InjectionLifecycle.component = null;
        ReportsInjectable.component = null;
        AppComponentHolder.component = null;
        ComponentHolder.component = null;
        Session.reset();
        Session.previous = null;
        Session.fallbackId = null;

        appComponent = DaggerAppComponent
                .builder()
                .appModule(new AppModule(this))
                .build();

        // Picasso keeps one instance per process, and the test process outlives each application
        if (!imageLoaderReady) {
            ImageLoader.initPicasso(this, appComponent.getDebugInterceptors());
            imageLoaderReady = true;
        }

        // a click lifts ButterKnife's click debounce through the main looper, whose queue each test drops
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }

        // a payment service started by an earlier test leaves its crash handler (which ends the process) in place
        Thread.setDefaultUncaughtExceptionHandler(null);

        // the cart database as CartItemDatabase_Impl.createAllTables would leave it (its SQL is hidden)
        CartItemStore.create(this);

        applySettings();
        appComponent.getNetworkMonitor().configure(Utils$1.indexOf(37, ""), ColorGenerator$1.lastIndexOf("", 35, 36));
        appComponent.getNetworkHelper().start();
    }
}
