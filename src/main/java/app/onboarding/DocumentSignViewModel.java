/*
 * Drives a document signing screen. It tracks a signedStatus flag and reacts to links and redirect
 * URLs from the embedded page by clearing or keeping the profile's signing URL. It also maps
 * signatureManager's list and clear result streams into error codes and success flags. The
 * constructor injects fields, then loadInitialState queues disk-executor work that may post
 * signedStatus true, or call finishSigning when no signing URL is stored. Because profile reads
 * run on the executor, flags are changed with postValue. The list-result pair and the clear-result
 * pair each split one stream into a failure half and a success half.
 */
package app.onboarding;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import android.app.Application;

import androidx.lifecycle.LiveData;

import butterknife.ButterKnife$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.api.ErrorCode;
import app.date.DateHelper;
import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.history.clipboard.ClipboardHelper;
import app.settings2.LocaleProvider;
import app.injection.AppComponentHolder;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import javax.inject.Inject;

/**
 * View model for the document signing page.
 *
 * <p>Handles document link events, clipboard actions, signature API results
 * and the signed state.
 */
public class DocumentSignViewModel extends AndroidViewModel {
    /**
     * These injected fields are assigned by DocumentSignViewModelInjector's static setters and are
     * null until the constructor's inject call returns.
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
    public ClipboardHelper signatureWriter;
    @Inject
    public AnalyticsTracker loadingState;

    /**
     * Set true when the stored step is DOC_SIGNED, by finishSigning and by the third redirect
     * marker. Set false whenever observeSigningError or observeSignedUrl maps a list result.
     * Always written with postValue, so any thread may change it.
     */
    public final MutableLiveData<Boolean> signedStatus = new MutableLiveData<>();
    /**
     * Assigned in loadInitialState, which the constructor always runs, so it is non-null once
     * construction finishes.
     */
    public LiveData<Boolean> documentEmpty;

    /**
     * Injects the dependencies and prepares the initial state.
     */
    public DocumentSignViewModel(Application application) {
        super(application);
        // Injection comes first because loadInitialState uses appExecutors and documentManager
        // right away.
        AppComponentHolder.getComponent().inject(this);
        loadInitialState();
    }

    /**
     * Logs a screen event when the URL contains none of the checked markers.
     */
    public void handleLink(String url) {
        // The three checks short-circuit: a URL holding any one of the markers skips the log.
        if (url == null) return;

        if (!url.contains(Constants$1.valueOf(227, ""))
                && !url.contains(DebouncingOnClickListener$1.endsWith(-2, 22, ""))
                && !url.contains(Utils$1.indexOf(3, "")))
            loadingState.logScreen(BuildConfig$1.equals(4, 65, ""));
    }

    /**
     * Prepares the signed state and document availability for the current user.
     */
    public final void loadInitialState() {
        // Read the current setup step on the executor.
        appExecutors.getDiskExecutor().execute(() -> {
            // The step is read off the main thread and posts true only for DOC_SIGNED; any other
            // step leaves signedStatus untouched.
            OnboardingStep step = documentManager.getCurrentUser();
            if (step == OnboardingStep.DOC_SIGNED)
                signedStatus.postValue(true);
        });

        // Queues its own executor task, which calls finishSigning when the stored signing URL is
        // null or empty.
        checkDocumentPresence();

        // Only an empty string maps to true. A null URL maps to false, and so does a non-empty
        // one, so a missing profile does not count as an empty document.
        documentEmpty = Transformations.map(observeDocumentText(), signingUrl ->
                signingUrl != null && signingUrl.isEmpty());
    }

    /**
     * Copies the given text to the clipboard together with the current signing URL.
     */
    public void saveSignature(CharSequence text) {
        appExecutors.getDiskExecutor().execute(() -> {
            // The signing URL is read on the executor, and when none is stored the text is not
            // copied at all.
            String urlToSign = documentManager.getProfile().getSigningUrl();
            if (urlToSign == null)
                return;

            signatureWriter.copyText(text, urlToSign);
        });
    }

    /**
     * Handles a redirect URL returned by the embedded document page.
     */
    public void handleRedirect(String url) {
        if (url == null)
            return;

        // Runs before any marker check, so every non-null redirect clears pending state even when
        // no marker matches.
        clearPendingState();

        // Markers are tested in this order and only the first match acts. The first clears the
        // signing URL and finishes signing, the second only clears the URL, and the third logs a
        // screen event and posts signedStatus true.
        if (url.contains(ButterKnife$1.concat("", 177))) {
            documentManager.updateSigningUrl("");
            finishSigning();
        }
        else if (url.contains(TextDrawable$2.split("", 1003, 121)))
            documentManager.updateSigningUrl("");
        else if (url.contains(Utils$1.indexOf(19, ""))) {
            loadingState.logScreen(ColorGenerator$1.lastIndexOf("", 507, 10));
            signedStatus.postValue(true);
        }
    }

