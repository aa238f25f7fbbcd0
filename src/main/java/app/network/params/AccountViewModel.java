/*
 * Runs the account and onboarding calls of AccountClient on the network executor and publishes
 * each ApiResult through its own MutableLiveData, which screens observe through the LiveData
 * getters. Most calls first read the API token from the settings store; sign-in and sign-up do
 * not. On a failed result, each call logs an analytics event whose parameters are a map of the
 * result's status and message, and then posts the result. The clear methods post null so observers
 * can tell a handled result from a new one, and clearAll resets every holder at once.
 */
package app.network.params;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import app.api.ApiResult;
import app.api.Envelope;
import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.model.onboarding.AccountInfoRequest;
import app.model.onboarding.AppInfoRequest;
import app.model.onboarding.BankSetupRequest;
import app.model.onboarding.OnboardingStatus;
import app.model.onboarding.QuizAnswerRequest;
import app.model.onboarding.QuizQuestionsResponse;
import app.model.onboarding.UrlResult;
import app.settings2.SettingsStore;

import api.account.AccountClient;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import lib.text.StringHelper;
import lib.text.codec.StringDecryptor;

import javax.inject.Singleton;

@Singleton
public class AccountViewModel {
    public final AppExecutors appExecutors;
    public final SettingsStore preferences;
    public final AnalyticsTracker localRepository;
    public final AccountClient repository;

    public final MutableLiveData<ApiResult<Envelope<String>>> passwordResult = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<Envelope<Boolean>>> verifyResult = new MutableLiveData<>();
    /**
     * Set only by fetchStatus, to the envelope's errorCodeOr(-1) value when no status could be
     * published.
     */
    public final MutableLiveData<Integer> selectedCount = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<Envelope<Void>>> deleteResult = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<Void>> saveResult = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<Envelope<QuizQuestionsResponse>>> fetchResult = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<Void>> removeResult = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<Envelope<UrlResult>>> listResult = new MutableLiveData<>();
    public final MutableLiveData<ApiResult<Void>> clearResult = new MutableLiveData<>();
    /**
     * Latest onboarding status from fetchStatus; it becomes null after a status fetch that
     * returned an envelope without a usable payload, and after clearAll.
     */
    public final MutableLiveData<OnboardingStatus> selectedItem = new MutableLiveData<>();

    public AccountViewModel(AppExecutors appExecutors, SettingsStore preferences, AccountClient repository, AnalyticsTracker localRepository) {
        this.appExecutors = appExecutors;
        this.preferences = preferences;
        this.repository = repository;
        this.localRepository = localRepository;
    }

    /**
     * Its outcome goes to removeResult. The token is read inside the task, so it is whatever the
     * store holds when the task runs, not when answerQuiz is called, and it is passed to the
     * client as is.
     */
    public void answerQuiz(QuizAnswerRequest answers) {
        appExecutors.getNetworkExecutor().execute(() -> {
            String apiToken = preferences.observeString().getValue();
            ApiResult<Void> result = repository.answerQuiz2(apiToken, answers);
            if (!result.isSuccess()) {
                GroupSyncPayload params = new GroupSyncPayload(this, result);
                // The event name comes from a helper call; the logged map carries only the status
                // and message, not the quiz answers.
                localRepository.logEventWithParams(Utils$1.indexOf(159, ""), params);
            }
            // Posted whether the call succeeded or not, so observers must check isSuccess.
            // postValue delivers on the main thread, and if several posts land before it runs,
            // only the last is seen.
            removeResult.postValue(result);
        });

    }

    public LiveData<ApiResult<Void>> getRemoveResult() {
        return removeResult;
    }

    /**
     * Posting null lets an observer of getPasswordResult treat the last sign-in result as
     * consumed.
     */
    public void clearPassword() {
        passwordResult.postValue((ApiResult<Envelope<String>>) null);
    }

