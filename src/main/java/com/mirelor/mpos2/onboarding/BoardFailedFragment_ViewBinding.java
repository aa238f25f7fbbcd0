/*
 * Wires the secondary and then the primary button of BoardFailedFragment. Each required view is
 * looked up, cast to Button, stored in the fragment and given a debouncing listener that calls
 * onPreviousButtonClicked or onStartButtonClicked. unbind clears the fragment fields and detaches
 * both listeners, which drops the references to the destroyed view hierarchy.
 */
package com.mirelor.mpos2.onboarding;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.samsung.android.spaytouch.R;

public class BoardFailedFragment_ViewBinding implements Unbinder {
  public BoardFailedFragment target;

  public View secondaryButtonView;

  public View primaryButtonView;

  public BoardFailedFragment_ViewBinding(final BoardFailedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, so binding fails on a layout without
    // either button.
    view = Utils.findRequiredView(source, R.id.base_secondary_button, ButterKnife$1.concat("", 345));
    target.btnNavPrevious = Utils.castView(view, R.id.base_secondary_button, Utils$1.indexOf(2915, ""), Button.class);
    secondaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_primary_button, ColorGenerator$1.lastIndexOf("", 49, 10));
    target.btnNavNext = Utils.castView(view, R.id.base_primary_button, ColorGenerator$1.lastIndexOf("", 39, 108), Button.class);
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BoardFailedFragment target = this.target;
    // Throws on a repeated call, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException(Constants$1.valueOf(111, ""));
    this.target = null;

    target.btnNavPrevious = null;
    target.btnNavNext = null;

    secondaryButtonView.setOnClickListener(null);
    secondaryButtonView = null;
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
  }
}
