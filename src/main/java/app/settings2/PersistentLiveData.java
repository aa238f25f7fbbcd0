package app.settings2;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import app.di.AppExecutors;
import app.log.AppLog;
import app.util.PreferenceStore;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Persistent live data wrapper to store the preference in the shared preferences
 *
 * @param <T> preference type
 */
public class PersistentLiveData<T> {
    /**
     * JSON supported data type
     */
    public final Class<T> type;

    /**
     * Preferences key
     */
    public final String key;

    /**
     * Thread pools reference
     */
    public final AppExecutors appExecutors;

    /**
     * Gson instance
     */
    public final Gson gson;

    /**
     * Preferences reference
     */
    public final PreferenceStore prefs;

    /**
     * Data factory interface
     *
     * @param <T> data type
     */
    public interface Factory<T> {
        /**
         * Creates a default typed instance
         *
         * @return typed instance
         */
        T newInstance();
    }

    /**
     * Factory instance
     */
    public final Factory<T> factory;

    /**
     * Live data wrapper for the preference
     */
    public MutableLiveData<T> liveData;

    /**
     * Constructs a persistent live data object
     *
     * @param clazz           Data type
     * @param key             preference key
     * @param appExecutors    thread pools
     * @param gson            gson instance
     * @param prefs           preferences reference
     * @param persistentLiveDataFactory Factory instance
     */
    public PersistentLiveData(
            Class<T> clazz,
            String key,
            AppExecutors appExecutors,
            Gson gson,
            PreferenceStore prefs,
            Factory<T> persistentLiveDataFactory
    ) {
        this.type = clazz;
        this.key = key;
        this.appExecutors = appExecutors;
        this.gson = gson;
        this.prefs = prefs;
        this.factory = persistentLiveDataFactory;
    }

    /**
     * Retrieves an instance from the preferences or default value otherwise
     *
     * @return persistent instance
     */
    public T get() {
        if (liveData == null) {
            synchronized (this) {
                if (liveData == null) {
                    liveData = new MutableLiveData<>();
                }
            }
        }
        T value = liveData.getValue();
        return value == null ? loadDefault(liveData) : value;
    }

    /**
     * Loads the stored or default instance into the data wrapper
     *
     * @param liveData data wrapper
     * @return instance
     */
    public final T loadDefault(MutableLiveData<T> liveData) {
        T state = read();
        liveData.postValue(state);
        return state;
    }

    /**
     * Saves the instance in the preferences
     *
     * @param value instance
     */
    public void set(T value) {
        if (liveData == null) {
            synchronized (this) {
                if (liveData == null) {
                    liveData = new MutableLiveData<>();
                }
            }
        }
        liveData.postValue(value);
        appExecutors.getDiskExecutor().execute(
                () -> save(value)
        );
    }

    /**
     * Converts the persistent store to live data wrapper
     *
     * @return live data object
     */
    public LiveData<T> asLiveData() {
        if (liveData == null) {
            synchronized (this) {
                if (liveData == null) {
                    liveData = new MutableLiveData<>();
                    appExecutors.getDiskExecutor().execute(
                            () -> loadDefault(liveData)
                    );
                }
            }
        }
        return liveData;
    }

    /**
     * Saves the object in the preferences
     *
     * @param value object
     */
    public final void save(T value) {
        try {
            final String json = gson.toJson(value);
            prefs.putString(key, json);
        } catch (JsonSyntaxException error) {
            AppLog.error(this, error.getMessage(), error);
        }
    }

    /**
     * Reads persistent object from preferences or factory
     *
     * @return object
     */
    public final T read() {
        try {
            final String json = prefs.getString(key, null);
            final T value = json == null ? null : gson.fromJson(json, type);
            return value == null ? factory.newInstance() : value;
        } catch (JsonSyntaxException error) {
            AppLog.error(this, error.getMessage(), error);
        }
        return factory.newInstance();
    }

    /**
     * Resets store to factory value
     */
    public void reset() {
        set(factory.newInstance());
    }
}
