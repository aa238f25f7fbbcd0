/*
 * Wires the close button of a full-screen fragment when the layout has one, with no error if it is
 * absent: a debounced click calls the fragment's onClickClose. unbind clears the listener and both
 * references.
 */
package com.mirelor.mpos2.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.samsung.android.spaytouch.R;

public class BaseFullScreenFragment_ViewBinding implements Unbinder {
  public BaseFullScreenFragment target;

  public View closeButtonView;

  public BaseFullScreenFragment_ViewBinding(final BaseFullScreenFragment target, View source) {
    this.target = target;

    View view = source.findViewById(R.id.toolbar_close_button);
    if (view != null) {
      closeButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickClose();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (closeButtonView != null) {
      closeButtonView.setOnClickListener(null);
      closeButtonView = null;
    }
  }
}
