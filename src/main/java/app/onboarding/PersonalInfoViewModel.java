/*
 * Backs a form for identity details: ID type, number, issuing province, issue and expiry dates,
 * and a social insurance number. Each field is written through profileRepository and read back as
 * LiveData mapped from the profile. It also builds option lists for pickers. Submission is a chain
 * on setupStore in which each result observer starts the next call. A successful save calls
 * validateInformation. A successful delete calls fetchQuiz. A fetch with a payload stores mapped
 * settings and starts the credit quiz. The chain advances only while those observers are active.
 */
package app.onboarding;

import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.core.sdk.client.api.model.ErrorCode;
import app.model.onboarding.BankSetupRequest;
import app.log.AppLog;
import app.date.DateHelper;
import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.settings2.LocaleProvider;
import app.injection.AppComponentHolder;
import app.onboarding.mapper.OnboardingMapper;
import app.model2.Category;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PersonalInfoViewModel extends AndroidViewModel {

    /**
     * Posted true by submitProfile and false by each failure observer and by the fetch-success
     * path. The save-success and delete-success paths leave it true while the next call runs.
     */
    public final MutableLiveData<Boolean> submitting;
    /**
     * Both year lists hold (year, year) pairs and are filled only by loadRecentYears and
     * loadFutureYears.
     */
    public final MutableLiveData<List<Pair<Integer, Integer>>> recentYears;
    public final MutableLiveData<List<Pair<Integer, Integer>>> futureYears;
    /**
     * Keys are 1-based positions in the label array passed to setNumberedLabels.
     */
    public final MutableLiveData<List<Pair<Integer, CharSequence>>> numberedLabels;
    public final MutableLiveData<List<Pair<Integer, Integer>>> dayOptions;

    @Inject public AppExecutors executors;
    @Inject public LocaleProvider deviceInfo;
    @Inject public AnalyticsTracker navigator;
    @Inject public DateHelper stringProvider;
    @Inject public ProfileViewModel profileRepository;
    @Inject public AccountViewModel setupStore;
    public final MutableLiveData<List<Pair<String, CharSequence>>> keyedOptions;
    public final MutableLiveData<List<Pair<Integer, CharSequence>>> labeledOptions;

    public PersonalInfoViewModel(Application application) {
        super(application);
        recentYears = new MutableLiveData<>();
        futureYears = new MutableLiveData<>();
        numberedLabels = new MutableLiveData<>();
        dayOptions = new MutableLiveData<>();
        labeledOptions = new MutableLiveData<>();
        keyedOptions = new MutableLiveData<>();
        submitting = new MutableLiveData<>();
        // Injection precedes initialize; initialize is currently empty.
        AppComponentHolder.getComponent().inject(this);
        initialize();
    }

    public final void initialize() { }

    // Reports the screen matching the ID type of the current profile.
    public final void routeByStatus() {
        // The profile read and the screen log run on the disk executor, not on the caller's
        // thread.
        executors.getDiskExecutor().execute(() -> {
            OnboardingForm creditProfile = getProfile();
            // This null check must come before the unboxing below, which would throw a
            // NullPointerException on a null ID type.
            if (creditProfile.getIdType() == null) {
                AppLog.e(this, Constants$1.valueOf(204, "") + creditProfile.getIdType() + Constants$1.valueOf(61, ""));
                return;
            }
            int idType = creditProfile.getIdType();
            // ID types 1, 2 and 3 each log a different screen name; any other value only logs an
            // error.
            if (idType == 1) {
                navigator.logScreen(Utils$1.indexOf(37, ""));
            } else if (idType == 2) {
                navigator.logScreen(BuildConfig$1.equals(6, 123, ""));
            } else if (idType == 3) {
                navigator.logScreen(BuildConfig$1.equals(57, 87, ""));
            } else {
                AppLog.e(this, ButterKnife$1.concat("", 2451) + creditProfile.getIdType() + DebouncingOnClickListener$1.endsWith(-9, 89, ""));
            }
        });
    }

    public final OnboardingForm getProfile() {
        return profileRepository.getProfile();
    }

    public final LiveData<OnboardingForm> observeProfile() {
        return profileRepository.getProfileLiveData();
    }

    public final void navigateToConfirmIdentity() {
        // Also called from observeErrorStatus when the server reports incomplete information.
        profileRepository.setStepIfBefore(OnboardingStep.CONFIRM_IDENTITY);
    }

    public LiveData<List<Pair<Integer, Integer>>> getDayOptions() {
        return dayOptions;
    }

    public LiveData<Boolean> getSubmitting() {
        return submitting;
    }

    public LiveData<List<Pair<Integer, Integer>>> getRecentYears() {
        return recentYears;
    }

    public LiveData<List<Pair<Integer, CharSequence>>> getNumberedLabels() {
        return numberedLabels;
    }

    public LiveData<List<Pair<Integer, Integer>>> getFutureYears() {
        return futureYears;
    }

    public LiveData<Boolean> observeIsEligible() {
        // Emits the profile's isNotRegistered flag. Like every profile observer here, it gives
        // null for a null profile and returns a new LiveData on each call.
        return Transformations.map(observeProfile(), i -> {
            if (i == null) return null;
            return i.isNotRegistered();
        });
    }

    public LiveData<Boolean> observeIsVerified() {
        // Emits whether the ID expiry date is after the issue date.
        return Transformations.map(observeProfile(), i -> {
            if (i == null) return null;
            return i.isIdExpiryAfterIssue();
        });
    }

    public LiveData<Boolean> observeIsUsCitizen() {
        // Emits whether the profile has an ID number.
        return Transformations.map(observeProfile(), i -> {
            if (i == null) return null;
            return i.hasIdNumber();
        });
    }

    public LiveData<Integer> observeSecondaryCode() {
        // Emits the ID expiry year.
        return Transformations.map(observeProfile(), i -> {
            if (i == null) return null;
            return i.getIdExpiryYear();
        });
    }

    public LiveData<Integer> observeProfileStatus() {
        // Emits the ID expiry month.
        return Transformations.map(observeProfile(), i -> {
            if (i == null) return null;
            return i.getIdExpiryMonth();
        });
    }

    public LiveData<Integer> observeIncomeSource() {
        // Emits the ID issue month.
        return Transformations.map(observeProfile(), i -> {
            if (i == null) return null;
            return i.getIdIssueMonth();
        });
    }

    public void openBankSetup() {
        // Makes the same step change, setStepIfAfter(STORE_SETUP_BANK), as
        // SetupViewModel.startBankSetup.
        profileRepository.setStepIfAfter(OnboardingStep.STORE_SETUP_BANK);
    }

    public LiveData<Integer> observeEmploymentType() {
        // Emits the ID issue day.
        return Transformations.map(observeProfile(), i -> {
            if (i == null) return null;
            return i.getIdIssueDay();
        });
    }

    public LiveData<Boolean> observeIsBusinessOwner() {
        // Emits whether the ID issue date is valid.
        return Transformations.map(observeProfile(), i -> {
            if (i == null) return null;
            return i.isIdIssueDateValid();
        });
    }

    public LiveData<Integer> observeStatus() {
        // Emits the ID type, the same value routeByStatus branches on.
        return Transformations.map(observeProfile(), i -> {
            if (i == null) return null;
            return i.getIdType();
        });
    }

    public LiveData<Integer> observeSubmitStatus() {
        // On a failed save, only network-down or timeout gets a specific code. Any other failure
        // yields NO_ERROR's value even when data is present, because this path does not read the
        // server's code. It then posts submitting false and clears the save result.
        return Transformations.map(setupStore.getSaveResult(), i -> {
            if (i == null) return null;
            if (i.isSuccess()) return null;
            int code = ErrorCode.NO_ERROR.getValue();
            if (i.getStatus() == app.api.ErrorCode.NETWORK_DOWN || i.getStatus() == app.api.ErrorCode.SERVER_TIMEOUT) {
                code = ErrorCode.NETWORK_DOWN_OR_SERVER_TIMEOUT.getValue();
            }
            submitting.postValue(false);
            setupStore.clearSave();
            return code;
        });
    }

    public LiveData<Boolean> observeFormValid() {
        return Transformations.map(observeProfile(), i -> {
            if (i == null) return null;
            // The && chain requires an ID type, a valid ID, a valid issue date and an expiry after
            // the issue, and stops at the first false check.
            return i.hasIdType() && i.isIdValid() && i.isIdIssueDateValid() &&
                    i.isIdExpiryAfterIssue();
        });
    }

    public LiveData<Boolean> observeSubmitSuccess() {
        // On a successful save, calls validateInformation and clears the save result; submitting
        // stays true for the next step.
        return Transformations.map(setupStore.getSaveResult(), i -> {
            if (i == null) return null;
            if (!i.isSuccess()) return null;
            completeVerification();
            setupStore.clearSave();
            return true;
        });
    }

    public LiveData<Integer> observeErrorStatus() {
        // On a failed delete, network-down or timeout takes priority. Otherwise the server's code
        // is read from the data. If that code is INCOMPLETE_PERSONAL_INFORMATION,
        // INCOMPLETE_BUSINESS_INFORMATION or INCOMPLETE_BANKING_INFORMATION, the step is also
        // moved to CONFIRM_IDENTITY before the code is returned.
        return Transformations.map(setupStore.getDeleteResult(), i -> {
            if (i == null) return null;
            if (i.isSuccess()) return null;
            int code = ErrorCode.NO_ERROR.getValue();
            if (i.getStatus() == app.api.ErrorCode.NETWORK_DOWN || i.getStatus() == app.api.ErrorCode.SERVER_TIMEOUT) {
                code = ErrorCode.NETWORK_DOWN_OR_SERVER_TIMEOUT.getValue();
            } else if (i.getData() != null) {
                int errorCode = i.getData().errorCodeOr(ErrorCode.NO_ERROR.getValue());
                if (errorCode == ErrorCode.INCOMPLETE_PERSONAL_INFORMATION.getValue() ||
                        errorCode == ErrorCode.INCOMPLETE_BUSINESS_INFORMATION.getValue() ||
                        errorCode == ErrorCode.INCOMPLETE_BANKING_INFORMATION.getValue()) {
                    navigateToConfirmIdentity();
                }
                code = errorCode;
            }
            setupStore.clearDelete();
            submitting.postValue(false);
            return code;
        });
    }

    public LiveData<Integer> observeRetryCode() {
        // Maps a failed fetch the same way as the delete failure, without the step change. No
        // clear call is made here. observeRecoverableError reads the same fetch result.
        return Transformations.map(setupStore.getFetchResult(), i -> {
            if (i == null) return null;
            if (i.isSuccess()) return null;
            int code = ErrorCode.NO_ERROR.getValue();
            if (i.getStatus() == app.api.ErrorCode.NETWORK_DOWN || i.getStatus() == app.api.ErrorCode.SERVER_TIMEOUT) {
                code = ErrorCode.NETWORK_DOWN_OR_SERVER_TIMEOUT.getValue();
            } else if (i.getData() != null) {
                code = i.getData().errorCodeOr(ErrorCode.NO_ERROR.getValue());
            }
            submitting.postValue(false);
            return code;
        });
    }

    public LiveData<Boolean> observeRecoverableError() {
        return Transformations.map(setupStore.getFetchResult(), i -> {
            if (i == null) return null;
            // Only a success that carries both data and a payload counts. The payload is mapped
            // into a Category, saved as the profile's settings, and then startCreditQuiz runs.
            // Other results give null.
            if (i.isSuccess() && i.getData() != null && i.getData().getPayload() != null) {
                Category settings = OnboardingMapper.toQuizSubmission(i.getData().getPayload());
                profileRepository.setSettings(settings);
                startCreditQuiz();
                submitting.postValue(false);
                return true;
            }
            return null;
        });
    }

    public void logProfileEvent() {
        executors.getDiskExecutor().execute(() -> {
            // Runs on the disk executor. It reads the institution number from the profile's bank
            // account and logs it as the single parameter of the event.
            String str = profileRepository.getProfile().getBankAccount().getInstitutionNumber();
            navigator.logEventWithParams(ViewCollections$1.substring("", 1403),
                    Collections.singletonMap(DebouncingOnClickListener$1.endsWith(139, 105, ""), str));
        });
    }

    public void submitProfile() {
        // submitting is raised before the upload is queued, so the UI reflects the submission at
        // once.
        submitting.postValue(true);
        submitBankRequest();
    }

    public LiveData<Boolean> observeRetrySuccess() {
        return Transformations.map(setupStore.getDeleteResult(), i -> {
            if (i == null) return null;
            if (!i.isSuccess()) return null;
            // On a successful delete, starts fetchQuiz without clearing the delete result or
            // changing submitting.
            resetSubmission();
            return true;
        });
    }

    public final void resetSubmission() {
        setupStore.fetchQuiz();
    }

    public final void submitBankRequest() {
        executors.getDiskExecutor().execute(() -> {
            // Built on the disk executor from the date helper, the current profile and the device
            // language, then passed to uploadInformation.
            BankSetupRequest request = OnboardingMapper.toSubmitRequest(stringProvider, profileRepository.getProfile(), deviceInfo.getLanguage2());
            setupStore.uploadInformation(request);
        });
    }

    public final void completeVerification() {
        setupStore.validateInformation();
    }

    public void startCreditQuiz() {
        // routeByStatus only queues its work on the disk executor, so the step change below runs
        // on the caller's thread and can happen before the screen is logged.
        routeByStatus();
        profileRepository.setStepIfBefore(OnboardingStep.CREDIT_QUIZ);
    }

    //region Form setters

    public void setNumberedLabels(CharSequence[] options) {
        // Positions start at 1: ["A", "B"] becomes (1, "A"), (2, "B"); an empty array posts an
        // empty list.
        List<Pair<Integer, CharSequence>> keyedItems = new ArrayList<>();
        for (int i = 0; i < options.length; i++) {
            keyedItems.add(new Pair<>(i + 1, options[i]));
        }
        numberedLabels.postValue(keyedItems);
    }

    public void setAddress(String address) {
        // Stores the value as the ID issuing province, which observeAddress reads back.
        profileRepository.setIdIssuingProvince(address);
    }

    public void setAddressLine2(String address) {
        // Stores the value as the social insurance number, which observeZipCode reads back.
        profileRepository.setSocialInsuranceNumber(address);
    }

    public void setZipCode(String postal_code) {
        // Stores the value as the ID number, which observeCity reads back.
        profileRepository.setIdNumber(postal_code);
    }

    public void setYear(Integer value) {
        // Stores the value as the ID issue year.
        profileRepository.setIdIssueYear(value);
    }

    public void setStatus(Integer value) {
        // Stores the value as the ID expiry month.
        profileRepository.setIdExpiryMonth(value);
    }

    public void setIncome(Integer value) {
        // Stores the value as the ID type.
        profileRepository.setIdType(value);
    }

    public void setDayOfMonth(Integer value) {
        // Stores the value as the ID issue month.
        profileRepository.setIdIssueMonth(value);
    }

    public void setPreferredMonth(Integer value) {
        // Stores the value as the ID issue day.
        profileRepository.setIdIssueDay(value);
    }

    public void setAccountType(Integer value) {
        // Stores the value as the ID expiry day.
        profileRepository.setIdExpiryDay(value);
    }

    public void setPhoneType(Integer value) {
        // Stores the value as the ID expiry year.
        profileRepository.setIdExpiryYear(value);
    }

    public void setLabeledOptions(int[] keys, CharSequence[] values) {
        List<Pair<Integer, CharSequence>> keyedItems = new ArrayList<>();
        // Pairs items only up to the shorter array's length, so extra entries are dropped: three
        // keys and two values give two pairs.
        int length = Math.min(keys.length, values.length);
        for (int i = 0; i < length; i++) {
            keyedItems.add(new Pair<>(keys[i], values[i]));
        }
        labeledOptions.postValue(keyedItems);
    }

    public void setKeyedOptions(String[] keys, CharSequence[] values) {
        List<Pair<String, CharSequence>> items = new ArrayList<>();
        // Uses the same shorter-length pairing as setLabeledOptions, but with string keys.
        int length = Math.min(keys.length, values.length);
        for (int i = 0; i < length; i++) {
            items.add(new Pair<>(keys[i], values[i]));
        }
        keyedOptions.postValue(items);
    }

    public LiveData<List<Pair<Integer, CharSequence>>> getLabeledOptions() {
        return labeledOptions;
    }

    public LiveData<List<Pair<String, CharSequence>>> getKeyedOptions() {
        return keyedOptions;
    }

    //endregion

    //region Form observers

    public LiveData<String> observeCity() {
        return Transformations.map(observeProfile(), i -> {
            if (i == null) return null;
            // Emits the ID number.
            return i.getIdNumber();
        });
    }

    public LiveData<String> observeAddress() {
        return Transformations.map(observeProfile(), i -> {
            if (i == null) return null;
            // Emits the ID issuing province.
            return i.getIdIssuingProvince();
        });
    }

    public LiveData<String> observeZipCode() {
        // Emits the social insurance number.
        return Transformations.map(observeProfile(), i -> i == null ? null : i.getSocialInsuranceNumber());
    }

    public LiveData<Integer> observeAccountType() {
        return Transformations.map(observeProfile(), i -> {
            if (i == null) return null;
            // Emits the ID issue year.
            return i.getIdIssueYear();
        });
    }

    public LiveData<Boolean> observeHasPhone() {
        return Transformations.map(observeProfile(), i -> {
            if (i == null) return null;
            // Emits whether the social insurance number is valid.
            return i.isSocialInsuranceNumberValid();
        });
    }

    public LiveData<Integer> observeExpiryDay() {
        return Transformations.map(observeProfile(), i -> {
            if (i == null) return null;
            // Emits the ID expiry day.
            return i.getIdExpiryDay();
        });
    }

    //endregion

    public void loadRecentYears() {
        // Takes the current year Y from the default Calendar and fills the list in descending
        // order from Y down to Y-15 inclusive, which is 16 entries.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int limit = year - 15;
        List<Pair<Integer, Integer>> keyedItems = new ArrayList<>();
        while (year >= limit) {
            keyedItems.add(new Pair<>(year, year));
            year--;
        }
        recentYears.postValue(keyedItems);
    }

    public void loadFutureYears() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Builds 16 entries in ascending order, from Y up to Y+15 inclusive.
        int limit = year + 15;
        List<Pair<Integer, Integer>> keyedItems = new ArrayList<>();
        while (year <= limit) {
            keyedItems.add(new Pair<>(year, year));
            year++;
        }
        futureYears.postValue(keyedItems);
    }

    public void loadDayOptions() {
        List<Pair<Integer, Integer>> keyedItems = new ArrayList<>();
        // Always produces 31 days, whatever the month; whether a date exists is left to the
        // profile's date checks.
        for (int i = 1; i <= 31; i++) {
            keyedItems.add(new Pair<>(i, i));
        }
        dayOptions.postValue(keyedItems);
    }
}
