/*
 * Butter Knife view binding for WelcomeActivity. The constructor finds the layout, tutorial pager,
 * navigation and page indicator views and assigns them to the activity's fields. It also attaches
 * debouncing click listeners that forward six views to the activity's handlers. unbind reverses
 * this once by clearing the fields and detaching each listener; a second call throws.
 */
package com.mirelor.mpos2;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.samsung.android.spaytouch.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  public WelcomeActivity target;

  /**
   * The View fields keep the clicked views only so that unbind can detach their listeners.
   */
  public View btnNavSkipView;

  public View welcomeSignUpView;

  public View welcomeSignInView;

  public View welcomeTACView;

  public View welcomeTutorialNextView;

  public View welcomeTutorialGoBackView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The quoted text names the field in
    // that error.
    target.mainLayout = Utils.findRequiredView(source, R.id.welcome_main_layout, "field 'mainLayout'");
    target.signInSignUpLayout = Utils.findRequiredView(source, R.id.welcome_sign_up_sign_in, "field 'signInSignUpLayout'");
    // The AsType variant also checks the view's class and fails with the field named if the type
    // does not match.
    target.tutorialViewPager = Utils.findRequiredViewAsType(source, R.id.welcome_tutorial_screens, "field 'tutorialViewPager'", ViewPager.class);
    target.tutorialNavigation = Utils.findRequiredView(source, R.id.welcome_tutorial_navigation, "field 'tutorialNavigation'");
    target.tutorialPageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'tutorialPageIndicator'", TabLayout.class);
    // The skip button is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.btn_nav_skip, "field 'skipButton' and method 'onSkipClick'");
    target.skipButton = Utils.castView(view, R.id.btn_nav_skip, "field 'skipButton'", Button.class);
    btnNavSkipView = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread has
    // handled this one, so a double tap runs onSkipClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    // The sign-up, sign-in, terms, next and back views only get listeners; the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.welcome_sign_up, "method 'onSignUpClick'");
    welcomeSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_sign_in, "method 'startSignIn'");
    welcomeSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_TAC, "method 'readTac'");
    welcomeTACView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readTac();
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_tutorial_next, "method 'onNextClick'");
    welcomeTutorialNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_tutorial_go_back, "method 'onPreviousClick'");
    welcomeTutorialGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target is set to null.
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.mainLayout = null;
    target.signInSignUpLayout = null;
    target.tutorialViewPager = null;
    target.tutorialNavigation = null;
    target.tutorialPageIndicator = null;
    target.skipButton = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    btnNavSkipView.setOnClickListener(null);
    btnNavSkipView = null;
    welcomeSignUpView.setOnClickListener(null);
    welcomeSignUpView = null;
    welcomeSignInView.setOnClickListener(null);
    welcomeSignInView = null;
    welcomeTACView.setOnClickListener(null);
    welcomeTACView = null;
    welcomeTutorialNextView.setOnClickListener(null);
    welcomeTutorialNextView = null;
    welcomeTutorialGoBackView.setOnClickListener(null);
    welcomeTutorialGoBackView = null;
  }
}
