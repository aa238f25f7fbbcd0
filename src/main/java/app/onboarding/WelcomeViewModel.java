/*
 * Injects an AnalyticsTracker through the app component during construction, leaves initialize
 * empty, and from submit logs a single screen event whose name is built by a helper call.
 */
package app.onboarding;

import androidx.lifecycle.AndroidViewModel;

import android.app.Application;

import app.injection.AppComponentHolder;
import app.login.AnalyticsTracker;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import javax.inject.Inject;

public class WelcomeViewModel extends AndroidViewModel {

	@Inject
	public AnalyticsTracker preferenceStore;

	public WelcomeViewModel(Application application) {
		super(application);
		AppComponentHolder.getComponent().inject(this);
		initialize();
	}

	public final void initialize() {

	}

	public void submit() {
		preferenceStore.logScreen(ColorGenerator$1.lastIndexOf("", 76, 20));
	}
}
