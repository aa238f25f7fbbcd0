/*
 * Binds a screen's toolbar, amount, phone number, security code and postal code inputs, progress
 * bar and two bottom buttons onto its fragment. It sends clicks on close, help and the primary
 * button, and every phone number edit, to fragment methods. Each view that carries a listener is
 * also kept in a field here. That lets unbind, after clearing the fragment's fields, detach every
 * listener it added; a second unbind throws.
 */
package com.mirelor.mpos2.transaction;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.android.spaytouch.R;

public class HvtFragment_ViewBinding implements Unbinder {
  public HvtFragment target;

  public View toolbarCloseButtonView;

  public View toolbarHelpButtonView;

  public View editPhoneNumberView;

  public TextWatcher editPhoneNumberTextWatcher;

  public View basePrimaryButtonView;

  public HvtFragment_ViewBinding(final HvtFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, and castView throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_close_button, "field 'cancelButton' and method 'onCloseButton'");
    target.cancelButton = Utils.castView(view, R.id.toolbar_close_button, "field 'cancelButton'", ImageView.class);
    toolbarCloseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButton(p0);
      }
    });
    // The help button follows the same pattern as close: it is stored on the fragment, its view is
    // kept here, and its clicks are debounced.
    view = Utils.findRequiredView(source, R.id.toolbar_help_button, "field 'helpButton' and method 'onHelpButton'");
    target.helpButton = Utils.castView(view, R.id.toolbar_help_button, "field 'helpButton'", ImageView.class);
    toolbarHelpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpButton(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'amount'", TextView.class);
    // The phone field is cast to EditText for the fragment, but the watcher is attached through
    // the TextView type, which EditText extends.
    view = Utils.findRequiredView(source, R.id.edit_phone_number, "field 'editPhoneNumber' and method 'OnPhoneNumberChanged'");
    target.editPhoneNumber = Utils.castView(view, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
    editPhoneNumberView = view;
    // Only afterTextChanged is used, so the fragment gets one call per edit, including text set by
    // code, and no changed range.
    editPhoneNumberTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.OnPhoneNumberChanged();
      }
    };
    ((TextView) view).addTextChangedListener(editPhoneNumberTextWatcher);
    // Found as plain views without a cast, so any view type in the layout is accepted for these
    // fields.
    target.pageIcon = Utils.findRequiredView(source, R.id.page_icon, "field 'pageIcon'");
    target.waitingConfirmationText = Utils.findRequiredViewAsType(source, R.id.waiting_confirmation_body, "field 'waitingConfirmationText'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.confirm_required_header, "field 'header'", TextView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    view = Utils.findRequiredView(source, R.id.base_primary_button, "field 'primaryButton' and method 'onPrimaryClick'");
    target.primaryButton = Utils.castView(view, R.id.base_primary_button, "field 'primaryButton'", Button.class);
    basePrimaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a Button before calling onPrimaryClick, and
        // throws otherwise; the same view was cast to Button just above, so the check holds.
        target.onPrimaryClick(Utils.castParam(p0, "doClick", 0, "onPrimaryClick", 0, Button.class));
      }
    });
    // The secondary button is bound only as a field and gets no listener here.
    target.secondaryButton = Utils.findRequiredViewAsType(source, R.id.base_secondary_button, "field 'secondaryButton'", Button.class);
    target.phoneNumberEditLayout = Utils.findRequiredView(source, R.id.phone_number_layout, "field 'phoneNumberEditLayout'");
    target.cvvEdit = Utils.findRequiredViewAsType(source, R.id.edit_cvv, "field 'cvvEdit'", EditText.class);
    target.postalCodeEdit = Utils.findRequiredViewAsType(source, R.id.edit_postal_code, "field 'postalCodeEdit'", EditText.class);
    target.cvvEditLayout = Utils.findRequiredView(source, R.id.cvv_layout, "field 'cvvEditLayout'");
    target.postalCodeEditLayout = Utils.findRequiredView(source, R.id.postal_code_layout, "field 'postalCodeEditLayout'");
    target.cvvLabel = Utils.findRequiredViewAsType(source, R.id.cvv_label, "field 'cvvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    HvtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fields are cleared before any listener is removed; the listeners are reached
    // through the saved views, not through these fields.
    target.cancelButton = null;
    target.helpButton = null;
    target.title = null;
    target.amount = null;
    target.editPhoneNumber = null;
    target.pageIcon = null;
    target.waitingConfirmationText = null;
    target.header = null;
    target.progressBar = null;
    target.bottomBar = null;
    target.primaryButton = null;
    target.secondaryButton = null;
    target.phoneNumberEditLayout = null;
    target.cvvEdit = null;
    target.postalCodeEdit = null;
    target.cvvEditLayout = null;
    target.postalCodeEditLayout = null;
    target.cvvLabel = null;

    // Each click listener is cleared before its view reference is dropped, so the view no longer
    // calls into a fragment whose fields are null.
    toolbarCloseButtonView.setOnClickListener(null);
    toolbarCloseButtonView = null;
    toolbarHelpButtonView.setOnClickListener(null);
    toolbarHelpButtonView = null;
    ((TextView) editPhoneNumberView).removeTextChangedListener(editPhoneNumberTextWatcher);
    // The watcher must be removed as the same instance that was added, which is why it was kept in
    // its own field.
    editPhoneNumberTextWatcher = null;
    editPhoneNumberView = null;
    basePrimaryButtonView.setOnClickListener(null);
    basePrimaryButtonView = null;
  }
}
