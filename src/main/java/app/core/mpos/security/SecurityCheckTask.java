/*
 * Runs integrity checks off the main thread. When any check reports a problem, it calls
 * MposApplication.clearAppComponent through exitApp.
 */
package app.core.mpos.security;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.AsyncTask;

import app.device.DeviceInfo;
import app.security.checks.IntegrityDetector;

import com.mirelor.mpos2.MposApplication;

public class SecurityCheckTask extends AsyncTask<Void, Void, Void> {

    /**
     * The field holds the Application, which outlives any screen, so keeping it in the task does
     * not pin an activity.
     */
    @SuppressLint("StaticFieldLeak")
    public Application application;

    public SecurityCheckTask(Application application) {
        this.application = application;
    }

    @Override
    public Void doInBackground(Void... voids) {

        boolean compromised;
        // Checks run left to right and stop at the first true, so later ones are skipped once one
        // fires.
        try {
            compromised = IntegrityDetector.hasSuspiciousFileContent()
                    || IntegrityDetector.hasSuspiciousProperties(application)
                    || DeviceInfo.isAnyFlagSet();
        } catch (RuntimeException e) {
            compromised = true;
        }

        if (compromised) {
            exitApp();
        }

        return null;
    }

    public final void exitApp() {
        MposApplication.clearAppComponent();
    }
}
