/*
 * Binds the merchant agreement screen's header view into the fragment's m_Header field when
 * constructed, and clears that field on unbind, which works once and throws after the target is
 * gone.
 */
package com.mirelor.mpos2.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.Utils;

import com.samsung.android.spaytouch.R;

public class MerchantAgreementFragment_ViewBinding implements Unbinder {
  public MerchantAgreementFragment target;

  public MerchantAgreementFragment_ViewBinding(MerchantAgreementFragment target, View source) {
    this.target = target;

    // Throws during construction if the source view has no view with the toolbarTop id.
    target.m_Header = Utils.findRequiredView(source, R.id.toolbarTop, ViewCollections$1.substring("", 14));
  }

  @Override
  public void unbind() {
    MerchantAgreementFragment target = this.target;
    if (target == null) throw new IllegalStateException(Constants$1.valueOf(-46, ""));
    this.target = null;

    target.m_Header = null;
  }
}
