/*
 * Binds BoardCompletedFragment's single button, stored as btnNavNext, whose clicks pass through a
 * debounced listener to onBtnContinueClick. unbind nulls the field, removes the listener, and
 * throws if run twice.
 */
package com.mirelor.mpos2.onboarding;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.android.spaytouch.R;

public class BoardCompletedFragment_ViewBinding implements Unbinder {
  public BoardCompletedFragment target;

  /**
   * Kept so unbind can clear the listener after btnNavNext has been nulled on the fragment.
   */
  public View basePrimaryButtonView;

  public BoardCompletedFragment_ViewBinding(final BoardCompletedFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_primary_button, "field 'btnNavNext' and method 'onBtnContinueClick'");
    target.btnNavNext = Utils.castView(view, R.id.base_primary_button, "field 'btnNavNext'", Button.class);
    basePrimaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    BoardCompletedFragment target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException instead of a
    // NullPointerException on the cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNavNext = null;

    basePrimaryButtonView.setOnClickListener(null);
    basePrimaryButtonView = null;
  }
}
