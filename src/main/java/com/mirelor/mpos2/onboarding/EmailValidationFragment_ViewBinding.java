/*
 * Binds the views of an email verification screen to an EmailValidationFragment and forwards user
 * input to it, using the ButterKnife view-binding pattern. The constructor looks up each required
 * view in the inflated layout and assigns it to the fragment. It attaches a text watcher to the
 * code field and debounced click listeners to the not-received text and the primary button.
 * unbind() undoes this: it nulls the fragment's fields and detaches every listener through the
 * views kept in this object's fields, and it may be called only once.
 */
package com.mirelor.mpos2.onboarding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import app.text.codec.StringHelper;
import app.text.codec.extra.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

public class EmailValidationFragment_ViewBinding implements Unbinder {
  public EmailValidationFragment target;

  /**
   * Kept so unbind() can remove the watcher from the same view it was added to, after the
   * fragment's own field has been nulled.
   */
  public View editVerificationCodeView;

  public TextWatcher editVerificationCodeWatcher;

  public View emailNotReceivedView;

  public View primaryButtonView;

  public EmailValidationFragment_ViewBinding(final EmailValidationFragment target, View source) {
    this.target = target;

    View view;
    target.tvEmailVerificationInfo = Utils.findRequiredViewAsType(source, R.id.tv_email_verification_info, ViewCollections$1.substring("", 3), TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_verification_code, ColorGenerator$1.lastIndexOf("", 188, 120));
    target.editVerificationCode = Utils.castView(view, R.id.edit_verification_code, ButterKnife$1.concat("", 43), EditText.class);
    editVerificationCodeView = view;
    // Only afterTextChanged forwards anything; the other two callbacks are empty, so the fragment
    // hears about each edit once, with the final text.
    editVerificationCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // castParam turns the Editable into a CharSequence, which cannot fail since Editable
        // extends CharSequence.
        target.onVerificationCodeTextChanged(Utils.castParam(editable, BuildConfig$1.equals(74, 94, ""), 0, StringDecryptor.decode(86, 2091, ""), 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(editVerificationCodeWatcher);
    target.editLayoutVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_layout_verification_code, ColorGenerator$1.lastIndexOf("", 105, 31), TextInputLayoutWithoutErrorFilter.class);
    view = Utils.findRequiredView(source, R.id.tv_email_not_received, StringDecryptor.decode(96, 11, ""));
    target.tvEmailNotReceived = Utils.castView(view, R.id.tv_email_not_received, StringHelper.decode("", 55, -52), TextView.class);
    emailNotReceivedView = view;
    // Taps reach the fragment through a debouncing listener rather than a plain OnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvEmailNotReceived();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_primary_button, Constants$1.valueOf(-22, ""));
    target.btn_emailContinue = Utils.castView(view, R.id.base_primary_button, StringHelper.decode("", 5, 68), Button.class);
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnEmailContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmailValidationFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException(Utils$1.indexOf(-45, ""));
    this.target = null;

    // Fragment fields are cleared before listeners are detached; detaching uses this binding's own
    // view references, which are unaffected by clearing the fragment's fields.
    target.tvEmailVerificationInfo = null;
    target.editVerificationCode = null;
    target.editLayoutVerificationCode = null;
    target.tvEmailNotReceived = null;
    target.btn_emailContinue = null;

    ((TextView) editVerificationCodeView).removeTextChangedListener(editVerificationCodeWatcher);
    editVerificationCodeWatcher = null;
    editVerificationCodeView = null;
    emailNotReceivedView.setOnClickListener(null);
    emailNotReceivedView = null;
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
  }
}
