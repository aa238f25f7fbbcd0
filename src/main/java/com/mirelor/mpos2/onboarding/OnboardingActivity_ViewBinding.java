/*
 * Binds the toolbar and its back and help buttons for OnboardingActivity. Both buttons get
 * debouncing click listeners that call onUpBtnClicked and onHelpBtnClicked. Their views are kept
 * here so unbind() can detach the listeners after it nulls the activity's toolbar field.
 */
package com.mirelor.mpos2.onboarding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import app.text.codec.StringHelper;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.samsung.android.spaytouch.R;

public class OnboardingActivity_ViewBinding implements Unbinder {
  public OnboardingActivity target;

  public View backButtonView;

  public View helpButtonView;

  public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, TextDrawable$2.split("", 54, 7), Toolbar.class);
    // The back button has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.toolbar_back_button, StringHelper.decode("", 105, -34));
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_help_button, Utils$1.indexOf(72, ""));
    helpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    // Throws if unbind() was already called, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException(Utils$1.indexOf(-60, ""));
    this.target = null;

    target.toolbar = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    helpButtonView.setOnClickListener(null);
    helpButtonView = null;
  }
}