    /**
     * Needs no stored token: the account request is sent as given, and the outcome goes to
     * passwordResult.
     */
    public void signIn(AccountInfoRequest account) {
        appExecutors.getNetworkExecutor().execute(() -> {
            ApiResult<Envelope<String>> result = repository.signIn(account);
            if (!result.isSuccess()) {
                GroupUpdatePayload params = new GroupUpdatePayload(this, result);
                localRepository.logEventWithParams(StringHelper.decode("", 48, 329), params);
            }
            passwordResult.postValue(result);
        });
    }

    public void fetchQuiz() {
        appExecutors.getNetworkExecutor().execute(() -> {
            String apiToken = preferences.observeString().getValue();
            ApiResult<Envelope<QuizQuestionsResponse>> result = repository.getQuiz2(apiToken);
            if (!result.isSuccess()) {
                GroupListPayload params = new GroupListPayload(this, result);
                localRepository.logEventWithParams(ButterKnife$1.concat("", -45), params);
            }
            fetchResult.postValue(result);
        });
    }

    public LiveData<ApiResult<Envelope<String>>> getPasswordResult() {
        return passwordResult;
    }

    public LiveData<ApiResult<Envelope<Boolean>>> getVerifyResult() {
        return verifyResult;
    }

    /**
     * Like signIn, it works without the stored token; the Boolean envelope goes to verifyResult,
     * which clearVerify resets.
     */
    public void signUp(AppInfoRequest account) {
        appExecutors.getNetworkExecutor().execute(() -> {
            ApiResult<Envelope<Boolean>> result = repository.signUp(account);
            if (!result.isSuccess()) {
                GroupCreatePayload params = new GroupCreatePayload(this, result);
                localRepository.logEventWithParams(ColorGenerator$1.lastIndexOf("", -46, 6), params);
            }
            verifyResult.postValue(result);
        });
    }

    public void clearVerify() {
        verifyResult.postValue((ApiResult<Envelope<Boolean>>) null);
    }

    /**
     * Sends the bank setup request with the stored token; the outcome goes to saveResult, which
     * clearSave resets.
     */
    public void uploadInformation(BankSetupRequest account) {
        appExecutors.getNetworkExecutor().execute(() -> {
            String apiToken = preferences.observeString().getValue();
            ApiResult<Void> result = repository.uploadInformation2(apiToken, account);
            if (!result.isSuccess()) {
                GroupSavePayload params = new GroupSavePayload(this, result);
                localRepository.logEventWithParams(BuildConfig$1.equals(817, 64, ""), params);
            }
            saveResult.postValue(result);
        });
    }

    public LiveData<ApiResult<Envelope<QuizQuestionsResponse>>> getFetchResult() {
        return fetchResult;
    }

    public LiveData<ApiResult<Envelope<UrlResult>>> getListResult() {
        return listResult;
    }

    public void clearSave() {
        saveResult.postValue((ApiResult<Void>) null);
    }

    /**
     * The outcome of this check lands in deleteResult, which clearDelete resets.
     */
    public void validateInformation() {
        appExecutors.getNetworkExecutor().execute(() -> {
            String apiToken = preferences.observeString().getValue();
            ApiResult<Envelope<Void>> result = repository.validateInformation2(apiToken);
            if (!result.isSuccess()) {
                GroupFetchPayload params = new GroupFetchPayload(this, result);
                localRepository.logEventWithParams(ViewCollections$1.substring("", 12), params);
            }
            deleteResult.postValue(result);
        });
    }

    public void clearDelete() {
        deleteResult.postValue((ApiResult<Envelope<Void>>) null);
    }

    /**
     * Its UrlResult envelope lands in listResult, which clearPending resets.
     */
    public void createDocumentPacket() {
        appExecutors.getNetworkExecutor().execute(() -> {
            String apiToken = preferences.observeString().getValue();
            ApiResult<Envelope<UrlResult>> result = repository.createDocumentPacket2(apiToken);
            if (!result.isSuccess()) {
                PairParams params = new PairParams(this, result);
                localRepository.logEventWithParams(ButterKnife$1.concat("", 2), params);
            }
            listResult.postValue(result);
        });
    }

