package app.onboarding;

import androidx.lifecycle.AndroidViewModel;

import android.app.Application;

import app.injection.AppComponentHolder;
import app.login.AnalyticsTracker;
import app.network.params.ProfileViewModel;

import c.a.a.b.b_2;

import javax.inject.Inject;

public class QuizViewModel extends AndroidViewModel {
    @Inject public ProfileViewModel repository;
    @Inject public AnalyticsTracker analytics;

    public QuizViewModel(Application application) {
        super(application);
        AppComponentHolder.getComponent().inject(this);
    }

    public void openWelcomeRoute() {
        this.repository.setStepIfAfter(OnboardingStep.CREDIT_QUIZ_WELCOME);
    }

    public void openPersonalRoute() {
        this.repository.setStepIfAfter(OnboardingStep.STORE_SETUP_PERSONAL);
    }

    public void trackScreen() {
        analytics.logScreen(b_2.a(59, 3025, "6i)go9g+V5j3o\u000fn4ss%"));
    }
}
