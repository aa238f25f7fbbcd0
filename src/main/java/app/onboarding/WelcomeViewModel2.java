package app.onboarding;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.di.AppExecutors;
import app.injection.AppComponentHolder;
import app.log.AppLog;
import app.login.AnalyticsTracker;
import app.network.params.ProfileViewModel;
import app.util.PreferenceStore;

import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import javax.inject.Inject;

public class WelcomeViewModel2 extends AndroidViewModel {
  @Inject public AppExecutors appExecutors;
  @Inject public ProfileViewModel profileViewModel;
  @Inject public PreferenceStore preferences;
  @Inject public AnalyticsTracker analytics;

  public MutableLiveData<Boolean> savedFlag = new MutableLiveData<>();

  public WelcomeViewModel2(Application application){
    super(application);
    AppComponentHolder.getComponent().inject(this);
    initializeWelcome();
  }

  public void handleAction(int actionOnWelcome) {
    String screenName;
    switch (actionOnWelcome) {
      case 0:
        screenName = Utils$1.indexOf(363, "?99!=90>\f;;3");
        break;
      case 1:
        screenName = TextDrawable$2.split("bntjxfuuA7?\"", 150, 5);
        break;
      case 2:
        screenName = ViewCollections$1.substring(";%%=!=4:\b,1(>9", -49);
        break;
      case 3:
        screenName = ColorGenerator$1.lastIndexOf("f~prdfim\u00055#0,", 50, 121);
        break;
      default:
        AppLog.e(this, DebouncingOnClickListener$1.endsWith(77, 39, "\u0018:~:9ut*`hs*`/*6n!gw:tb*u;") + actionOnWelcome
            + BuildConfig$1.equals(79, 25, "hi"));
        return;
    }
    analytics.logScreen(screenName);

  }

  public final void initializeWelcome() {
    appExecutors.getDiskExecutor().execute(() ->
            savedFlag.postValue(preferences.getBoolean(
                BuildConfig$1.equals(-78, 71, "e<,d!x9\\>d,pt$u7]*\u007f:ni)g?e"),
                false)));
  }

  public void setAcceptedTerms(boolean accepted) {
    appExecutors.getDiskExecutor().execute(() ->
            preferences.putBoolean(
                BuildConfig$1.equals(161, 54, "v2a 6b D%ri<{6t'^t\"n)c /t#"), accepted));

  }

  public LiveData<OnboardingStep> getWelcomeState() {
    return this.profileViewModel.getUserLiveData();
  }

  public LiveData<Boolean> getTermsAccepted() {
    return this.savedFlag;
  }

  public void openPrivacyPolicy() {
    analytics.logScreen(Utils$1.indexOf(166, "udzloeS`of~"));
  }

  public void openTerms() {
    analytics.logScreen(DebouncingOnClickListener$1.endsWith(35, 124, "wjoxafjk\\,0>#"));
  }

  public void startAccountSetup() {
    this.profileViewModel.setStepIfBefore(OnboardingStep.ACCOUNT_SETUP);
  }

}