    /**
     * Same check as refreshDocumentState: a null or empty stored signing URL triggers
     * finishSigning from the executor thread, which is why finishSigning posts rather than sets.
     */
    public void checkDocumentPresence() {
        appExecutors.getDiskExecutor().execute(() -> {
            String str = documentManager.getProfile().getSigningUrl();

            if (str == null || str.isEmpty())
                finishSigning();
        });
    }

    public LiveData<Boolean> getDocumentEmpty() {
        return documentEmpty;
    }

    public LiveData<Integer> observeSigningError() {
        // Emits null only for a success carrying both data and payload, which is the case
        // observeSignedUrl handles. Every other non-null result, including a success without
        // payload, posts signedStatus false and yields -2 for NETWORK_DOWN or SERVER_TIMEOUT and
        // -1 otherwise. For example, a successful result with a null payload returns -1.
        return Transformations.map(signatureManager.getListResult(), result -> {
            if (result == null)
                return null;

            if (result.isSuccess()) {
                if (result.getData() != null) {
                    if (result.getData().getPayload() != null)
                        return null;
                }
            }

            signedStatus.postValue(false);

            // -2 for network problems, -1 for any other failure
            return result.getStatus() == ErrorCode.NETWORK_DOWN ||
                    result.getStatus() == ErrorCode.SERVER_TIMEOUT ?
                    -2 :
                    -1;
        });
    }

    public LiveData<Boolean> observeSignedUrl() {
        // The exact complement of observeSigningError: it stores the payload URL as the signing
        // URL, posts false and emits true. Observers see null for every other result.
        return Transformations.map(signatureManager.getListResult(), result -> {
            if (result == null)
                return null;

            if (result.isSuccess() && result.getData() != null &&
                result.getData().getPayload() != null) {
                String url = result.getData().getPayload().getUrl();
                documentManager.updateSigningUrl(url);
                signedStatus.postValue(false);
                return true;
            }

            return null;
        });
    }

    /**
     * Maps the current profile to its signing URL.
     */
    public LiveData<String> observeDocumentText() {
        // loadInitialState builds documentEmpty on top of this mapping.
        return Transformations.map(documentManager.getProfileLiveData(),
                profile -> profile == null ? null : profile.getSigningUrl());
    }

    public LiveData<Boolean> getSignedStatus() {
        return signedStatus;
    }

    public LiveData<Integer> observeSigningResult() {
        // The SDK ErrorCode is written out in full because the imported app.api.ErrorCode is the
        // type of the status. A failure yields NO_ERROR's value unless the status is a network
        // one, and resetSigning runs before the value is returned.
        return Transformations.map(signatureManager.getClearResult(), result -> {
            if (result == null)
                return null;

            if (result.isSuccess())
                return null;

            app.core.sdk.client.api.model.ErrorCode code = app.core.sdk.client.api.model.ErrorCode.NO_ERROR;
            if (result.getStatus() == ErrorCode.NETWORK_DOWN ||
                    result.getStatus() == ErrorCode.SERVER_TIMEOUT)
                code = app.core.sdk.client.api.model.ErrorCode.NETWORK_DOWN_OR_SERVER_TIMEOUT;

            resetSigning();

            return code.getValue();
        });
    }

    public LiveData<Boolean> observeSignedSuccess() {
        // Success half of the clear result: it runs resetSigning and emits true, so signing is
        // reset whichever way the clear result turns out.
        return Transformations.map(signatureManager.getClearResult(), result -> {
            if (result == null)
                return null;

            if (!result.isSuccess())
                return null;

            resetSigning();

            return true;
        });
    }

    public void refreshDocumentState() {
        appExecutors.getDiskExecutor().execute(() -> {
            String str = documentManager.getProfile().getSigningUrl();

            if (str == null || str.isEmpty()) {
                finishSigning();
            }
        });
    }

    /**
     * Posts with postValue because the executor tasks in checkDocumentPresence and
     * refreshDocumentState call it off the main thread.
     */
    public final void finishSigning() {
        signedStatus.postValue(true);
        signatureManager.updateContractSignatureStatus();
    }

    public final void resetSigning() {
        signatureManager.reset();
    }

    public void clearPendingState() {
        signatureManager.clearPending();
    }
}
