/*
 * Connects StoreSetupWelcomeFragment's button and body text fields to views from its layout,
 * routes primary button clicks to onNavStart, and undoes all of this in unbind.
 */
package com.mirelor.mpos2.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.lib.text.StringHelper;

import com.samsung.android.spaytouch.R;

public class StoreSetupWelcomeFragment_ViewBinding implements Unbinder {
  public StoreSetupWelcomeFragment target;

  public View primaryButtonView;

  public StoreSetupWelcomeFragment_ViewBinding(final StoreSetupWelcomeFragment target, View source
  ) {
    this.target = target;

    // findRequiredView throws when the layout has no view with this id.
    View view = Utils.findRequiredView(source, R.id.base_primary_button, ButterKnife$1.concat("", 465));
    target.btnStart = Utils.castView(view, R.id.base_primary_button, Constants$1.valueOf(6, ""), Button.class);
    primaryButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavStart();
      }
    });
    target.welcomeStoreBodyTV = Utils.findRequiredViewAsType(source, R.id.welcome_store_body, StringHelper.decode("", 55, 16), TextView.class);
  }

  @Override
  public void unbind() {
    StoreSetupWelcomeFragment target = this.target;
    // The target is cleared below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException(ButterKnife$1.concat("", 208));
    this.target = null;

    target.btnStart = null;
    target.welcomeStoreBodyTV = null;

    // Removing the listener stops the button from holding a reference to this binding or to the
    // fragment.
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
  }
}
