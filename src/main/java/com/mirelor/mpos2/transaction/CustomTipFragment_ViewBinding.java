/*
 * Binds a custom tip screen's keypad, labels and toolbar title onto its fragment, and wires the
 * toolbar back button to OnToolbarBackPressed. The back button view is kept so unbind can remove
 * its click listener after clearing the fragment's fields. unbind may run only once.
 */
package com.mirelor.mpos2.transaction;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirelor.mpos2.keypad.KeypadView;
import com.samsung.android.spaytouch.R;

public class CustomTipFragment_ViewBinding implements Unbinder {
  public CustomTipFragment target;

  public View toolbarBackButtonView;

  public CustomTipFragment_ViewBinding(final CustomTipFragment target, View source) {
    this.target = target;

    View view;
    target.keypad = Utils.findRequiredViewAsType(source, R.id.keypad, "field 'keypad'", KeypadView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount_label_amount, "field 'amount'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.custom_tip_header, "field 'header'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.custom_tip_label, "field 'label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_button, "method 'OnToolbarBackPressed'");
    toolbarBackButtonView = view;
    // The debouncing listener drops further clicks until the main thread has moved past the first
    // one, so a double tap goes back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnToolbarBackPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomTipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keypad = null;
    target.amount = null;
    target.header = null;
    target.title = null;
    target.label = null;

    // The listener is removed through the saved view, since the fragment has no field for the back
    // button.
    toolbarBackButtonView.setOnClickListener(null);
    toolbarBackButtonView = null;
  }
}
