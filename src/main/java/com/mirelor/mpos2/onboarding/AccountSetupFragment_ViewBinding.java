/*
 * Binds AccountSetupFragment to its layout. The submit button, the email field and its layout, and
 * the agreement checkbox are stored in fragment fields, and each interactive view forwards its
 * event to a fragment method. The email watcher and the three listened-to views are also kept on
 * the binding, because unbind needs them after it has nulled the fragment's fields. Construction
 * must find every id, and unbind may run only once.
 */
package com.mirelor.mpos2.onboarding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

public class AccountSetupFragment_ViewBinding implements Unbinder {
  public AccountSetupFragment target;

  public View basePrimaryButtonView;

  public View editEmailView;

  public TextWatcher editEmailTextWatcher;

  public View checkBoxP2pAgreementView;

  public AccountSetupFragment_ViewBinding(final AccountSetupFragment target, View source) {
    this.target = target;

    View view;
    // Other screens use the same base_primary_button id. The field name given here only shapes the
    // error message if the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.base_primary_button, "field 'navBarBtn' and method 'onBtnSubmitClick'");
    target.navBarBtn = Utils.castView(view, R.id.base_primary_button, "field 'navBarBtn'", Button.class);
    basePrimaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClick();
      }
    });
    // A typed lookup against TextInputLayoutWithoutErrorFilter, so any other class under this id
    // fails the cast with IllegalStateException.
    target.editLayoutEmail = Utils.findRequiredViewAsType(source, R.id.edit_layout_email, "field 'editLayoutEmail'", TextInputLayoutWithoutErrorFilter.class);
    view = Utils.findRequiredView(source, R.id.edit_email, "field 'editEmail' and method 'onEmailTextChanged'");
    target.editEmail = Utils.castView(view, R.id.edit_email, "field 'editEmail'", EditText.class);
    editEmailView = view;
    editEmailTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // castParam hands the Editable over as the CharSequence the handler takes. Editable is a
        // CharSequence, so the cast succeeds for any text, including an empty field; the method
        // names only shape its error message.
        target.onEmailTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onEmailTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(editEmailTextWatcher);
    view = Utils.findRequiredView(source, R.id.check_box_p2p_agreement, "field 'checkBoxP2pAgreement' and method 'onP2pAgreementCheckedChanged'");
    target.checkBoxP2pAgreement = Utils.castView(view, R.id.check_box_p2p_agreement, "field 'checkBoxP2pAgreement'", CheckBox.class);
    checkBoxP2pAgreementView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Android calls this on programmatic setChecked as well as on user taps. Only the new
      // checked state is forwarded, not the button.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onP2pAgreementCheckedChanged(p1);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSetupFragment target = this.target;
    // Nulling target before clearing views means a repeated call fails at the check above and
    // touches nothing else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBarBtn = null;
    target.editLayoutEmail = null;
    target.editEmail = null;
    target.checkBoxP2pAgreement = null;

    // Listeners are removed through the binding's own view fields, since the fragment's fields
    // were nulled just above.
    basePrimaryButtonView.setOnClickListener(null);
    basePrimaryButtonView = null;
    ((TextView) editEmailView).removeTextChangedListener(editEmailTextWatcher);
    editEmailTextWatcher = null;
    editEmailView = null;
    ((CompoundButton) checkBoxP2pAgreementView).setOnCheckedChangeListener(null);
    checkBoxP2pAgreementView = null;
  }
}
