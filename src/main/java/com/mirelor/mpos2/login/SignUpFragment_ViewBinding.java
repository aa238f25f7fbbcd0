/*
 * Binds the sign-up screen's views into a SignUpFragment, wires their listeners, and removes all
 * of it again in unbind. The constructor finds each required view in the source hierarchy and
 * stores typed references in the fragment's fields. It also keeps its own untyped view references
 * and the text watcher, so unbind can detach exactly what it attached. Clicks go through
 * DebouncingOnClickListener subclasses that forward to the fragment's handler methods. unbind can
 * run only once, because the second call finds the target already cleared and throws.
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
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;

import app.text.StringHelper;
import app.text.codec.StringDecryptor;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  public SignUpFragment target;

  public View loginView;

  /**
   * Kept so unbind can remove this same watcher instance from the login field.
   */
  public TextWatcher emailWatcher;

  public View primaryButtonView;

  public View backButtonView;

  public View helpButtonView;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sign_up_login, DebouncingOnClickListener$1.endsWith(12, 110, ""));
    target.m_Login = Utils.castView(view, R.id.sign_up_login, Constants$1.valueOf(32, ""), EditText.class);
    loginView = view;
    // Only afterTextChanged does any work: on every edit it calls the fragment's
    // OnEmailTextChanged and then OnEmailChanged, in that order.
    emailWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.OnEmailTextChanged();
        target.OnEmailChanged();
      }
    };
    ((TextView) view).addTextChangedListener(emailWatcher);
    // Bound by type in one step, with no listener, so this binding keeps no separate view field
    // for it.
    target.errorFilter_signUpLogin = Utils.findRequiredViewAsType(source, R.id.errorFilter_signUpLogin, ColorGenerator$1.lastIndexOf("", 47, 24), TextInputLayoutWithoutErrorFilter.class);
    view = Utils.findRequiredView(source, R.id.base_primary_button, StringDecryptor.decrypt(20, 99, ""));
    target.m_PrimaryButton = Utils.castView(view, R.id.base_primary_button, TextDrawable$2.split("", 120, 92), Button.class);
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to Button and handed to onSignUpClick.
        target.onSignUpClick(Utils.<Button>castParam(p0, ViewCollections$1.substring("", 237), 0, TextDrawable$2.split("", 6, 57), 0, Button.class));
      }
    });
    target.m_Title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, StringDecryptor.decrypt(52, 2205, ""), TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_button, ColorGenerator$1.lastIndexOf("", 1581, 67));
    target.m_BackButton = Utils.castView(view, R.id.toolbar_back_button, StringHelper.decode("", 3, -37), ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // The help button gets a click handler but no fragment field, so helpButtonView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.toolbar_help_button, StringDecryptor.decrypt(99, 775, ""));
    helpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // A second call to unbind fails here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException(Constants$1.valueOf(-67, ""));
    this.target = null;

    // Clears the fragment's view fields so the fragment no longer holds views after unbinding.
    target.m_Login = null;
    target.errorFilter_signUpLogin = null;
    target.m_PrimaryButton = null;
    target.m_Title = null;
    target.m_BackButton = null;

    ((TextView) loginView).removeTextChangedListener(emailWatcher);
    emailWatcher = null;
    loginView = null;
    // Each click listener is removed before its view reference is dropped, because the reference
    // is needed to reach the view.
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    helpButtonView.setOnClickListener(null);
    helpButtonView = null;
  }
}
