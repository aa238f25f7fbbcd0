/*
 * Persists one job id and one attempt count in private shared preferences. save overwrites both,
 * the getters read them back, and clear removes both.
 */
package app.provision.job;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Keeps the job of the last connection and its attempt number until the job is cleared.
 */
public final class JobStateStore {
    public static final String PREFERENCES = "job_state";
    public static final String KEY_JOB_ID = "job_id";
    public static final String KEY_ATTEMPT = "attempt";

    public final SharedPreferences preferences;

    public JobStateStore(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * apply writes in the background; a null jobId stores null, which SharedPreferences treats as
     * removing the key, so getJobId then returns null.
     */
    public void save(UUID jobId, int attempt) {
        preferences.edit()
                .putString(KEY_JOB_ID, jobId == null ? null : jobId.toString())
                .putInt(KEY_ATTEMPT, attempt)
                .apply();
    }

    public UUID getJobId() {
        String jobId = preferences.getString(KEY_JOB_ID, null);
        // A stored string that is not a UUID makes fromString throw IllegalArgumentException.
        return jobId == null ? null : UUID.fromString(jobId);
    }

    public int getAttempt() {
        // 0 when nothing was saved or after clear.
        return preferences.getInt(KEY_ATTEMPT, 0);
    }

    public void clear() {
        preferences.edit().remove(KEY_JOB_ID).remove(KEY_ATTEMPT).apply();
    }
}
