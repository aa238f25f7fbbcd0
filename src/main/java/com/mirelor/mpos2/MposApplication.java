/*
 * Application entry point that runs start-up checks before building app-wide services. onCreate
 * first invokes a reflective integrity check and throws if it reports failure or cannot run. If
 * the environment check then fails it returns early, leaving instance and appComponent unset.
 * Otherwise it stores the singleton, calls the native init, builds the Dagger component, starts
 * two background check tasks and sets up image loading, settings and networking. The static
 * helpers use the stored instance to restart the process or return to the login screen.
 */
package com.mirelor.mpos2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import session.TokenSource;
import app.core.ui.ImageLoader;
import app.di.AppComponent;
import app.di.AppModule;
import app.di.DaggerAppComponent;
import app.security.checks.DebuggerCheckTask;
import app.security.checks.ApiConstants;
import app.core.mpos.security.SecurityCheckTask;
import app.env.check.EnvironmentChecker;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.mirelor.mpos2.login.LoginActivity;

import java.lang.reflect.Method;

/**
 * The entry point for this application
 */
public class MposApplication extends Application implements TokenSource {
    /**
     * Assigned only after all start-up checks pass; restartProcess and logoutAndRestart
     * dereference it.
     */
    public static MposApplication instance;
    public static AppComponent appComponent;
    public static boolean initialized = false;

    public static Context getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent(){
        return appComponent;
    }

    /**
     * After this call getAppComponent returns null.
     */
    public static void clearAppComponent(){
        appComponent = null;
    }

    @Override
    public String getToken(){
        return ApiConstants.getApiToken();
    }

    @Override
    public void onCreate()
    {
        boolean checkFailed;

        try
        {
            // Integrity check looked up by reflection; a positive
            // result or any failure stops the start-up

            Class<?> checkClass = Class.forName(DebouncingOnClickListener$1.endsWith(567, 116, ""));

            Method checkMethod = checkClass.getMethod(ViewCollections$1.substring("", 6));

            // The looked-up method is static with no parameters and must return a Boolean; true
            // means the check failed.
            checkFailed = (Boolean)checkMethod.invoke(null);
        }
        catch (Exception e)
        {
            // Any lookup, invocation or cast failure is treated as a failed check.
            checkFailed = true;
        }

        if(checkFailed)
        {
            IllegalAccessError e = new IllegalAccessError();

            // The thrown error carries an empty stack trace, so its report shows no call path.
            e.setStackTrace(new StackTraceElement[0]);

            throw e;
        }

        super.onCreate();

        // On a compromised environment start-up ends here, so instance and appComponent stay null.
        if(EnvironmentChecker.isCompromised(this))
            return;

        MposApplication.instance = this;


        // init is native and comes from the library loaded in the static block, which runs before
        // any instance exists.
        init();

        // Build the Dagger component
        appComponent = DaggerAppComponent
                .builder()
                .appModule(new AppModule(this))
                .build();

        new DebuggerCheckTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new SecurityCheckTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        ImageLoader.initPicasso(this, appComponent.getDebugInterceptors());

        // applySettings reads appComponent, so it must follow the component build.
        applySettings();
        appComponent.getNetworkMonitor().configure(Utils$1.indexOf(37, ""), ColorGenerator$1.lastIndexOf("", 35, 36));
        appComponent.getNetworkHelper().start();
    }
    public final void applySettings() {
        ApplicationSettings appSettings = new ApplicationSettings(this);
        // The passed settings can be null when the asset failed to load.
        appComponent.getNavigationState().setSettings(appSettings.settings);
    }

    public final void restartApp() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // ProcessPhoenix restarts the whole process and opens LoginActivity in the new one.
        ProcessPhoenix.triggerRebirth(this, intent);
    }

    public static void restartProcess() {
        instance.restartApp();
    }

    /**
     * Unlike restartApp this keeps the process, starts LoginActivity in a new task and finishes
     * the calling activity if one is given.
     */
    public static void logoutAndRestart(Activity activity){
        Intent loginIntent = new Intent(instance, LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        instance.startActivity(loginIntent);
        if(activity != null) {
            activity.finish();
        }
    }

    public native void init();

    static
    {
        System.loadLibrary(Utils$1.indexOf(-36, ""));
    }
}
