/*
 * Binds a signature screen's drawing view, confirm and clear buttons and a text field onto its
 * fragment. Confirm clicks go to OnConfirmClicked and clear clicks to OnClearClicked, through
 * debouncing listeners. The two button views are kept so unbind can detach their listeners after
 * the fragment's fields are cleared. A second unbind throws.
 */
package com.mirelor.mpos2.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirelor.mpos2.signature.SignatureView;
import com.samsung.android.spaytouch.R;

public class SignatureFragment_ViewBinding implements Unbinder {
  public SignatureFragment target;

  public View basePrimaryButtonView;

  public View baseSecondaryButtonView;

  public SignatureFragment_ViewBinding(final SignatureFragment target, View source) {
    this.target = target;

    View view;
    target.m_Signature = Utils.findRequiredViewAsType(source, R.id.signature_sign_view, "field 'm_Signature'", SignatureView.class);
    // The same lookup fills m_Confirm and carries the click handler; castView throws if the view
    // is not a Button.
    view = Utils.findRequiredView(source, R.id.base_primary_button, "field 'm_Confirm' and method 'OnConfirmClicked'");
    target.m_Confirm = Utils.castView(view, R.id.base_primary_button, "field 'm_Confirm'", Button.class);
    basePrimaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnConfirmClicked(p0);
      }
    });
    // The clear button is bound the same way as confirm, with its own saved view and debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.base_secondary_button, "field 'm_Clear' and method 'OnClearClicked'");
    target.m_Clear = Utils.castView(view, R.id.base_secondary_button, "field 'm_Clear'", Button.class);
    baseSecondaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClearClicked(p0);
      }
    });
    // The text field is bound after the buttons and gets no listener here.
    target.m_Text = Utils.findRequiredViewAsType(source, R.id.signature_text, "field 'm_Text'", EditText.class);
  }

  @Override
  public void unbind() {
    SignatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_Signature = null;
    target.m_Confirm = null;
    target.m_Clear = null;
    target.m_Text = null;

    // Both listeners are removed before the references are dropped, so a late click cannot reach
    // the cleared fragment.
    basePrimaryButtonView.setOnClickListener(null);
    basePrimaryButtonView = null;
    baseSecondaryButtonView.setOnClickListener(null);
    baseSecondaryButtonView = null;
  }
}
