package app.history;

import app.core.ui.BaseScreenFragment;
import app.util.PreferenceStore;

import javax.inject.Inject;

/**
 * History screen that keeps the user's preferences at hand.
 */
public abstract class ItemView extends BaseScreenFragment {
    @Inject
    public PreferenceStore preferenceStore;
}
