/*
 * Extends the base error binding with one extra click listener on the primary button, which calls
 * onCallNowButtonClick. unbind detaches that listener and then delegates to the base unbind.
 */
package com.mirelor.mpos2.login;

import android.view.View;

import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.base.BaseErrorFragment_ViewBinding;
import com.samsung.android.spaytouch.R;

public class MerchantLockedFragment_ViewBinding extends BaseErrorFragment_ViewBinding {
  public MerchantLockedFragment target14;

  public View callNowButtonView;

  public MerchantLockedFragment_ViewBinding(final MerchantLockedFragment target, View source) {
    super(target, source);
    // Kept in its own field so the base binding's target is untouched; a second unbind finds this
    // field null and throws before the base unbind runs, so base state is not cleared twice.
    this.target14 = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_primary_button, Constants$1.valueOf(-116, ""));
    callNowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onCallNowButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    MerchantLockedFragment target14 = this.target14;
    if (target14 == null) throw new IllegalStateException(ColorGenerator$1.lastIndexOf("", 5, 33));
    this.target14 = null;

    callNowButtonView.setOnClickListener(null);
    callNowButtonView = null;

    super.unbind();
  }
}
