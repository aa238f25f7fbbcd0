/*
 * Wires a ForgotPasswordFragment to its inflated layout. The constructor looks up the email field
 * and its layout wrapper, the send button, the toolbar title, and the toolbar back and help
 * buttons, and stores them in the fragment's fields. It attaches one text watcher and three click
 * listeners that forward into fragment methods. It also keeps its own reference to each view that
 * got a listener, so unbind can detach exactly those listeners later. unbind may run once after
 * construction; a second call finds target null and throws.
 */
package com.mirelor.mpos2.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import app.util.text.StringHelper;
import app.util.text.codec.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  public ForgotPasswordFragment target;

  public View emailView;

  public TextWatcher emailWatcher;

  public View sendLinkButtonView;

  public View backButtonView;

  public View helpButtonView;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so a layout without the email
    // field fails here rather than with a null later; the third argument is the description used
    // in that error.
    view = Utils.findRequiredView(source, R.id.edit_email, DebouncingOnClickListener$1.endsWith(99, 83, ""));
    target.mEditEmail = Utils.castView(view, R.id.edit_email, Utils$1.indexOf(4, ""), EditText.class);
    emailView = view;
    // Only afterTextChanged forwards anything, so the fragment sees each edit after it has been
    // applied. The Editable is passed to onEmailTextChanged once castParam has checked that it is
    // a CharSequence.
    emailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
        target.onEmailTextChanged(Utils.castParam(p1, StringDecryptor.decode(116, 2695, ""), 0, BuildConfig$1.equals(5, 73, ""), 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(emailWatcher);
    target.mEditLayoutEmail = Utils.findRequiredViewAsType(source, R.id.edit_layout_email, Constants$1.valueOf(161, ""), TextInputLayoutWithoutErrorFilter.class);
    view = Utils.findRequiredView(source, R.id.base_primary_button, Utils$1.indexOf(5, ""));
    target.btn_sendLink = Utils.castView(view, R.id.base_primary_button, StringHelper.decode("", 114, 3), Button.class);
    sendLinkButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on send reaches onSendClick once; the clicked view is cast to Button
    // before being passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onSendClick(Utils.castParam(p1, TextDrawable$2.split("", 160, 99), 0, TextDrawable$2.split("", 4, 87), 0, Button.class));
      }
    });
    target.m_Title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, BuildConfig$1.equals(123, 11, ""), TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_button, BuildConfig$1.equals(391, 74, ""));
    target.m_BackButton = Utils.castView(view, R.id.toolbar_back_button, DebouncingOnClickListener$1.endsWith(41, 58, ""), ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onBackClicked();
      }
    });
    // The help button only gets a click listener; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.toolbar_help_button, BuildConfig$1.equals(427, 116, ""));
    helpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onHelpClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // Clearing target right after the check makes this guard catch any repeated unbind.
    if (target == null) throw new IllegalStateException(StringDecryptor.decode(80, -26, ""));
    this.target = null;

    target.mEditEmail = null;
    target.mEditLayoutEmail = null;
    target.btn_sendLink = null;
    target.m_Title = null;
    target.m_BackButton = null;

    ((TextView) emailView).removeTextChangedListener(emailWatcher);
    emailWatcher = null;
    emailView = null;
    sendLinkButtonView.setOnClickListener(null);
    sendLinkButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    helpButtonView.setOnClickListener(null);
    helpButtonView = null;
  }
}
