/*
 * Wires a ValidateMerchantFragment to its inflated layout. The constructor looks up each required
 * view under source by id and stores it in the fragment's fields. It also attaches listeners that
 * forward password edits, primary-button clicks and toolbar back-button clicks to fragment
 * methods. The binding keeps its own reference to every view that got a listener, plus both text
 * watchers, because unbind must detach those exact instances after clearing the fragment's fields.
 * The constructor needs a view tree holding every listed id, and unbind may run only once.
 */
package com.mirelor.mpos2.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.samsung.android.spaytouch.R;

public class ValidateMerchantFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields and callbacks this binding fills; unbind sets it to null, and that
   * null is how a second unbind is detected.
   */
  public ValidateMerchantFragment target;

  /**
   * The password EditText, held here so unbind can still reach it after the fragment's m_Password
   * has been nulled.
   */
  public View signUpPasswordView;

  /**
   * The same instance is later passed to removeTextChangedListener. A new instance would not
   * match, and the attached one would stay on the view.
   */
  public TextWatcher signUpPasswordTextWatcher;

  public View basePrimaryButtonView;

  public View verifyPasswordView;

  public TextWatcher verifyPasswordTextWatcher;

  /**
   * The back button has no fragment field, so this is the only reference unbind has to it.
   */
  public View toolbarBackButtonView;

  public ValidateMerchantFragment_ViewBinding(final ValidateMerchantFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another class. A layout lacking any of these ids therefore fails at bind time
    // instead of leaving a null field.
    target.m_AccountNumberLayout = Utils.findRequiredViewAsType(source, R.id.merchant_id_layout, "field 'm_AccountNumberLayout'", TextInputLayout.class);
    target.m_PasswordLayout = Utils.findRequiredViewAsType(source, R.id.sign_up_password_layout, "field 'm_PasswordLayout'", TextInputLayout.class);
    target.m_AccountNumber = Utils.findRequiredViewAsType(source, R.id.sign_up_account_number, "field 'm_AccountNumber'", EditText.class);
    // Found first as a plain View so one reference serves both the typed field and the listener.
    // The description names both the field and the method, so a lookup error points at both.
    view = Utils.findRequiredView(source, R.id.sign_up_password, "field 'm_Password' and method 'OnPasswordTextChanged'");
    target.m_Password = Utils.castView(view, R.id.sign_up_password, "field 'm_Password'", EditText.class);
    signUpPasswordView = view;
    signUpPasswordTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Only afterTextChanged forwards. The Editable it receives is the view's live buffer, so if
      // the fragment edits it, this watcher fires again.
      @Override
      public void afterTextChanged(Editable p0) {
        target.OnPasswordTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(signUpPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.base_primary_button, "field 'm_PrimaryButton' and method 'OnContinueClick'");
    target.m_PrimaryButton = Utils.castView(view, R.id.base_primary_button, "field 'm_PrimaryButton'", Button.class);
    basePrimaryButtonView = view;
    // The debounced listener ignores a click that arrives before the main thread re-enables clicks
    // after an earlier one, so a fast double tap calls OnContinueClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnContinueClick();
      }
    });
    target.m_Title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'm_Title'", TextView.class);
    target.m_Header = Utils.findRequiredViewAsType(source, R.id.sign_up_header, "field 'm_Header'", TextView.class);
    target.m_FieldTitle = Utils.findRequiredViewAsType(source, R.id.edit_text_title, "field 'm_FieldTitle'", TextView.class);
    target.m_VerifyPasswordLayout = Utils.findRequiredViewAsType(source, R.id.verify_password_layout, "field 'm_VerifyPasswordLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.verify_password, "field 'm_VerifyPassword' and method 'OnVerifyPasswordTextChanged'");
    target.m_VerifyPassword = Utils.castView(view, R.id.verify_password, "field 'm_VerifyPassword'", EditText.class);
    verifyPasswordView = view;
    verifyPasswordTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.OnVerifyPasswordTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(verifyPasswordTextWatcher);
    target.m_confirm_password_title = Utils.findRequiredViewAsType(source, R.id.confirm_password_title, "field 'm_confirm_password_title'", TextView.class);
    // Looked up only to attach its listener; no fragment field holds this view.
    view = Utils.findRequiredView(source, R.id.toolbar_back_button, "method 'OnBackClicked'");
    toolbarBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ValidateMerchantFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind throws here instead of
    // dereferencing views already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the views be released while the fragment object
    // itself remains.
    target.m_AccountNumberLayout = null;
    target.m_PasswordLayout = null;
    target.m_AccountNumber = null;
    target.m_Password = null;
    target.m_PrimaryButton = null;
    target.m_Title = null;
    target.m_Header = null;
    target.m_FieldTitle = null;
    target.m_VerifyPasswordLayout = null;
    target.m_VerifyPassword = null;
    target.m_confirm_password_title = null;

    ((TextView) signUpPasswordView).removeTextChangedListener(signUpPasswordTextWatcher);
    signUpPasswordTextWatcher = null;
    signUpPasswordView = null;
    // Clearing the click listener removes the anonymous listener, which holds the fragment, from
    // the button.
    basePrimaryButtonView.setOnClickListener(null);
    basePrimaryButtonView = null;
    ((TextView) verifyPasswordView).removeTextChangedListener(verifyPasswordTextWatcher);
    verifyPasswordTextWatcher = null;
    verifyPasswordView = null;
    toolbarBackButtonView.setOnClickListener(null);
    toolbarBackButtonView = null;
  }
}
