/*
 * Binds ConfirmIdentityFragment's primary button to the btnPrevious field and forwards its
 * debounced clicks to btnPreviousOnClick. unbind reverses both and refuses a second call.
 */
package com.mirelor.mpos2.onboarding;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.android.spaytouch.R;

public class ConfirmIdentityFragment_ViewBinding implements Unbinder {
  public ConfirmIdentityFragment target;

  public View basePrimaryButtonView;

  public ConfirmIdentityFragment_ViewBinding(final ConfirmIdentityFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_primary_button, "field 'btnPrevious' and method 'btnPreviousOnClick'");
    target.btnPrevious = Utils.castView(view, R.id.base_primary_button, "field 'btnPrevious'", Button.class);
    // Held separately so the listener can still be removed after the fragment's btnPrevious is
    // nulled.
    basePrimaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPreviousOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmIdentityFragment target = this.target;
    // target is null only after a previous unbind, so this rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPrevious = null;

    basePrimaryButtonView.setOnClickListener(null);
    basePrimaryButtonView = null;
  }
}
