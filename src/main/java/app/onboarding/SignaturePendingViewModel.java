/*
 * Backs the screen shown while a signature document is prepared. completeSigning posts
 * signedStatus true and asks signatureManager to create a document packet. The two mappings over
 * signatureManager's list result turn failures into an SDK error code, and turn successes into a
 * stored signing URL plus a step change. Both mappings post signedStatus false whenever they
 * handle a result.
 */
package app.onboarding;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.api.ErrorCode;
import app.date.DateHelper;
import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.settings2.LocaleProvider;
import app.injection.AppComponentHolder;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;

import javax.inject.Inject;

public class SignaturePendingViewModel extends AndroidViewModel {
    /**
     * These injected fields are assigned by SignaturePendingViewModelInjector's static setters and
     * are null until the constructor's inject call returns.
     */
    @Inject
    public DateHelper errorReporter;
    @Inject
    public LocaleProvider signatureRepository;
    @Inject
    public ProfileViewModel documentManager;
    @Inject
    public AccountViewModel signatureManager;
    @Inject
    public AppExecutors appExecutors;
    @Inject
    public AnalyticsTracker loadingState;

    public final MutableLiveData<Boolean> signedStatus = new MutableLiveData<>();

    public SignaturePendingViewModel(Application application) {
        super(application);
        // Injection precedes prepareDocument, which uses appExecutors and documentManager.
        AppComponentHolder.getComponent().inject(this);

        prepareDocument();
    }

    /**
     * Marks the signature flow as pending.
     */
    public final void startSignature() {
        // observeSignedUrl calls this after storing a new signing URL, so the step change follows
        // the URL update.
        documentManager.setStepIfBefore(OnboardingStep.DOC_SIGNATURE_PENDING);
    }

    /**
     * Reads the current setup step on the executor.
     */
    public final void prepareDocument() {
        appExecutors.getDiskExecutor().execute(()->{
            OnboardingStep step = documentManager.getCurrentUser();
            if (step != OnboardingStep.DOC_WELCOME) {
                // NOP
            }
        });
    }

    public LiveData<Integer> observeStatusCode() {
        return Transformations.map(signatureManager.getListResult(), result -> {
            if (result == null)
                return null;

            if (result.isSuccess())
                return null;

            // Starts from NO_ERROR's value. A network status replaces it and skips the body
            // entirely; otherwise a body supplies its code through errorCodeOr, with NO_ERROR as
            // the fallback. With no body and a non-network status, the result stays NO_ERROR's
            // value.
            int error = app.core.sdk.client.api.model.ErrorCode.NO_ERROR.getValue();
            // choose the error code based on the result status
            if (result.getStatus() == ErrorCode.NETWORK_DOWN ||
                    result.getStatus() == ErrorCode.SERVER_TIMEOUT)
                error = app.core.sdk.client.api.model.ErrorCode.NETWORK_DOWN_OR_SERVER_TIMEOUT.getValue();
            else {
                // check response
                if (result.getData() != null) {
                    error = result.getData().errorCodeOr(app.core.sdk.client.api.model.ErrorCode.NO_ERROR.getValue());
                    // check specific error code for document generation
                    if (error == app.core.sdk.client.api.model.ErrorCode.CREATE_DOCUMENT_PACKET_FAILED.getValue()) {
                        loadingState.logScreen(c.a.a.b.b_2.a(122, -27, ""));
                    }
                }
            }

            signedStatus.postValue(false);

            return error;
        });
    }

    public LiveData<Boolean> observeSignedUrl() {
        return Transformations.map(signatureManager.getListResult(), result -> {
            if (result == null)
                return null;

            // Acts only on a success whose payload reports no error message. A successful result
            // whose payload does have one gets null here, and also null from observeStatusCode,
            // since that method returns early on success.
            if (result.isSuccess() && result.getData() != null &&
                    result.getData().getPayload() != null &&
                    !result.getData().getPayload().hasErrorMessage()) {
                String url = result.getData().getPayload().getUrl();
                documentManager.updateSigningUrl(url);
                signedStatus.postValue(false);
                startSignature();

                return true;
            }

            return null;
        });
    }

    public LiveData<Boolean> getSignedStatus() {
        return signedStatus;
    }

    /**
     * Only logs a fixed screen name through loadingState and changes no state.
     */
    public void showSignatureError() {
        loadingState.logScreen(c.a.a.b.b_2.a(78, -34, ""));
    }

    public void completeSigning() {
        // postValue lets this run from any thread; signedStatus goes back to false when either
        // observe method maps a list result.
        signedStatus.postValue(true);
        signatureManager.createDocumentPacket();
    }
}
