package app.onboarding;

import a.m.a_2;
import a.m.o;
import a.m.v;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.model.onboarding.OnboardingStatus;
import app.settings2.SettingsStore;
import app.di.AppExecutors;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;
import app.injection.AppComponentHolder;

import javax.inject.Inject;

public class AccountSetupViewModel3 extends a_2 {

    @Inject
    public SettingsStore preferences;
    @Inject
    public AppExecutors executors;
    @Inject
    public ProfileViewModel navigator;
    @Inject
    public AccountViewModel setupService;

    public final o<OnboardingStep> step;
    public final o<Boolean> loading;

    public AccountSetupViewModel3(Application application) {
        super(application);
        step = new o<>();
        loading = new o<>();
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
        setupService.cancel();
    }

    public void submit() {
        if (Boolean.TRUE.equals(loading.a())) {
            return;
        }
        loading.b(true);
        executors.getDiskExecutor().execute(() -> {
            setupService.clearAll();
            navigator.reset();
            preferences.setString(null);
            preferences.setFlag(false);
            loading.a((Boolean) null);
        });
    }

    public LiveData<Boolean> observeProfileId() {
        return v.a(preferences.observeString(), profileId -> profileId != null && !profileId.isEmpty());
    }

    public final void observeSources() {
        step.a(setupService.getSelectedItem(), item -> {
            if (item == null) return;
            navigator.setStep(OnboardingStep.from(item));
        });

        step.a(navigator.getUserLiveData(), step::a);

        loading.a(preferences.observeFlag(), flag -> {
            if (Boolean.TRUE.equals(flag)) submit();
        });

        loading.a(setupService.getSelectedCount(), count -> {
            if (count == null) return;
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
        navigator.setStep(OnboardingStep.ACCOUNT_SETUP);
    }


}
