/*
 * Binds BoardProcessingFragment's two buttons: the secondary one calls onBtnClose and the primary
 * one calls onPreviousButtonClicked, each through a debounced click listener. Both views are also
 * kept on the binding so unbind can strip their listeners after nulling the fragment's fields. A
 * second unbind throws IllegalStateException.
 */
package com.mirelor.mpos2.onboarding;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.android.spaytouch.R;

public class BoardProcessingFragment_ViewBinding implements Unbinder {
  public BoardProcessingFragment target;

  public View baseSecondaryButtonView;

  public View basePrimaryButtonView;

  public BoardProcessingFragment_ViewBinding(final BoardProcessingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_secondary_button, "field 'btnNavClose' and method 'onBtnClose'");
    target.btnNavClose = Utils.castView(view, R.id.base_secondary_button, "field 'btnNavClose'", Button.class);
    baseSecondaryButtonView = view;
    // Debounced listeners share one static gate in the library. Tapping both buttons before the
    // main thread re-enables clicks runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_primary_button, "field 'btnNavCallUs' and method 'onPreviousButtonClicked'");
    target.btnNavCallUs = Utils.castView(view, R.id.base_primary_button, "field 'btnNavCallUs'", Button.class);
    basePrimaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BoardProcessingFragment target = this.target;
    // Fails fast if bindings were already cleared, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNavClose = null;
    target.btnNavCallUs = null;

    // The binding's own view fields are used because the fragment's button fields are already null
    // at this point.
    baseSecondaryButtonView.setOnClickListener(null);
    baseSecondaryButtonView = null;
    basePrimaryButtonView.setOnClickListener(null);
    basePrimaryButtonView = null;
  }
}
