/*
 * Binds a screen's toolbar close and help buttons, title, amount and two payment method buttons
 * onto its fragment. It sends each of the four buttons' clicks to a matching fragment method
 * through debouncing listeners. Each clicked view is kept here so unbind can remove its listener
 * after the fragment's fields are cleared. A second unbind throws.
 */
package com.mirelor.mpos2.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.android.spaytouch.R;

public class HvtPaymentMethodFragment_ViewBinding implements Unbinder {
  public HvtPaymentMethodFragment target;

  public View toolbarCloseButtonView;

  public View toolbarHelpButtonView;

  public View contactlessButtonView;

  public View mobileWalletButtonView;

  public HvtPaymentMethodFragment_ViewBinding(final HvtPaymentMethodFragment target, View source) {
    this.target = target;

    View view;
    // The lookup serves both m_CancelButton and onCloseButton; castView throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_close_button, "field 'm_CancelButton' and method 'onCloseButton'");
    target.m_CancelButton = Utils.castView(view, R.id.toolbar_close_button, "field 'm_CancelButton'", ImageView.class);
    toolbarCloseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_help_button, "field 'm_HelpButton' and method 'onHelpButton'");
    target.m_HelpButton = Utils.castView(view, R.id.toolbar_help_button, "field 'm_HelpButton'", ImageView.class);
    toolbarHelpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpButton(p0);
      }
    });
    target.m_Title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'm_Title'", TextView.class);
    target.m_Amount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'm_Amount'", TextView.class);
    // The contactless and mobile wallet buttons each call their own fragment method with the
    // clicked view. A quick double tap is dropped by the debouncing listener, so one tap gives one
    // call.
    view = Utils.findRequiredView(source, R.id.contactless_button, "field 'm_ContactlessButton' and method 'onContactlessButton'");
    target.m_ContactlessButton = Utils.castView(view, R.id.contactless_button, "field 'm_ContactlessButton'", Button.class);
    contactlessButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactlessButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_wallet_button, "field 'm_MobileWalletButton' and method 'onMobileWalletButton'");
    target.m_MobileWalletButton = Utils.castView(view, R.id.mobile_wallet_button, "field 'm_MobileWalletButton'", Button.class);
    mobileWalletButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMobileWalletButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HvtPaymentMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's six fields are cleared first; the four listeners are then removed through the
    // views saved by the constructor.
    target.m_CancelButton = null;
    target.m_HelpButton = null;
    target.m_Title = null;
    target.m_Amount = null;
    target.m_ContactlessButton = null;
    target.m_MobileWalletButton = null;

    // Each listener is removed before its view reference is dropped, so the button no longer calls
    // into a fragment whose fields are null.
    toolbarCloseButtonView.setOnClickListener(null);
    toolbarCloseButtonView = null;
    toolbarHelpButtonView.setOnClickListener(null);
    toolbarHelpButtonView = null;
    contactlessButtonView.setOnClickListener(null);
    contactlessButtonView = null;
    mobileWalletButtonView.setOnClickListener(null);
    mobileWalletButtonView = null;
  }
}
