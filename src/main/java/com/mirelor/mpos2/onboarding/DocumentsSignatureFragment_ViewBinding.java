/*
 * Binds DocumentsSignatureFragment's continue button, copy-link button and WebView, routing button
 * clicks to onBtnContinueClick and onBtnCopyLinkClick. The button views are also kept on the
 * binding so unbind can remove their listeners after the fragment fields are nulled. The WebView
 * gets no listener here, so unbind only drops the fragment's reference to it.
 */
package com.mirelor.mpos2.onboarding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.android.spaytouch.R;

public class DocumentsSignatureFragment_ViewBinding implements Unbinder {
  public DocumentsSignatureFragment target;

  public View basePrimaryButtonView;

  public View baseSecondaryButtonView;

  public DocumentsSignatureFragment_ViewBinding(final DocumentsSignatureFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_primary_button, "field 'btnNavContinue' and method 'onBtnContinueClick'");
    target.btnNavContinue = Utils.castView(view, R.id.base_primary_button, "field 'btnNavContinue'", Button.class);
    basePrimaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_secondary_button, "field 'btnNavCopyLink' and method 'onBtnCopyLinkClick'");
    target.btnNavCopyLink = Utils.castView(view, R.id.base_secondary_button, "field 'btnNavCopyLink'", Button.class);
    baseSecondaryButtonView = view;
    // Uses the same shared debounce gate as the continue button, so a tap on both in quick
    // succession runs only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCopyLinkClick();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    DocumentsSignatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNavContinue = null;
    target.btnNavCopyLink = null;
    // Only the reference is dropped; this binding does not stop or destroy the WebView itself.
    target.webView = null;

    basePrimaryButtonView.setOnClickListener(null);
    basePrimaryButtonView = null;
    baseSecondaryButtonView.setOnClickListener(null);
    baseSecondaryButtonView = null;
  }
}
