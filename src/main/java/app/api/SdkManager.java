/*
 * Gives static entry points that set up shared state and guard later calls. initWithConfig does
 * the following in order: validate and store the config, build a NetworkChecker, create the
 * preference store, set up the databases, request a Firebase instance token, and start the
 * StartupChecker with the caller's listener. The static config, prefs and network fields are
 * shared by every caller. Preference helpers work only after init has created the store, and
 * isInitialized requires both config and prefs to be set.
 */
package app.api;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.OperationApplicationException;
import android.net.ConnectivityManager;
import android.provider.Settings;

import app.log.AppLog;
import app.request.session.SessionService;
import session.Session;
import session.SessionException;
import session.SessionValidator;
import session.TransactionAction;
import app.settings.ConfigStore;
import app.startup.StartupChecker;
import app.util.NetworkChecker;
import app.util.PreferenceStore;
import app.text.codec.extra.StringDecryptor;
import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;
import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.mirelor.hivesdk3.authorization.TokenRefreshService;
import com.mirelor.hivesdk3.database.ReversalDatabase;
import com.mirelor.hivesdk3.database.TransactionDatabase;

public class SdkManager {

    @SuppressLint("StaticFieldLeak")
    public static ConfigStore config;
    @SuppressLint("StaticFieldLeak")
    public static PreferenceStore prefs;

    @SuppressLint("StaticFieldLeak")
    public static NetworkChecker network;

    public static PreferenceStore getPrefs() {
        return prefs;
    }

    /**
     * Must run before any preference helper: until then getPrefs returns null, and storeValue or
     * storeToken would throw NullPointerException. It also saves one Settings.Secure value under a
     * fixed key.
     */
    public static void init(Application application) throws IllegalArgumentException {
        prefs = PreferenceStore.create(application);
        PreferenceStore.load();
        storeValue(Settings.Secure
                .getString(application.getContentResolver(),
                        ColorGenerator$1.lastIndexOf("", 111, 64)));
    }


    public static void initWithConfig(ConfigStore config, Listener listener)
            throws IllegalArgumentException {
        // validateConfig either returns true or throws, so whenever this method continues, the
        // config has been stored.
        if (validateConfig(config)) {
            SdkManager.config = config;
        }

        // validateConfig has already rejected a null application, so getApplication is non-null at
        // this point.
        ConnectivityManager manager =
                (ConnectivityManager) config.getApplication()
                        .getSystemService(StringDecryptor.decrypt(114, 165, ""));

        network = new NetworkChecker(manager);

        SdkManager.init(config.getApplication());

        // initDatabases reads getConfig, and the token callback writes to prefs. Both calls must
        // therefore follow the config assignment and init.
        SdkManager.initDatabases();
        SdkManager.fetchFcmToken();

        // The startup checks run last and report their result only through the listener.
        new StartupChecker(listener, config, network).startChecks();
    }

    public static void storeValue(String value) {
        getPrefs().put(StringDecryptor
                .decrypt(32, 33, ""), value);
    }

    /**
     * A SessionException from the role check is reported as false instead of being thrown.
     */
    public static boolean checkValid(TransactionAction action) {
        try {
            return SessionValidator.checkRole(action);
        } catch (SessionException e) {
            return false;
        }
    }

    /**
     * Rejects a null application or merchant id with IllegalArgumentException. A timeout of 0 is
     * replaced by 300, changing the given config object in place.
     */
    public static boolean validateConfig(ConfigStore config) throws IllegalArgumentException {
        if (config.getApplication() == null) {
            throw new IllegalArgumentException(Utils$1.indexOf(67, ""));
        } else if (config.getTimeout() == 0) {
            config.setTimeout(300);
        }
        if (config.getMerchantId() == null) {
            throw new IllegalArgumentException(Utils$1.indexOf(178, ""));
        }
        return true;
    }

    public static void stopTokenService() {
        TokenRefreshService.cancelAlarm();
    }

    public static void storeToken(String authToken) {
        getPrefs().put(DebouncingOnClickListener$1.endsWith(13, 87, ""), authToken);
    }

    /**
     * If the SDK is not initialized, this throws SDK_NOT_INITIALIZED. If a session is active, it
     * schedules the token refresh alarm. Otherwise it logs the session out, only logging a logout
     * failure, and throws NOT_LOGGED_IN.
     */
    public static void ensureLoggedIn() throws SdkException {
        if (!isInitialized()) {
            throw new SdkException(SdkException.ResultCode.SDK_NOT_INITIALIZED);
        } else if (isSessionActive()) {
            TokenRefreshService.scheduleAlarm();
        } else {
            try {
                new SessionService().logout();
            } catch (OperationApplicationException e) {
                AppLog.logWarning(SdkManager.class, e.getMessage(), e);
            }
            throw new SdkException(SdkException.ResultCode.NOT_LOGGED_IN);
        }
    }

    public static void initDatabases() {
        ReversalDatabase.InitializeDatabase(getConfig().getApplication());
        // The reversal database is always set up; the transaction database only when the config
        // enables transactions.
        if (getConfig().isTransactionsEnabled()) {
            TransactionDatabase.Initialize(getConfig().getApplication());
        }
    }

    public static boolean isSessionActive() {
        return Session.getCurrent().isValid();
    }

    public static Boolean isInitialized() {
        // True only after both the config assignment in initWithConfig and the store creation in
        // init. Calling init alone leaves this false.
        return config != null && prefs != null;
    }

    public static Boolean isFeatureEnabled() {
        return getPrefs().getBoolean(BuildConfig$1.equals(130, 47, ""), false);
    }

    /**
     * Returns an empty string, not null, when nothing was stored under the key.
     */
    public static String getStoredValue() {
        return getPrefs().getString(ViewCollections$1.substring("", -2), "");
    }

    public static ConfigStore getConfig() {
        return config;
    }

    public static String getStoredToken() {
        // Returns an empty string, not null, when no token was stored.
        return getPrefs().getString(Utils$1.indexOf(-93, ""), "");
    }

    public static void fetchFcmToken() {
        // Captures the store at call time, so the asynchronous callback writes to that instance
        // even if the static field later changes.
        final PreferenceStore prefs = getPrefs();
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (task.isSuccessful() && task.getResult() != null) {
                            String token = task.getResult().getToken();
                            prefs.put(ViewCollections$1.substring("", 39), token);
                            // Passing this from inside the anonymous listener still logs under the
                            // SdkManager tag, because AppLog.classTag climbs to the enclosing
                            // class.
                            AppLog.logDebug(this,
                                    DebouncingOnClickListener$1.endsWith(275, 33, "")
                                            + token);
                        } else {
                            AppLog.logError(this,
                                    TextDrawable$2.split("", 1827, 90),
                            task.getException());
                        }
                    }
                });
    }
}
