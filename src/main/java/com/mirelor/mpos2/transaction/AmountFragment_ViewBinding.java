/*
 * Binds the keypad, amount, info text, header and bottom bar views of an amount screen onto its
 * fragment, on top of the views bound by the base amount binding. The base constructor runs first.
 * unbind clears these fields before handing over to the base unbind.
 */
package com.mirelor.mpos2.transaction;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mirelor.mpos2.base.BaseAmountFragment_ViewBinding;
import com.mirelor.mpos2.keypad.KeypadView;
import com.samsung.android.spaytouch.R;

public class AmountFragment_ViewBinding extends BaseAmountFragment_ViewBinding {
  public AmountFragment target;

  public AmountFragment_ViewBinding(AmountFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time rather than later.
    target.m_Keypad = Utils.findRequiredViewAsType(source, R.id.keypad, "field 'm_Keypad'", KeypadView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount_label_amount, "field 'amount'", TextView.class);
    target.m_InfoText = Utils.findRequiredViewAsType(source, R.id.amount_info_text, "field 'm_InfoText'", TextView.class);
    target.m_Header = Utils.findRequiredViewAsType(source, R.id.lock_header, "field 'm_Header'", TextView.class);
    target.bottomBarView = Utils.findRequiredView(source, R.id.forgotPinBottomAction, "field 'bottomBarView'");
  }

  @Override
  public void unbind() {
    AmountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_Keypad = null;
    target.amount = null;
    target.m_InfoText = null;
    target.m_Header = null;
    target.bottomBarView = null;

    super.unbind();
  }
}
