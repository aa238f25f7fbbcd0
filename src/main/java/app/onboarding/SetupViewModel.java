/*
 * Drives a checklist of steps kept in the profile's settings, a Category holding Group items. It
 * exposes the steps and reports when every group is selected. It also saves a position per group
 * and submits the groups through setupStore. Repository reads and writes for updates and
 * submission run on the disk executor. Both remove-result observers clear loading and move the
 * step to DOC_WELCOME, whether the result succeeded or failed.
 */
package app.onboarding;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.di.AppExecutors;
import app.login.AnalyticsTracker;
import app.injection.AppComponentHolder;
import app.onboarding.mapper.OnboardingMapper;
import app.model2.Category;
import app.model2.Group;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;

import butterknife.internal.DebouncingOnClickListener$1;

import java.util.List;

import javax.inject.Inject;

public class SetupViewModel extends AndroidViewModel {

    @Inject public AccountViewModel setupStore;
    @Inject public ProfileViewModel profileRepository;
    @Inject public AppExecutors executors;
    @Inject public AnalyticsTracker navigator;

    /**
     * Posted true only when submitSetup sends a request; set false by either remove-result
     * observer.
     */
    public final MutableLiveData<Boolean> loading;

    public SetupViewModel(Application application) {
        super(application);
        loading = new MutableLiveData<>();
        AppComponentHolder.getComponent().inject(this);
        initialize();
    }

    public final void initialize() { }

    /**
     * Returns false at the first unselected group; an empty list returns true.
     */
    public final boolean areAllStepsComplete(List<Group> steps) {
        for (Group step : steps) {
            if (!step.isSelected()) return false;
        }
        return true;
    }

    public final void showWelcomeDocs() {
        profileRepository.setStepIfBefore(OnboardingStep.DOC_WELCOME);
    }

    //region Observers

    public LiveData<Category> observeSteps() {
        return profileRepository.getSettingsLiveData();
    }

    public LiveData<Boolean> observeStepsComplete() {
        return Transformations.map(profileRepository.getSettingsLiveData(), i -> {
            if (i == null) return null;
            // Because an empty list counts as complete, settings with no groups report the steps
            // as complete.
            return areAllStepsComplete(i.getGroups());
        });
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Integer> observeSetupErrors() {
        // On failure, posts loading false and moves to DOC_WELCOME but emits null, so observers
        // see only these side effects. Neither remove observer clears the result.
        return Transformations.map(setupStore.getRemoveResult(), i -> {
            if (i == null) return null;
            if (i.isSuccess()) return null;
            loading.postValue(false);
            showWelcomeDocs();
            return null;
        });
    }

    public LiveData<Boolean> observeSetupReady() {
        // On success, makes the same two calls as the failure path but emits true.
        return Transformations.map(setupStore.getRemoveResult(), i -> {
            if (i == null) return null;
            if (!i.isSuccess()) return null;
            loading.postValue(false);
            showWelcomeDocs();
            return true;
        });
    }

    //endregion

    public void openHelpPage() {
        // Logs a screen name produced by the helper call.
        navigator.logScreen(DebouncingOnClickListener$1.endsWith(74, 30, ""));
    }

    public void updateStepProgress(Group step, Integer position) {
        // Runs on the disk executor and updates only the first group whose id equals the step's
        // id; a null position is stored as -1. The whole settings object is then saved back, even
        // when no group matched. Nothing happens when there are no settings.
        executors.getDiskExecutor().execute(() -> {
            Category group = profileRepository.getSettings();
            if (group == null) return;
            for (Group i : group.getGroups()) {
                if (!i.getId().equals(step.getId())) continue;
                i.setIndex(position == null ? -1 : position);
                break;
            }
            profileRepository.setSettings(group);
        });
    }

    public void startBankSetup() {
        profileRepository.setStepIfAfter(OnboardingStep.STORE_SETUP_BANK);
    }

    public void submitSetup() {
        // Null settings do nothing and leave loading unchanged. An empty group list goes straight
        // to DOC_WELCOME without a request. Otherwise loading is raised and answerQuiz is sent
        // with the groups and the country from the profile's personal address.
        executors.getDiskExecutor().execute(() -> {
            Category group = profileRepository.getSettings();
            if (group == null) return;
            if (group.getGroups().isEmpty()) {
                showWelcomeDocs();
                return;
            }
            OnboardingForm onboardingForm = profileRepository.getProfile();
            loading.postValue(true);
            setupStore.answerQuiz(OnboardingMapper.toQuizRequest(group, onboardingForm.getPersonalAddress().getCountry()));
        });
    }
}
