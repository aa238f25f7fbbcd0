/*
 * Wires the two buttons of BoardDelayedFragment. The constructor finds each required view in the
 * inflated layout, casts it to Button, stores it in the fragment field and attaches a debouncing
 * click listener that calls the matching fragment handler. unbind reverses this by clearing the
 * fragment fields and detaching the listeners, so the fragment no longer holds the destroyed
 * views.
 */
package com.mirelor.mpos2.onboarding;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.samsung.android.spaytouch.R;

public class BoardDelayedFragment_ViewBinding implements Unbinder {
  public BoardDelayedFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's own field is cleared.
   */
  public View primaryButtonView;

  public View secondaryButtonView;

  public BoardDelayedFragment_ViewBinding(final BoardDelayedFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_primary_button, ColorGenerator$1.lastIndexOf("", 6, 44));
    target.btnNavCallUs = Utils.castView(view, R.id.base_primary_button, ViewCollections$1.substring("", 37), Button.class);
    primaryButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current one has been handled
    // on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_secondary_button, ColorGenerator$1.lastIndexOf("", 6, 84));
    target.btnNavClose = Utils.castView(view, R.id.base_secondary_button, ColorGenerator$1.lastIndexOf("", 3, 96), Button.class);
    secondaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClose();
      }
    });
  }

  @Override
  public void unbind() {
    BoardDelayedFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException(ButterKnife$1.concat("", 58));
    this.target = null;

    target.btnNavCallUs = null;
    target.btnNavClose = null;

    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
    secondaryButtonView.setOnClickListener(null);
    secondaryButtonView = null;
  }
}
