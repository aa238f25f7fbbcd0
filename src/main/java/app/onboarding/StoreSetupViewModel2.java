/*
 * Screen model for the store setup step that logs its screen view through AnalyticsTracker. The
 * field is injected in the constructor, so trackScreen works right after construction.
 */
package app.onboarding;

import androidx.lifecycle.AndroidViewModel;

import android.app.Application;

import app.injection.AppComponentHolder;
import app.login.AnalyticsTracker;

import butterknife.ViewCollections$1;

import javax.inject.Inject;

public class StoreSetupViewModel2 extends AndroidViewModel {
    @Inject public AnalyticsTracker analytics;

    public StoreSetupViewModel2(Application application) {
        super(application);
        AppComponentHolder.getComponent().inject(this);
        initializeStore();
    }

    /**
     * Logs a fixed screen name.
     */
    public void trackScreen() {
        analytics.logScreen(ViewCollections$1.substring("-.- %?&\f$08317=", -52));
    }

    public final void initializeStore() { }
}
