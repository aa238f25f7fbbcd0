package app.env.check;

import android.content.Context;

import app.security.checks.IntegrityDetector;

/**
 * Checks the device the app runs on: marker files and build properties; a check that fails to
 * run counts as a positive result.
 */
public final class EnvironmentChecker {

    private EnvironmentChecker() {
    }

    public static boolean isCompromised(Context context) {
        try {
            return IntegrityDetector.hasMarkerFiles()
                    || IntegrityDetector.hasNamedMarkerFiles()
                    || IntegrityDetector.hasExtraMarkerFiles()
                    || IntegrityDetector.hasSuspiciousBuildProps(context);
        } catch (RuntimeException e) {
            return true;
        }
    }
}
