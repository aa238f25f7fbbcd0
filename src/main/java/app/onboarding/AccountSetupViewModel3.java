/*
 * Runs the account-setup step of onboarding through two MediatorLiveData streams, the current step
 * and a loading flag, fed by the injected settings store, setup service and navigator. The
 * constructor creates both mediators, injects the fields and only then wires the sources, because
 * observeSources reads the injected fields. The setup service's selected item is pushed into the
 * navigator, and the navigator's user data comes back as the step. submit resets the service, the
 * navigator and the stored string and flag on the disk executor, and does nothing while loading is
 * true.
 */
package app.onboarding;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.model.onboarding.OnboardingStatus;
import app.settings2.SettingsStore;
import app.di.AppExecutors;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;
import app.injection.AppComponentHolder;

import javax.inject.Inject;

public class AccountSetupViewModel3 extends AndroidViewModel {

    @Inject
    public SettingsStore preferences;
    @Inject
    public AppExecutors executors;
    @Inject
    public ProfileViewModel navigator;
    @Inject
    public AccountViewModel setupService;

    public final MediatorLiveData<OnboardingStep> step;
    public final MediatorLiveData<Boolean> loading;

    public AccountSetupViewModel3(Application application) {
        super(application);
        step = new MediatorLiveData<>();
        loading = new MediatorLiveData<>();
        // Injection must come before observeSources, which dereferences every injected field
        // except executors.
        AppComponentHolder.getComponent().inject(this);
        observeSources();
    }

    public void clearSetupPreferences() {
        preferences.refreshFlag();
    }

    public void saveSetupPreferences() {
        preferences.refreshString();
    }

    public void cancelSetup() {
        setupService.fetchStatus();
    }

    public void submit() {
        // Re-entry guard: loading is set to true synchronously below, so a second call made before
        // the background reset posts its result returns here; setValue means this must be called
        // on the main thread.
        if (Boolean.TRUE.equals(loading.getValue())) {
            return;
        }
        loading.setValue(true);
        executors.getDiskExecutor().execute(() -> {
            setupService.clearAll();
            navigator.clearAll();
            preferences.saveString(null);
            preferences.setFlag(false);
            // Posting null ends the loading state; the guard above treats null like false, so a
            // later submit can run again.
            loading.postValue((Boolean) null);
        });
    }

    public LiveData<Boolean> observeProfileId() {
        return Transformations.map(preferences.observeString(), profileId -> profileId != null && !profileId.isEmpty());
    }

    public final void observeSources() {
        // The mediator only listens to these sources while it has an active observer of its own.
        step.addSource(setupService.getSelectedItem(), item -> {
            if (item == null) return;
            navigator.setStepIfBefore(OnboardingStep.from(item));
        });

        step.addSource(navigator.getUserLiveData(), step::postValue);

        // A stored flag of true starts a reset; submit writes the flag back to false, so the next
        // emission does not call submit again.
        loading.addSource(preferences.observeFlag(), flag -> {
            if (Boolean.TRUE.equals(flag)) submit();
        });

        loading.addSource(setupService.getSelectedCount(), count -> {
            if (count == null) return;
            // A selected count equal to the ERROR state code also starts a reset.
            if (count.intValue() == OnboardingStatus.ERROR.getState()) {
                submit();
            }
        });
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<OnboardingStep> getStep() {
        return step;
    }

    public void showAccountSetup() {
        navigator.setStepIfBefore(OnboardingStep.ACCOUNT_SETUP);
    }


}
