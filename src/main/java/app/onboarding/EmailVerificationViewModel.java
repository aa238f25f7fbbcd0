/*
 * Drives an email verification screen by combining the profile's email-valid flag with a consent
 * flag into canContinue. It sends a sign-up request built from the stored profile and turns the
 * store's verify result into either an error code or a success flag. The two result observers read
 * the same verify result. Each one handles only its own case, then clears the result and posts
 * submitting false, so a result is acted on once.
 */
package app.onboarding;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.core.sdk.client.api.model.ErrorCode;
import app.model.onboarding.AppInfoRequest;
import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.settings2.LocaleProvider;
import app.injection.AppComponentHolder;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;

import butterknife.internal.Utils$1;

import javax.inject.Inject;

public class EmailVerificationViewModel extends AndroidViewModel {

    @Inject public AnalyticsTracker navigator;
    @Inject public AccountViewModel setupStore;
    @Inject public ProfileViewModel profileRepository;
    @Inject public AppExecutors executors;
    @Inject public LocaleProvider deviceInfo;

    /**
     * True only when both emailVerified and consentGiven hold TRUE; a null value counts as false.
     */
    public final MediatorLiveData<Boolean> canContinue;
    public final MutableLiveData<Boolean> submitting;
    public final MutableLiveData<Boolean> consentGiven;
    /**
     * Not final because observeSources assigns it; it stays null until the constructor has called
     * observeSources.
     */
    public LiveData<Boolean> emailVerified;

    public EmailVerificationViewModel(Application application) {
        super(application);
        consentGiven = new MutableLiveData<>();
        canContinue = new MediatorLiveData<>();
        submitting = new MutableLiveData<>();
        // Injection has to come before observeSources, which reads profileRepository through
        // observeProfile; in the other order that field would still be null.
        AppComponentHolder.getComponent().inject(this);
        observeSources();
    }

    public final void observeSources() {
        // Must be assigned before the addSource calls below, because getEmailVerified returns this
        // field.
        emailVerified = Transformations.map(observeProfile(), i -> {
            if (i == null) return null;
            return i.isEmailValid();
        });
        // Each source's callback pairs its new value with the other source's current value, so a
        // change on either side recomputes the gate. For example, consent TRUE while the email
        // flag is still null gives false.
        canContinue.addSource(getEmailVerified(), i -> updateCanContinue(isConsentGiven(), i));
        canContinue.addSource(getConsentGiven(), i -> updateCanContinue(i, getEmailVerified().getValue()));
    }

    public final void updateCanContinue(Boolean isConsentGiven, Boolean isCodeProvided) {
        // postValue delivers the result on the main thread later, so a read right after this call
        // may still see the old value.
        canContinue.postValue(Boolean.TRUE.equals(isCodeProvided) &&
                Boolean.TRUE.equals(isConsentGiven));
    }

    public final LiveData<OnboardingForm> observeProfile() {
        return profileRepository.getProfileLiveData();
    }

    public final boolean isConsentGiven() {
        return Boolean.TRUE.equals(consentGiven.getValue());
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
        return Transformations.map(observeProfile(), i -> {
            if (i == null) return null;
            return i.getEmail();
        });
    }

    /**
     * Maps each non-null failed verify result to an int: network-down and timeout share one code;
     * otherwise the server's code from the data is used, or NO_ERROR when the data is absent.
     * Transformations.map runs this only while the returned LiveData is observed, and each call
     * returns a new LiveData.
     */
    public LiveData<Integer> observeSubmitError() {
        return Transformations.map(setupStore.getVerifyResult(), i -> {
            if (i == null) return null;
            if (i.isSuccess()) return null;
            int code = ErrorCode.NO_ERROR.getValue();
            if (i.getStatus() == app.api.ErrorCode.NETWORK_DOWN || i.getStatus() == app.api.ErrorCode.SERVER_TIMEOUT) {
                code = ErrorCode.NETWORK_DOWN_OR_SERVER_TIMEOUT.getValue();
            } else if (i.getData() != null) {
                code = i.getData().errorCodeOr(ErrorCode.NO_ERROR.getValue());
            }
            setupStore.clearVerify();
            submitting.postValue(false);
            return code;
        });
    }

    public LiveData<Boolean> observeVerificationSuccess() {
        // On success, moves the profile step with setStepIfBefore(EMAIL_VERIFICATION), clears the
        // verify result and posts submitting false before emitting true.
        return Transformations.map(setupStore.getVerifyResult(), i -> {
            if (i == null) return null;
            if (!i.isSuccess()) return null;
            setupStore.clearVerify();
            profileRepository.setStepIfBefore(OnboardingStep.EMAIL_VERIFICATION);
            submitting.postValue(false);
            return true;
        });
    }

    public void setConsentGiven(Boolean isContinueClicked) {
        // setValue must be called on the main thread, unlike the postValue calls elsewhere in this
        // class.
        consentGiven.setValue(isContinueClicked);
    }

    public void openSupportPage() {
        // Logs a screen name produced by the helper call; nothing else happens here.
        navigator.logScreen(Utils$1.indexOf(177, ""));
    }

    public void clearScreen() {
        profileRepository.setStepIfAfter(OnboardingStep.NONE);
    }

    public void saveEmailAddress(String email) {
        // The same address is written both as the profile email and as the current user's email.
        profileRepository.setEmail(email);
        profileRepository.setCurrentUserEmail(email);
    }

    public void submitVerification() {
        // Raises submitting before sending the request; only the verify result observers lower it
        // again.
        submitting.postValue(true);
        OnboardingForm profile = profileRepository.getProfile();
        // The local named submitting shadows the field. The profile is read on the caller's thread
        // and must be non-null, or getEmail throws.
        AppInfoRequest submitting = new AppInfoRequest(profile.getEmail(), deviceInfo.getLanguage2(), getApplication().getPackageName());
        setupStore.signUp(submitting);
    }
}
