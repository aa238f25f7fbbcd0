/*
 * Activity hosting the onboarding steps: an AccountSetupViewModel3 publishes the current step, and
 * each new step is applied to the fragment container and toolbar through OnboardingNavigator. The
 * back key, toolbar back button and home item all go through exitOnboarding(true), which lets the
 * current fragment veto leaving when it implements Readiness. While resumed, the activity listens
 * on a local broadcast for two actions that save or clear setup preferences on the view model. The
 * receiver is registered in onResume and removed in onPause.
 */
package com.mirelor.mpos2.onboarding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.ButterKnife$1;
import butterknife.OnClick;
import butterknife.internal.Constants$1;
import butterknife.internal.Utils$1;

import app.di.DialogFactory;
import app.di.Readiness;
import app.injection.OnboardingNavigator;
import app.onboarding.AccountSetupViewModel3;
import app.onboarding.OnboardingStep;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.samsung.android.spaytouch.R;

/**
 * Hosts the onboarding flow.
 */
public class OnboardingActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public Dialog helpDialog;

    /**
     * Last step returned by the navigator; it is passed back into navigateToStep as the previous
     * state on the next transition.
     */
    public OnboardingStep navigationState;

    public AccountSetupViewModel3 viewModel;

    /**
     * Built once in the static block with two actions; the receiver below tells them apart by
     * comparing the action string.
     */
    public static final IntentFilter actionFilter;
    static {
        actionFilter = new IntentFilter();
        actionFilter.addAction(Constants$1.valueOf(225, ""));
        actionFilter.addAction(BuildConfig$1.equals(43, 27, ""));
    }

    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // One action saves the setup preferences, the other clears them; intents with no
            // action or any other action are ignored.
            if(Utils$1.indexOf(1457, "").equals(action)) {
                viewModel.saveSetupPreferences();
            }else if (ButterKnife$1.concat("", 5).equals(action)) {
                viewModel.clearSetupPreferences();
            }
        }
    };

    public final Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public final void applyNavigationState(OnboardingStep step) {
        navigationState = OnboardingNavigator.navigateToStep(getSupportFragmentManager(), toolbar, navigationState, step);
        // When the navigator returns NONE the flow is over, and the activity leaves without asking
        // the current fragment.
        if (navigationState == OnboardingStep.NONE) {
            exitOnboarding(false);
        }
    }

    public final void onStateObserved(Boolean state) {
    }

    /**
     * Leaves the onboarding.
     * When checkReadiness is set and the current fragment's isReady() returns true, nothing happens;
     * otherwise the back stack is popped and the activity finishes.
     * @param checkReadiness whether to ask the current fragment first
     */
    public void exitOnboarding(boolean checkReadiness) {
        if (checkReadiness) {
            Fragment fragment = getCurrentFragment();

            if (fragment instanceof Readiness && ((Readiness) fragment).isReady()) {
                return;
            }
        }

        // Flag 1 is POP_BACK_STACK_INCLUSIVE; with a null name this pops every back stack entry
        // before the activity closes.
        getSupportFragmentManager().popBackStack(null, 1);

        // Calls the superclass directly because this class's own onBackPressed would loop back
        // into exitOnboarding.
        super.onBackPressed();
        finish();
    }

    public final void showHelpDialog() {
        // A new dialog is created on each call and replaces the previous reference.
        helpDialog = DialogFactory.createMessageDialog(this, R.string.popup_onboarding_help_title, R.string.popup_onboarding_help_text);

        Button button = helpDialog.findViewById(R.id.base_primary_button);
        button.setText(R.string.call_now);
        button.setOnClickListener(view -> DialogFactory.callSupport(this));

        button = helpDialog.findViewById(R.id.base_secondary_button);
        button.setText(R.string.close);
        button.setVisibility(View.VISIBLE);
        // The close button dismisses whichever dialog helpDialog refers to at click time.
        button.setOnClickListener(view -> helpDialog.dismiss());
        helpDialog.show();
    }

    public final void onRetryRequested(Boolean retryRequested) {
        // Boolean.TRUE.equals treats null as false, so a null emission does not cancel setup.
        if (Boolean.TRUE.equals(retryRequested)) {
            viewModel.cancelSetup();
        }
    }

    public final void observeViewModel() {
        viewModel.getStep().observe(this, this::applyNavigationState);
        viewModel.observeProfileId().observe(this, this::onRetryRequested);
        viewModel.getLoading().observe(this, this::onStateObserved);
        // Called only after all three observers are attached.
        viewModel.showAccountSetup();
    }

    @Override
    public void onBackPressed() {
        exitOnboarding(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setTitle("");

        // The view model is scoped to this activity; observeViewModel needs it and the bound
        // toolbar, so it runs last.
        viewModel = ViewModelProviders.of(this).get(AccountSetupViewModel3.class);
        observeViewModel();
    }

    @OnClick(R.id.toolbar_back_button)
    public void onUpBtnClicked() {
        exitOnboarding(true);
    }

    @OnClick(R.id.toolbar_help_button)
    public void onHelpBtnClicked() {
        showHelpDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled here, and it takes the same path as the back key.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        exitOnboarding(true);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume saves the setup preferences and then cancels setup, before the receiver is
        // registered.
        viewModel.saveSetupPreferences();
        viewModel.cancelSetup();
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, actionFilter);
    }
}
