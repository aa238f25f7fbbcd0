/*
 * Welcome screen that walks through tutorial pages, then shows sign-in and sign-up, and hands off
 * to onboarding when the view model reports a step beyond NONE. onCreate binds views, injects
 * dependencies and stores a referral id from an incoming dynamic link. If a stored flag is true it
 * goes straight to LoginActivity; otherwise it creates WelcomeViewModel2, observes its state and
 * terms LiveData and sets up the pager. Button handlers and LiveData updates switch visibility
 * between the tutorial and the sign-in layout, and showSignInLayout also calls
 * setAcceptedTerms(true) on the view model.
 */
package com.mirelor.mpos2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.Constants$1;
import butterknife.internal.Utils$1;

import app.api.SdkManager;
import app.util.PreferenceStore;
import app.di.AppExecutors;
import app.onboarding.WelcomeViewModel2;
import app.onboarding.OnboardingStep;
import app.core.mpos.tutorial.TutorialAdapter;
import app.log.AppLog;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.mirelor.mpos2.login.EULAWelcomeFragment;
import com.mirelor.mpos2.login.LoginActivity;
import com.mirelor.mpos2.onboarding.OnboardingActivity;
import com.samsung.android.spaytouch.R;

import javax.inject.Inject;

public class WelcomeActivity extends AppCompatActivity {

    @BindView(R.id.welcome_main_layout)
    public View mainLayout;

    @BindView(R.id.welcome_sign_up_sign_in)
    public View signInSignUpLayout;

    @BindView(R.id.welcome_tutorial_screens)
    public ViewPager tutorialViewPager;

    @BindView(R.id.welcome_tutorial_navigation)
    public View tutorialNavigation;

    @BindView(R.id.page_indicator)
    public TabLayout tutorialPageIndicator;

    @BindView(R.id.btn_nav_skip)
    public Button skipButton;

    @Inject public PreferenceStore preferenceStore;


    @Inject public AppExecutors repository;

    public WelcomeViewModel2 viewModel;
    /**
     * Ensures repeated state emissions start OnboardingActivity only once; onStop resets it so
     * onboarding can start again later.
     */
    public boolean onboardingStarted = false;

    @OnClick(R.id.welcome_sign_up)
    public void onSignUpClick() {
        viewModel.startAccountSetup();
    }

    @OnClick(R.id.welcome_sign_in) public void startSignIn() {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
    }

    @OnClick(R.id.welcome_TAC)
    public void readTac(){
        showEulaFragment();
    }

    @OnClick(R.id.welcome_tutorial_next)
    public void onNextClick() {
        // Page index 3 is treated as the last page; example: on page 1 Next moves to page 2, while
        // on page 3 it hides the tutorial, shows sign-in and opens the privacy policy.
        if(tutorialViewPager.getCurrentItem() < 3) {
            hideSignInLayout();
            showTutorial();
            tutorialViewPager.setCurrentItem(tutorialViewPager.getCurrentItem() + 1, true);
        } else {
            hideTutorial();
            showSignInLayout();
            viewModel.openPrivacyPolicy();
        }
    }

    @OnClick(R.id.btn_nav_skip)
    public void onSkipClick(){
        viewModel.openTerms();
        hideTutorial();
        showSignInLayout();
    }

    @OnClick(R.id.welcome_tutorial_go_back)
    public void onPreviousClick() {
        // Going back always returns to the first page, not the previous one.
        tutorialViewPager.setCurrentItem(0);
        hideSignInLayout();
        showTutorial();
    }

    public final void observeViewModel() {
        viewModel.getWelcomeState().observe(this, this::routeByState);
        viewModel.getTermsAccepted().observe(this, this::onLoggedInChanged);
    }

    public final void routeByState(OnboardingStep step) {
        if (step == null) return;

        // Onboarding is shown for any step beyond NONE
        if (step.isAfter(OnboardingStep.NONE)) {
            // The forward check against NONE decides between starting onboarding and showing the
            // main layout.
            launchOnboarding();
        } else {
            showMainLayout();
        }
    }

    public final void onLoggedInChanged(Boolean hasTermsAccepted) {
        if (hasTermsAccepted == null) return;
        if (hasTermsAccepted){
            hideTutorial();
            showSignInLayout();
        }
        else {
            hideSignInLayout();
            showTutorial();
        }
    }

