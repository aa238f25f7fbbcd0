/*
 * Reports a screen view for the personal setup step: the constructor injects the analytics
 * tracker, and trackScreenView logs a fixed screen name.
 */
package app.onboarding;

import androidx.lifecycle.AndroidViewModel;

import android.app.Application;

import butterknife.ButterKnife$1;

import app.injection.AppComponentHolder;
import app.login.AnalyticsTracker;

import javax.inject.Inject;

public class PersonalSetupViewModel extends AndroidViewModel {

    @Inject
    public AnalyticsTracker analytics;

    public PersonalSetupViewModel(Application app) {
        super(app);
        AppComponentHolder.getComponent().inject(this);
        init();
    }

    public final void init() {
    }

    public void trackScreenView() {
        analytics.logScreen(ButterKnife$1.concat("efeh}g~Tjlgcuu", 4));
    }
}
