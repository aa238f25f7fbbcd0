/*
 * Gets the analytics tracker from the application component when it is built. openStoreSetup logs
 * a screen view named by this class's simple name.
 */
package app.main.ui.screens.onboarding;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.login.AnalyticsTracker;

import com.mirelor.mpos2.MposApplication;

/**
 * Screen shown while the merchant's application is reviewed; each visit is recorded.
 */
public class BoardProcessingViewModel extends AndroidViewModel {
    public final AnalyticsTracker tracker;

    public BoardProcessingViewModel(Application application) {
        super(application);
        // The tracker is fetched from the application component, not injected into a field.
        tracker = MposApplication.getAppComponent().getAnalyticsTracker();
    }

    public void openStoreSetup() {
        tracker.logScreen(BoardProcessingViewModel.class.getSimpleName());
    }
}
