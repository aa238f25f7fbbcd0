package app.onboarding;

import a.m.a_2;
import a.m.o;
import a.m.q;
import a.m.v;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.core.api.ApiStatus;
import app.core.api.client.model.error.ErrorCode;
import app.model.onboarding.AppInfoRequest;
import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.settings2.LocaleProvider;
import app.injection.AppComponentHolder;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;

import butterknife.internal.Utils$1;

import javax.inject.Inject;

public class EmailVerificationViewModel extends a_2 {

    @Inject public AnalyticsTracker navigator;
    @Inject public AccountViewModel setupStore;
    @Inject public ProfileViewModel profileRepository;
    @Inject public AppExecutors executors;
    @Inject public LocaleProvider deviceInfo;

    public final o<Boolean> canContinue;
    public final q<Boolean> submitting;
    public final q<Boolean> consentGiven;
    public LiveData<Boolean> emailVerified;

    public EmailVerificationViewModel(Application application) {
        super(application);
        consentGiven = new q<>();
        canContinue = new o<>();
        submitting = new q<>();
        AppComponentHolder.getComponent().inject(this);
        observeSources();
    }

    public final void observeSources() {
        emailVerified = v.a(observeProfile(), i -> {
            if (i == null) return null;
            return i.isEmailValid();
        });
        canContinue.a(getEmailVerified(), i -> updateCanContinue(isConsentGiven(), i));
        canContinue.a(getConsentGiven(), i -> updateCanContinue(i, getEmailVerified().a()));
    }

    public final void updateCanContinue(Boolean isConsentGiven, Boolean isCodeProvided) {
        canContinue.a(Boolean.TRUE.equals(isCodeProvided) &&
                Boolean.TRUE.equals(isConsentGiven));
    }

    public final LiveData<OnboardingForm> observeProfile() {
        return profileRepository.getProfileLiveData();
    }

    public final boolean isConsentGiven() {
        return Boolean.TRUE.equals(consentGiven.a());
    }

    public LiveData<Boolean> getSubmitting() {
        return submitting;
    }

    public LiveData<Boolean> getConsentGiven() {
        return consentGiven;
    }

    public LiveData<Boolean> getEmailVerified() {
        return emailVerified;
    }

    public LiveData<Boolean> getCanContinue() {
        return canContinue;
    }

    public LiveData<String> observeEmail() {
        return v.a(observeProfile(), i -> {
            if (i == null) return null;
            return i.getEmail();
        });
    }

    public LiveData<Integer> observeSubmitError() {
        return v.a(setupStore.getVerifyResult(), i -> {
            if (i == null) return null;
            if (i.isSuccess()) return null;
            int code = ErrorCode.NO_ERROR.getValue();
            if (i.getStatus() == ApiStatus.NETWORK_DOWN || i.getStatus() == ApiStatus.SERVER_TIMEOUT) {
                code = ErrorCode.NETWORK_DOWN_OR_SERVER_TIMEOUT.getValue();
            } else if (i.getData() != null) {
                code = i.getData().getErrorCode(ErrorCode.NO_ERROR.getValue());
            }
            setupStore.clearVerify();
            submitting.a(false);
            return code;
        });
    }

    public LiveData<Boolean> observeVerificationSuccess() {
        return v.a(setupStore.getVerifyResult(), i -> {
            if (i == null) return null;
            if (!i.isSuccess()) return null;
            setupStore.clearVerify();
            profileRepository.setStep(OnboardingStep.EMAIL_VERIFICATION);
            submitting.a(false);
            return true;
        });
    }

    public void setConsentGiven(Boolean isContinueClicked) {
        consentGiven.b(isContinueClicked);
    }

    public void openSupportPage() {
        navigator.trackScreen(Utils$1.indexOf(177, ""));
    }

    public void clearScreen() {
        profileRepository.showStep(OnboardingStep.NONE);
    }

    public void saveEmailAddress(String email) {
        profileRepository.setEmail(email);
        profileRepository.setContactEmail(email);
    }

    public void submitVerification() {
        submitting.a(true);
        OnboardingForm profile = profileRepository.getProfile();
        AppInfoRequest submitting = new AppInfoRequest(profile.getEmail(), deviceInfo.getLanguage2(), a().getPackageName());
        setupStore.requestVerification(submitting);
    }
}