    public final void launchOnboarding() {

        Lifecycle.State state = getLifecycle().getCurrentState();
        // An emission before the activity is started is ignored; LiveData delivers the latest
        // value again once the owner becomes active.
        if (!state.isAtLeast(Lifecycle.State.STARTED)) return;

        if (onboardingStarted) return;
        onboardingStarted = true;
        // Request code 1 is the one matched in onActivityResult.
        startActivityForResult(new Intent(this, OnboardingActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from onboarding closes this activity and those below it in the task; any
        // other result, including a cancel, shows the main layout.
        if (requestCode == 1 && resultCode == 1) {
            finishAffinity();
        } else {
            showMainLayout();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupTouchBlocking() {
        tutorialViewPager.setOnTouchListener((v, event) -> {
            // Consuming every touch means pages change only through the buttons.
            return true; // prevent swipe navigation on viewpager
        });
    }

    public final void setupTutorial() {
        tutorialViewPager.setAdapter(new TutorialAdapter());
        tutorialPageIndicator.setupWithViewPager(tutorialViewPager, true);

        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewModel.handleAction(position);

                // The skip button is hidden from page index 3 on.
                if(position >= 3) {
                    skipButton.setVisibility(View.INVISIBLE);
                } else {
                    skipButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        tutorialViewPager.addOnPageChangeListener(pageListener);

        // Posting runs the handler once for the starting page after layout, since adding the
        // listener does not report the current page.
        tutorialViewPager.post(() -> pageListener.onPageSelected(tutorialViewPager.getCurrentItem()));

        setupTouchBlocking();
    }

    public void showEulaFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        EULAWelcomeFragment fragment = new EULAWelcomeFragment();
        // Adding to the back stack lets Back remove the EULA fragment and return to the welcome
        // screen.
        transaction.addToBackStack("").replace(
                R.id.frame_container, fragment
        ).commit();
    }

    public final void showTutorial() {
        tutorialViewPager.setVisibility(View.VISIBLE);
        tutorialNavigation.setVisibility(View.VISIBLE);
    }

    public final void hideTutorial() {
        tutorialViewPager.setVisibility(View.GONE);
        tutorialNavigation.setVisibility(View.GONE);
    }

    public final void showSignInLayout() {
        // Every path to the sign-in layout also records accepted terms in the view model.
        viewModel.setAcceptedTerms(true);
        signInSignUpLayout.setVisibility(View.VISIBLE);
    }

    public final void hideSignInLayout() {
        signInSignUpLayout.setVisibility(View.GONE);
    }

    public final void showMainLayout() {
        mainLayout.setVisibility(View.VISIBLE);
    }


    public final void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        // Called before super.onCreate, so the status bar is hidden from the start.
        int uiOptions =  View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    public final void handleDynamicLink(){
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, dynamicLinkData -> {
            // Get deep link from result (may be null if no link is found)
            if (dynamicLinkData != null && dynamicLinkData.getLink() != null) {
                Uri deepLink = dynamicLinkData.getLink();
                AppLog.info(this, Utils$1.indexOf(961, "") + deepLink.toString());
                // The query parameter can be null, and that null is stored as is.
                String refereeId = deepLink.getQueryParameter(Constants$1.valueOf(1617, ""));
                preferenceStore.store(Constants$1.valueOf(6, ""), refereeId);
            }
        }).addOnFailureListener(this, e -> AppLog.error(this, e.getMessage(), e));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        hideSystemUi();

        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        ButterKnife.bind(this);
        MposApplication.getAppComponent().inject(this);

        handleDynamicLink();

        // With the stored flag set the welcome flow is skipped, and the return avoids creating the
        // view model.
        if (preferenceStore.getBoolean(BuildConfig$1.equals(3, 35, ""), false)) {
            startSignIn();
            finish();
            return;
        }

        viewModel = ViewModelProviders.of(this).get(WelcomeViewModel2.class);
        observeViewModel();

        setupTutorial();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Runs on every resume, not only on first start.
        SdkManager.init(getApplication());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the guard so a later state emission can launch onboarding again.
        onboardingStarted = false;
    }
}
