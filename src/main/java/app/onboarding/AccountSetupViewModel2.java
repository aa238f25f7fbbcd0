/*
 * Backs an account setup screen. It holds the email typed into the form and sends it, together
 * with the profile email, through setupManager. It also turns setupManager's password and verify
 * result streams into error-code and success LiveData for the view. The constructor injects
 * dependencies and then runs initialize, which may resubmit an email saved in preferences.
 * setupDone is posted true when a submission starts and false when a password result of either
 * kind is mapped. The observe methods other than observeSession each build a fresh
 * Transformations.map, so their side effects (posting setupDone, saving the payload, moving the
 * onboarding step) run only while that LiveData has an active observer.
 */
package app.onboarding;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import android.app.Application;

import androidx.lifecycle.LiveData;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.api.ErrorCode;
import app.model.onboarding.AccountInfoRequest;
import app.model.onboarding.AppInfoRequest;
import app.util.PreferenceStore;
import app.log.AppLog;
import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.settings2.LocaleProvider;
import app.settings2.SettingsStore;
import app.injection.AppComponentHolder;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * View model for the account setup form.
 *
 * <p>Keeps the entered email and sends the account details to the API.
 */
@Singleton
public class AccountSetupViewModel2 extends AndroidViewModel {
    /**
     * These injected fields are assigned directly by AccountSetupViewModelInjector's static
     * setters, and all of them are null until the constructor's inject call returns.
     */
    @Inject
    public SettingsStore accountRepository;
    @Inject
    public AccountViewModel setupManager;
    @Inject
    public AppExecutors appExecutors;
    @Inject
    public AnalyticsTracker loadingState;
    @Inject
    public PreferenceStore preferences;
    @Inject
    public LocaleProvider signatureRepository;
    @Inject
    public ProfileViewModel documentManager;

    /**
     * Holds the email entered on the form. saveEmail writes it with setValue, while
     * submitAccountSetup, getEmailValue and observeEmailPresent read it.
     */
    public final MutableLiveData<String> accountEmail = new MediatorLiveData<>();
    /**
     * Posted true by submitAccountSetup and false by the password-result mappings in
     * observeSetupError and observeSetupDone. postValue lets these run off the main thread, and
     * two posts made before the main thread runs collapse into the last one.
     */
    public final MutableLiveData<Boolean> setupDone = new MutableLiveData<>();

    /**
     * Injects the dependencies and restores a saved session.
     */
    public AccountSetupViewModel2(Application application) {
        super(application);
        // Injection must finish before initialize, because restoreSession reads preferences and
        // may reach setupManager and documentManager; running them the other way round would hit
        // null fields.
        AppComponentHolder.getComponent().inject(this);

        initialize();
    }

    /**
     * Uses setValue, so it must run on the main thread, and that includes the constructor path
     * through restoreSession when a saved email exists.
     */
    public void saveEmail(String email) {
        accountEmail.setValue(email);
    }

    /**
     * Reads a saved email, with an empty string as the default. When one is present, it writes an
     * empty string under a second preference key, copies the email into accountEmail and resubmits
     * it at once. With nothing saved, the method does nothing.
     */
    public void restoreSession() {
        String email = preferences.getString(ViewCollections$1.substring("", -77), "");
        if (!email.isEmpty()) {
            preferences.putString(Utils$1.indexOf(2703, ""), "");
            saveEmail(email);
            submitAccountSetup();
        }
    }

    /**
     * Reads the currently stored account email value directly.
     */
    public String getEmailValue() {
        return accountEmail.getValue();
    }

    /**
     * Clears verify and password state on setupManager, then passes ACCOUNT_SETUP to
     * documentManager.setStepIfAfter, which does the step comparison.
     */
    public void beginAccountSetup() {
        setupManager.clearVerify();
        setupManager.clearPassword();

        documentManager.setStepIfAfter(OnboardingStep.ACCOUNT_SETUP);
    }

    /**
     * Being final, it cannot be overridden to change what the constructor runs; it only forwards
     * to restoreSession.
     */
    public final void initialize() {
        restoreSession();
    }

    /**
     * Returns the current profile.
     */
    public final LiveData<OnboardingForm> observeSession() {
        // Returns documentManager's profile LiveData as it is, with no mapping; observeUserEmail
        // maps over it.
        return documentManager.getProfileLiveData();
    }

