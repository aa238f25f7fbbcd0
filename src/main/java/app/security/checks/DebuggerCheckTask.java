/*
 * Runs three checks off the main thread: a connected debugger, a property read through
 * IntegrityDetector.readProperty, and the application's debuggable flag. The first two checks call
 * exitApp, which only clears the app component, and execution then continues to the next check.
 * The third check calls the native helper's ptrace with null instead.
 */
package app.security.checks;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;
import android.os.Debug;

import app.log.AppLog;

import butterknife.ButterKnife$1;
import butterknife.internal.Constants$1;

import com.util.text.codec.StringDecryptor;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.MposApplication;
import com.mirelor.mpos2.security.Native;

public class DebuggerCheckTask extends AsyncTask<Void, Void, Void> {

    @SuppressLint("StaticFieldLeak")
    public Application application;

    public DebuggerCheckTask(Application application) {
        this.application = application;
    }


    @Override
    public Void doInBackground(Void... voids) {

        if (Debug.isDebuggerConnected()) {
            AppLog.debug(this, ColorGenerator$1.lastIndexOf("", 179, 74));
            exitApp();
        }

        // readProperty wraps lookup failures in an exception rather than returning a value, so
        // this call can end the task early.
        if (IntegrityDetector.readProperty(application, Constants$1.valueOf(17, ""))
                .equals("")) {

            AppLog.debug(this, StringDecryptor.decode(15, 3, ""));
            exitApp();

        }


        int applicationFlags = application.getApplicationInfo().flags;
        // FLAG_DEBUGGABLE is a single bit in ApplicationInfo.flags, so it is tested with a mask
        // rather than with equality.
        if ((applicationFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AppLog.debug(this, ButterKnife$1.concat("", 1647));
            Native nativeInstance = new Native();
            nativeInstance.ptrace(null);
        }

        return null;
    }



    public final void exitApp() {
        MposApplication.clearAppComponent();
    }
}
