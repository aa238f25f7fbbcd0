/*
 * Screen model for the personal setup step: it logs its screen view, and openPersonalSetupRoute
 * asks the shared ProfileViewModel to set STORE_SETUP_PERSONAL through setStepIfBefore. Both
 * fields are injected in the constructor, so either method can run right after construction.
 */
package app.onboarding;

import androidx.lifecycle.AndroidViewModel;

import android.app.Application;

import app.injection.AppComponentHolder;
import app.login.AnalyticsTracker;
import app.network.params.ProfileViewModel;

import butterknife.ViewCollections$1;

import javax.inject.Inject;

public class PersonalSetupViewModel2 extends AndroidViewModel {
    @Inject public AnalyticsTracker analytics;
    @Inject public ProfileViewModel repository;

    public PersonalSetupViewModel2(Application application) {
        super(application);
        AppComponentHolder.getComponent().inject(this);
    }

    public void trackScreen() {
        analytics.logScreen(ViewCollections$1.substring("-9/79)$&\u001c!('.$", 731));
    }

    public void openPersonalSetupRoute() {
        this.repository.setStepIfBefore(OnboardingStep.STORE_SETUP_PERSONAL);
    }
}
