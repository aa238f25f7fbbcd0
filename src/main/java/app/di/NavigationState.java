/*
 * Mutable state shared between screens: DaggerAppComponent injects it into MainActivity and
 * returns it from getNavigationState, and advance moves the current entry to previous while wiping
 * the history and the pending intent.
 */
package app.di;

import android.content.Intent;

import app.model.WelteRel;

import com.mirelor.mpos2.ApplicationSettings;

import java.util.ArrayList;

/**
 * Holds the current and previous user, the history, a pending intent and the application settings.
 */
public class NavigationState {

    public WelteRel current;
    public WelteRel previous;
    public Intent intent;
    public int flags;
    public String tag;
    public String loginActivityImageUrlPath;
    public int stepCount;
    public int stepIndex;
    public ApplicationSettings.Settings settings;
    /**
     * Starts empty, not null; setHistory can replace it, and getHistory returns this same list, so
     * edits made by callers change the stored history.
     */
    public ArrayList<WelteRel> history = new ArrayList<>();

    public void setCurrent(WelteRel current) {
        this.current = current;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public ApplicationSettings.Settings getSettings() {
        return settings;
    }

    public void setHistory(ArrayList<WelteRel> history) {
        this.history = history;
    }

    /**
     * The step order keeps the current entry, because previous takes current before current is
     * nulled. For example, current A, previous B and history [C] become current null, previous A
     * and history []. history must be non-null here, or clear() throws.
     */
    public void advance() {
        history.clear();
        previous = current;
        current = null;
        clearIntent();
    }

    public void setSettings(ApplicationSettings.Settings settings) {
        this.settings = settings;
    }

    public ArrayList<WelteRel> getHistory() {
        return history;
    }

    public WelteRel getPrevious() {
        return previous;
    }

    public boolean hasIntent() {
        return getIntent() != null;
    }

    public WelteRel getCurrent() {
        return current;
    }

    public String getTag() {
        return tag;
    }

    public Intent getIntent() {
        return intent;
    }

    public void clearIntent() {
        setIntent(null);
    }
}