    public LiveData<Integer> observeSetupError() {
        // For each password result, it emits null on success, which observeSetupDone handles
        // instead, and an error code otherwise. Observers receive the null emissions too.
        return Transformations.map(setupManager.getPasswordResult(), result -> {
            if (result == null)
                return null;

            if (result.isSuccess())
                return null;

            // Starts at -1 and takes the body's error code when there is one; the status is logged
            // by ordinal only when there is no error body. The network check below runs last, so a
            // SERVER_TIMEOUT result whose body carries code 7 logs 7 but returns -2, while a
            // result with no body and a non-network status returns -1.
            int code = -1;
            if (result.getData() != null && result.getData().getError() != null) {
                code = result.getData().getError().getCode();
                AppLog.log(this, Constants$1.valueOf(-60, "") + code +
                        c.a.a.a_2.a("", 100, 4) + result.getData().getError().getErrorMessage());
            }
            else if (result.getStatus() != null) {
                AppLog.log(this, TextDrawable$2.split("", 627, 56) + result.getStatus().ordinal() +
                        BuildConfig$1.equals(625, 4, "") + result.getDetail());
            }

            // -2 marks a network problem
            if (result.getStatus() == ErrorCode.NETWORK_DOWN ||
                    result.getStatus() == ErrorCode.SERVER_TIMEOUT)
                code = -2;

            // Ends the in-progress state raised by submitAccountSetup. It sits after the early
            // returns, so null and successful results leave setupDone alone in this mapping.
            setupDone.postValue(false);

            return code;
        });
    }

    public LiveData<Boolean> observeSetupDone() {
        return Transformations.map(setupManager.getPasswordResult(), result -> {
            if (result == null)
                return null;

            if (!result.isSuccess())
                return null;

            // The payload is stored via saveString, and the step advanced via setStepIfBefore,
            // only when a payload is present. A success with no payload still posts false and maps
            // to true.
            if (result.getData() != null && result.getData().getPayload() != null) {
                accountRepository.saveString(result.getData().getPayload());
                documentManager.setStepIfBefore(OnboardingStep.STORE_SETUP_WELCOME);
            }

            setupDone.postValue(false);

            return true;
        });
    }

    public LiveData<Integer> observeSetupCode() {
        // Mirrors observeSetupError over the verify result stream with the same -1 and -2 rules,
        // but it never touches setupDone.
        return Transformations.map(setupManager.getVerifyResult(), result -> {
            if (result == null)
                return null;

            if (result.isSuccess())
                return null;

            int code = -1;
            if (result.getData() != null && result.getData().getError() != null) {
                code = result.getData().getError().getCode();
                AppLog.log(this, TextDrawable$2.split("", 15, 84) + code +
                        ButterKnife$1.concat("", 1353) + result.getData().getError().getErrorMessage());
            }
            else if (result.getStatus() != null) {
                AppLog.log(this, DebouncingOnClickListener$1.endsWith(3, 60, "") + result.getStatus().ordinal() +
                        Constants$1.valueOf(5, "") + result.getDetail());
            }

            // -2 marks a network problem
            if (result.getStatus() == ErrorCode.NETWORK_DOWN ||
                    result.getStatus() == ErrorCode.SERVER_TIMEOUT)
                code = -2;

            return code;
        });
    }

    public LiveData<Boolean> observeSetupSuccess() {
        // Emits true for a successful verify result and null otherwise, forming the success half
        // that pairs with observeSetupCode.
        return Transformations.map(setupManager.getVerifyResult(), result -> {
            if (result == null)
                return null;

            if (!result.isSuccess())
                return null;

            return true;
        });
    }

    /**
     * Returns the mutable field typed as LiveData, so callers cannot set it through this
     * reference.
     */
    public LiveData<Boolean> getSetupDone() {
        return setupDone;
    }

    /**
     * Maps the current profile to its email.
     */
    public LiveData<String> observeUserEmail() {
        return Transformations.map(observeSession(), profile -> {
            // A null profile maps to a null email rather than throwing.
            return profile == null ? null : profile.getEmail();
        });
    }

    /**
     * Gets the in-progress email entered on the account setup form.
     */
    public LiveData<String> getAccountEmail() {
        return accountEmail;
    }

    public LiveData<Boolean> observeEmailPresent() {
        // Emits true for a non-empty email, and null (not false) for a null or empty one, so
        // observers must read null as absent.
        return Transformations.map(accountEmail, email -> {
            if (email == null || email.isEmpty())
                return null;

            return true;
        });
    }

    public void showEmailError() {
        // Like showDataError, this only logs a fixed screen name through loadingState.logScreen
        // and changes no state here.
        loadingState.logScreen(Constants$1.valueOf(43, ""));
    }

    public void showDataError() {
        loadingState.logScreen(TextDrawable$2.split("", 1197, 45));
    }

    public void submitAccountSetup() {
        // Posted before the email check. The sign-in call below runs only for a non-empty entered
        // email, which is sent together with the email of the profile read from documentManager.
        setupDone.postValue(true);
        OnboardingForm profile = documentManager.getProfile();
        String email = getEmailValue();
        if (email != null && !email.isEmpty()) {
            setupManager.signIn(new AccountInfoRequest(profile.getEmail(), getEmailValue()));
        }
    }

    public void sendAccountInfo() {
        // Runs on the disk executor, so getProfile and signUp happen off the main thread. The
        // request carries the profile email, the language from signatureRepository and the app's
        // package name.
        appExecutors.getDiskExecutor().execute(()->{
            OnboardingForm session = documentManager.getProfile();
            setupManager.signUp(new AppInfoRequest(
                    session.getEmail(), signatureRepository.getLanguage2(),
                    getApplication().getPackageName()));
        });
    }
}
