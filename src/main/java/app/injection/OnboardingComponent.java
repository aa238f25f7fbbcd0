/*
 * Declares the Dagger component that fills the injected fields of the onboarding view models and
 * of AppComponentHolder. Dagger generates its implementation from the annotation. Each inject
 * method takes an object that already exists and sets its @Inject members from bindings in
 * AppModule or from those exposed by app.di.AppComponent.
 */
package app.injection;

import app.onboarding.AccountSetupViewModel;
import app.onboarding.AccountSetupViewModel2;
import app.onboarding.AccountSetupViewModel3;
import app.onboarding.BankSetupViewModel;
import app.onboarding.DocumentSignViewModel;
import app.onboarding.EmailVerificationViewModel;
import app.onboarding.OnboardingViewModel;
import app.onboarding.PersonalInfoViewModel;
import app.onboarding.PersonalSetupViewModel;
import app.onboarding.PersonalSetupViewModel2;
import app.onboarding.QuizViewModel;
import app.onboarding.SetupViewModel;
import app.onboarding.SignaturePendingViewModel;
import app.onboarding.StoreSetupViewModel;
import app.onboarding.StoreSetupViewModel2;
import app.onboarding.WelcomeViewModel;
import app.onboarding.WelcomeViewModel2;

import dagger.Component;

/**
 * Objects from app.di.AppComponent are available here only if that component exposes them through
 * provision methods, so a new binding used by these targets must be added there or in AppModule.
 */
@Component(dependencies = app.di.AppComponent.class, modules = AppModule.class)
public interface OnboardingComponent {

    void inject(SetupViewModel setupViewModel);

    void inject(EmailVerificationViewModel emailVerificationViewModel);

    void inject(PersonalInfoViewModel personalInfoViewModel);

    void inject(StoreSetupViewModel storeSetupViewModel);

    void inject(OnboardingViewModel onboardingViewModel);

    void inject(WelcomeViewModel welcomeViewModel);

    void inject(BankSetupViewModel bankSetupViewModel);

    void inject(PersonalSetupViewModel personalSetupViewModel);

    void inject(AccountSetupViewModel accountSetupViewModel);

    void inject(StoreSetupViewModel2 storeSetupViewModel);

    void inject(PersonalSetupViewModel2 personalSetupViewModel);

    void inject(QuizViewModel quizViewModel);

    void inject(WelcomeViewModel2 welcomeViewModel);

    void inject(DocumentSignViewModel documentSignViewModel);

    void inject(SignaturePendingViewModel signaturePendingViewModel);

    void inject(AccountSetupViewModel2 accountSetupViewModel);

    void inject(AccountSetupViewModel3 accountSetupViewModel);

    /**
     * Called from AppComponentHolder.showMainMenu, which passes itself.
     */
    void inject(AppComponentHolder appComponentHolder);
}
