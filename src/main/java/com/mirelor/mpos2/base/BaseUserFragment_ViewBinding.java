/*
 * Binds a user-editing fragment's layout to its fields and listeners, and releases both on unbind.
 * Every lookup is required, so a missing id fails at bind time with a message naming the field.
 * The two switches pass their checked state to OnReceiptsClicked and OnReportsClicked, and the
 * name and e-mail fields pass their text after each edit to OnNameChanged and OnEmailChanged. The
 * views that carry listeners are kept here, so unbind can detach exactly those listeners after
 * nulling the target's fields.
 */
package com.mirelor.mpos2.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

public class BaseUserFragment_ViewBinding implements Unbinder {
  public BaseUserFragment target;

  /**
   * Views with listeners are held here, not only in the target, because unbind nulls the target's
   * fields before it detaches the listeners.
   */
  public View receiptsToggleView;

  public View reportsToggleView;

  public View nameView;

  /**
   * Held because removeTextChangedListener needs this same instance.
   */
  public TextWatcher nameTextWatcher;

  public View emailView;

  public TextWatcher emailTextWatcher;

  public BaseUserFragment_ViewBinding(final BaseUserFragment target, View source) {
    this.target = target;

    View view;
    target.m_ToolbarHeader = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'm_ToolbarHeader'", TextView.class);
    target.m_CloseButton = Utils.findRequiredViewAsType(source, R.id.toolbar_close_button, "field 'm_CloseButton'", ImageView.class);
    target.m_SaveButton = Utils.findRequiredViewAsType(source, R.id.toolbar_save_button, "field 'm_SaveButton'", ImageView.class);
    target.m_Spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'm_Spinner'", Spinner.class);
    // One lookup serves both the field and the listener; castView checks the type before the view
    // is used as a CompoundButton.
    view = Utils.findRequiredView(source, R.id.receipts_toggle, "field 'm_ReceiptsSwitch' and method 'OnReceiptsClicked'");
    target.m_ReceiptsSwitch = Utils.castView(view, R.id.receipts_toggle, "field 'm_ReceiptsSwitch'", SwitchCompat.class);
    receiptsToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is passed on. The listener also fires when code calls
        // setChecked, not only on taps.
        target.OnReceiptsClicked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.reports_toggle, "field 'm_ReportsSwitch' and method 'OnReportsClicked'");
    target.m_ReportsSwitch = Utils.castView(view, R.id.reports_toggle, "field 'm_ReportsSwitch'", SwitchCompat.class);
    reportsToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnReportsClicked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'm_EditTextName' and method 'OnNameChanged'");
    target.m_EditTextName = Utils.castView(view, R.id.name, "field 'm_EditTextName'", EditText.class);
    nameView = view;
    // Only afterTextChanged forwards, and it also fires when code calls setText on the field.
    nameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Receives the field's whole current text after each change.
        target.OnNameChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    target.errorFilter_addUserName = Utils.findRequiredViewAsType(source, R.id.errorFilter_addUserName, "field 'errorFilter_addUserName'", TextInputLayoutWithoutErrorFilter.class);
    target.errorFilter_addUserEmail = Utils.findRequiredViewAsType(source, R.id.errorFilter_addUserEmail, "field 'errorFilter_addUserEmail'", TextInputLayoutWithoutErrorFilter.class);
    view = Utils.findRequiredView(source, R.id.email, "field 'm_EditTextEmail' and method 'OnEmailChanged'");
    target.m_EditTextEmail = Utils.castView(view, R.id.email, "field 'm_EditTextEmail'", EditText.class);
    emailView = view;
    emailTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.OnEmailChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    target.m_PrimaryButton = Utils.findRequiredViewAsType(source, R.id.base_primary_button, "field 'm_PrimaryButton'", Button.class);
    target.m_SecondaryButton = Utils.findRequiredViewAsType(source, R.id.base_secondary_button, "field 'm_SecondaryButton'", Button.class);
    target.m_bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'm_bottomBar'");
    target.m_ReportsLayout = Utils.findRequiredView(source, R.id.reports_layout, "field 'm_ReportsLayout'");
    target.m_ReceiptsLayout = Utils.findRequiredView(source, R.id.receipts_layout, "field 'm_ReceiptsLayout'");
    target.m_PermissionsTextView = Utils.findRequiredViewAsType(source, R.id.permissions_text_view, "field 'm_PermissionsTextView'", TextView.class);
    target.m_Description = Utils.findRequiredViewAsType(source, R.id.description, "field 'm_Description'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseUserFragment target = this.target;
    // A second unbind throws; the binding's reference is dropped first to mark it released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are nulled first; the listener removal below goes through the views kept in
    // this binding, so it does not depend on them.
    target.m_ToolbarHeader = null;
    target.m_CloseButton = null;
    target.m_SaveButton = null;
    target.m_Spinner = null;
    target.m_ReceiptsSwitch = null;
    target.m_ReportsSwitch = null;
    target.m_EditTextName = null;
    target.errorFilter_addUserName = null;
    target.errorFilter_addUserEmail = null;
    target.m_EditTextEmail = null;
    target.m_PrimaryButton = null;
    target.m_SecondaryButton = null;
    target.m_bottomBar = null;
    target.m_ReportsLayout = null;
    target.m_ReceiptsLayout = null;
    target.m_PermissionsTextView = null;
    target.m_Description = null;

    ((CompoundButton) receiptsToggleView).setOnCheckedChangeListener(null);
    receiptsToggleView = null;
    ((CompoundButton) reportsToggleView).setOnCheckedChangeListener(null);
    reportsToggleView = null;
    ((TextView) nameView).removeTextChangedListener(nameTextWatcher);
    // The watcher reference is dropped only after removal, which needed it.
    nameTextWatcher = null;
    nameView = null;
    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
  }
}
