/*
 * Thin wrapper over the default SharedPreferences with a lazily created instance shared across the
 * process. Several methods are aliases: getInstance and get both call create, init calls load, and
 * put, store and putStringApply call putString. Writes use apply, except putStringCommit, which
 * commits synchronously.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {

    /**
     * The instance holds only preferences obtained from the application context, and the lint
     * warning about a static context field is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public static PreferenceStore instance;

    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        // The application context is used so an Activity passed in is not kept alive by the static
        // instance.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * The first caller's context builds the instance, and later calls return it whatever context
     * they pass. Synchronization keeps concurrent first calls from building two.
     */
    public static synchronized PreferenceStore create(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public static PreferenceStore getInstance(Context context) {
        return create(context);
    }

    public static PreferenceStore get(Context context) {
        return create(context);
    }

    public static void load() {
        // getAll forces the preference file to be read now. Before create has run, this does
        // nothing.
        if (instance != null) {
            instance.preferences.getAll();
        }
    }

    public static void init() {
        load();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String getStringOrDefault(String key, String defaultValue) {
        String value = preferences.getString(key, null);
        // Unlike getString, an empty stored string is treated like a missing one and gives the
        // default.
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    public void putString(String key, String value) {
        // apply changes memory at once and writes to disk asynchronously, and it reports no write
        // failure.
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void store(String key, String value) {
        putString(key, value);
    }

    public void putStringApply(String key, String value) {
        putString(key, value);
    }

    @SuppressLint("ApplySharedPref")
    public void putStringCommit(String key, String value) {
        // commit blocks until the write finishes; its boolean result is dropped here.
        preferences.edit().putString(key, value).commit();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public int get(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, int value) {
        putInt(key, value);
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setDoNotShowAgain(String dialogKey, boolean doNotShowAgain) {
        // The dialog key itself serves as the preference key.
        putBoolean(dialogKey, doNotShowAgain);
    }
}
