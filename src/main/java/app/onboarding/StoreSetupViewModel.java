/*
 * Injects an AnalyticsTracker through the app component when the view model is created and, on
 * submit, logs one screen event whose name comes from a helper call.
 */
package app.onboarding;

import androidx.lifecycle.AndroidViewModel;

import android.app.Application;

import app.injection.AppComponentHolder;
import app.login.AnalyticsTracker;

import com.amulyakhare.textdrawable.BuildConfig$1;

import javax.inject.Inject;

public class StoreSetupViewModel extends AndroidViewModel {

	@Inject
	public AnalyticsTracker preferenceStore;

	public StoreSetupViewModel(Application application) {
		super(application);
		AppComponentHolder.getComponent().inject(this);
		initialize();
	}

	public final void initialize() {

	}

	public void submit() {
		preferenceStore.logScreen(BuildConfig$1.equals(1643, 82, ""));
	}
}