    public LiveData<OnboardingStatus> getSelectedItem() {
        return selectedItem;
    }

    public LiveData<Integer> getSelectedCount() {
        return selectedCount;
    }

    /**
     * Posts to selectedItem and selectedCount instead of to a result holder. It posts nothing in
     * two cases: a null or blank token, or a result whose envelope is null. For example, a success
     * whose envelope has a null payload falls through and posts null to selectedItem plus the
     * envelope's error code to selectedCount.
     */
    public void fetchStatus() {
        appExecutors.getNetworkExecutor().execute(() -> {
            String apiToken = preferences.observeString().getValue();
            // A token of only spaces counts as no token, so no request is made and no analytics
            // event is logged.
            if (apiToken == null || apiToken.trim().isEmpty()) {
                return;
            }
            ApiResult<Envelope<OnboardingStatus>> result = repository.getStatus2(apiToken);
            if (!result.isSuccess()) {
                GroupRemovePayload params = new GroupRemovePayload(this, result);
                localRepository.logEventWithParams(StringDecryptor.decode(1, 405, ""), params);
            }
            if (result.isSuccess()) {
                OnboardingStatus data = result.getData() != null ? result.getData().getPayload() : null;
                if (data != null) {
                    selectedItem.postValue(data);
                    // Returning here stops the error path below from overwriting a good status
                    // with null.
                    return;
                }
            }
            Envelope<OnboardingStatus> envelope = result.getData();
            // A call that returns no envelope leaves both holders unchanged; only the analytics
            // event records it.
            if (envelope == null) {
                return;
            }

            // An error outcome replaces any earlier status with null, so a screen reading
            // selectedItem no longer shows the last good one.
            selectedItem.postValue((OnboardingStatus) null);
            selectedCount.postValue(result.getData().errorCodeOr(-1));
        });

    }

    /**
     * Resets all ten holders, including removeResult and fetchResult, which have no clear method
     * of their own. Because it posts, the values change only when the main thread runs the
     * updates.
     */
    public void clearAll() {
        verifyResult.postValue((ApiResult<Envelope<Boolean>>) null);
        passwordResult.postValue((ApiResult<Envelope<String>>) null);
        selectedItem.postValue((OnboardingStatus) null);
        selectedCount.postValue((Integer) null);
        saveResult.postValue((ApiResult<Void>) null);
        deleteResult.postValue((ApiResult<Envelope<Void>>) null);
        fetchResult.postValue((ApiResult<Envelope<QuizQuestionsResponse>>) null);
        removeResult.postValue((ApiResult<Void>) null);
        listResult.postValue((ApiResult<Envelope<UrlResult>>) null);
        clearResult.postValue((ApiResult<Void>) null);
    }

    public LiveData<ApiResult<Void>> getClearResult() {
        return clearResult;
    }

    /**
     * Clears only clearResult, the holder filled by updateContractSignatureStatus.
     */
    public void reset() {
        clearResult.postValue((ApiResult<Void>) null);
    }

    public void clearPending() {
        listResult.postValue((ApiResult<Envelope<UrlResult>>) null);
    }

    /**
     * Sends the stored token only; the outcome lands in clearResult.
     */
    public void updateContractSignatureStatus() {
        appExecutors.getNetworkExecutor().execute(() -> {
            String apiToken = preferences.observeString().getValue();
            ApiResult<Void> result = repository.updateContractSignatureStatus2(apiToken);
            if (!result.isSuccess()) {
                PairParamsAlt params = new PairParamsAlt(this, result);
                localRepository.logEventWithParams(TextDrawable$2.split("", -70, 34), params);
            }
            clearResult.postValue(result);
        });
    }

    public LiveData<ApiResult<Void>> getSaveResult() {
        return saveResult;
    }

    public LiveData<ApiResult<Envelope<Void>>> getDeleteResult() {
        return deleteResult;
    }
}
