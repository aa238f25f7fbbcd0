/*
 * Extends the base full-screen binding for BankDepositInfoDialogFragment, adding the primary
 * button wired to onBtnCallNow and the toolbar title. The superclass binds its views first in the
 * constructor. unbind clears this class's fields and listener before handing off to super.unbind.
 */
package com.mirelor.mpos2.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirelor.mpos2.base.BaseFullScreenFragment_ViewBinding;
import com.samsung.android.spaytouch.R;

public class BankDepositInfoDialogFragment_ViewBinding extends BaseFullScreenFragment_ViewBinding {
  public BankDepositInfoDialogFragment target;

  public View basePrimaryButtonView;

  public BankDepositInfoDialogFragment_ViewBinding(final BankDepositInfoDialogFragment target, View source) {
    // Java requires this call first, so the base binding's lookups finish before this class's
    // lookups run.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_primary_button, "field 'mBtnCallNow' and method 'onBtnCallNow'");
    target.mBtnCallNow = Utils.castView(view, R.id.base_primary_button, "field 'mBtnCallNow'", Button.class);
    basePrimaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCallNow();
      }
    });
    // Bound with no listener; unbind only nulls the fragment's reference.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BankDepositInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCallNow = null;
    target.toolbarTitle = null;

    basePrimaryButtonView.setOnClickListener(null);
    basePrimaryButtonView = null;

    // Runs after this.target is already null, so a repeated unbind throws at the check above
    // before reaching the base class.
    super.unbind();
  }
}
