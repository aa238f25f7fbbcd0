/*
 * Drives the onboarding screens: setters write user input into the injected profileRepository, and
 * getters derive LiveData from its profile LiveData with Transformations.map, where
 * getProfileState narrows the form to its bank account. Each derived getter yields null while its
 * source is null. submitApplication maps the stored profile to a request on the disk executor and
 * uploads it. getNetworkErrorCode and getRetryCompleted then react to the save result: both clear
 * it, and they either reset loading or advance the step.
 */
package app.onboarding;

import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import android.app.Application;

import butterknife.internal.DebouncingOnClickListener$1;

import app.api.ErrorCode;
import app.date.DateHelper;
import app.di.AppExecutors;
import app.injection.AppComponentHolder;
import app.login.AnalyticsTracker;
import app.model.onboarding.BankSetupRequest;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;
import app.onboarding.mapper.OnboardingMapper;
import app.settings2.LocaleProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OnboardingViewModel extends AndroidViewModel {
	
	/**
	 * All six fields are written by the component's inject call in the constructor and stay null
	 * before it.
	 */
	@Inject
	public DateHelper paymentProcessor;
	@Inject
	public AnalyticsTracker accountRepository;
	@Inject
	public LocaleProvider creditRepository;
	@Inject
	public AppExecutors userSession;
	@Inject
	public ProfileViewModel profileRepository;
	@Inject
	public AccountViewModel businessRepository;
	
	public final MutableLiveData<List<Pair<Integer, Integer>>> quizScores = new MutableLiveData<>();
	/**
	 * Set true by submitApplication and set false when a save fails or showCreditQuizWelcome runs.
	 */
	public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

	public OnboardingViewModel(Application application) {
		super(application);
		// Injection has to come before initialize and before any getter, because every getter
		// reads an injected repository.
		AppComponentHolder.getComponent().inject(this);
		initialize();
	}
	
	public void submitQuizAnswer(Integer value) {
		profileRepository.setAnnualIncome(value);
	}

	public void setBusinessName(String value) {
		profileRepository.setAccountNumber(value);
	}
	
	/**
	 * Also ends the loading state, which makes it the success path used by getRetryCompleted.
	 */
	public void showCreditQuizWelcome() {
		profileRepository.setStepIfBefore(OnboardingStep.CREDIT_QUIZ_WELCOME);
		loadingState.setValue(false);
	}

	public void setEmployeeCount(Integer value) {
		profileRepository.setAverageSingleAmount(value);
	}

	public void setBusinessAddressLine(String line) {
		profileRepository.setInstitutionNumber(line);
	}

	public void startStoreSetup() {
		profileRepository.setStepIfAfter(OnboardingStep.STORE_SETUP_BUSINESS);
	}

	public void setBusinessPhone(String phone) {
		profileRepository.setTransitNumber(phone);
	}

	public final void initialize() {
	}

	// Choices from 10 to 100 in steps of 10
	public void loadQuizScores() {
		List<Pair<Integer, Integer>> scores = new ArrayList<>();
		// Both members of each pair hold the same number, giving ten entries from (10, 10) to
		// (100, 100).
		for (int i = 10; i <= 100; i += 10) {
			scores.add(new Pair<>(i, i));
		}
		quizScores.setValue(scores);
	}
	
	public LiveData<Boolean> getQuizCompleted() {
		// Each call builds a new mapped LiveData, so observe the returned object once instead of
		// calling the getter again.
		return Transformations.map(getOnboardingState(), form -> {
			if (form == null) {
				return null;
			}

			return form.isIncomeComplete();
		});
	}
	
	public LiveData<Integer> getQuizStep() {
		return Transformations.map(getOnboardingState(), form -> {
			if (form == null) {
				return null;
			}
			
			return form.getAnnualIncome();
		});
	}

	public LiveData<List<Pair<Integer, Integer>>> getQuizScores() {
		return quizScores;
	}

	public LiveData<Integer> getQuizScore() {
		return Transformations.map(getOnboardingState(), form -> {
			if (form == null) {
				return null;
			}
			return form.getAverageSingleAmount();
		});
	}

	public LiveData<String> getBusinessName() {
		return Transformations.map(getProfileState(), bankAccount -> {
			if (bankAccount == null) {
				return null;
			}

			return bankAccount.getAccountNumber();
		});
	}

	public LiveData<Boolean> getBusinessNameValid() {
		return Transformations.map(getProfileState(), account -> {
			// Gives null rather than false when no account number is stored, so callers can tell a
			// missing value from an invalid one.
			if (account == null || !account.hasAccountNumber()) {
				return null;
			}
			return account.isAccountNumberValid();
		});
	}

	public final LiveData<BankAccount> getProfileState() {
		return Transformations.map(getOnboardingState(), form -> {
			if (form == null) {
				return null;
			}

			return form.getBankAccount();
		});
	}

	public LiveData<String> getBusinessAddress() {
		return Transformations.map(getProfileState(), account -> {
			if (account == null) {
				return null;
			}

			return account.getInstitutionNumber();
		});
	}

	public LiveData<Boolean> getBusinessAddressValid() {
		return Transformations.map(getProfileState(), account -> {
			if (account == null || !account.hasInstitutionNumber()) {
				return null;
			}
			return account.isInstitutionNumberValid();
		});
	}

	public LiveData<String> getBusinessPhone() {
		return Transformations.map(getProfileState(), account -> {
			if (account == null) {
				return null;
			}

			return account.getRoutingNumber();
		});
	}

	public LiveData<Boolean> getBusinessPhoneValid() {
		return Transformations.map(getProfileState(), account -> {
			if (account == null || !account.hasRoutingNumber()) {
				return null;
			}
			return account.isRoutingNumberValid();
		});
	}

	public final LiveData<OnboardingForm> getOnboardingState() {
		return profileRepository.getProfileLiveData();
	}
	
	public LiveData<Boolean> getLoading() {
		return loadingState;
	}

	public LiveData<Integer> getNetworkErrorCode() {
		// Absent and successful results both map to null, so only failures emit a code; for
		// example NETWORK_DOWN gives -2. The side effects below run only while the result is
		// observed, because map evaluates for active observers.
		return Transformations.map(businessRepository.getSaveResult(), response -> {
			if (response == null) {
				return null;
			}
			
			if (response.isSuccess()) {
				return null;
			}
			
			// -2 for connectivity problems, -1 for any other failure
			int errorCode = response.getStatus() == ErrorCode.NETWORK_DOWN ||
					response.getStatus() == ErrorCode.SERVER_TIMEOUT ?
					-2 : -1;
			
			loadingState.setValue(false);
			businessRepository.clearSave();
			return errorCode;
		});
	}

	public LiveData<Boolean> getRetryCompleted() {
		return Transformations.map(businessRepository.getSaveResult(), response -> {
			if (response == null) {
				return null;
			}

			if (!response.isSuccess()) {
				return null;
			}

			// Moving the step forward and clearing the save result happen inside the mapping, so
			// nothing advances unless this LiveData has an observer.
			showCreditQuizWelcome();
			businessRepository.clearSave();
			return true;
		});


	}

	public void trackScreenView() {
		accountRepository.logScreen(DebouncingOnClickListener$1.endsWith(18, 119, ""));
	}
	
	public void submitApplication() {
		// Loading is set on the calling thread before the work is queued, and completion is
		// reported later through getSaveResult.
		loadingState.setValue(true);
		userSession.getDiskExecutor().execute(() -> {
			// The profile is read on the executor thread when the task runs, so edits made after
			// the call but before the task starts are included.
			final BankSetupRequest request = OnboardingMapper.toSubmitRequest(paymentProcessor,
					profileRepository.getProfile(),
					creditRepository.getLanguage2());
			businessRepository.uploadInformation(request);
		});
	}

}
