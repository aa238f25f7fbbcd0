/*
 * Binds QuizWelcomeFragment to its layout. Text views, layouts, two navigation buttons, eight
 * spinners, two text fields with their input layouts, two error labels and six frames are looked
 * up under source and stored in fragment fields. The buttons forward debounced clicks, each
 * spinner forwards the selected position to its own handler, and each text field forwards its
 * whole text after every change. The binding keeps every view it attached a listener to, plus both
 * text watchers, so unbind can detach them after nulling the fragment's fields. A view absent from
 * the layout, or of the wrong class, aborts binding with IllegalStateException.
 */
package com.mirelor.mpos2.onboarding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

public class QuizWelcomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that null to reject a repeated call.
   */
  public QuizWelcomeFragment target;

  public View baseSecondaryButtonView;

  public View basePrimaryButtonView;

  /**
   * Spinner views are kept here, apart from the fragment's typed fields, because unbind clears
   * those fields first and still needs these views to remove the selection listeners.
   */
  public View spinnerIdTypeView;

  public View spinnerIdIssueYearView;

  public View spinnerIdIssueMonthView;

  public View spinnerIdIssueDayView;

  public View spinnerIdExpiryYearView;

  public View spinnerIdExpiryMonthView;

  public View spinnerIdExpiryDayView;

  public View spinnerIdIssuingProvinceView;

  public View editSocialInsuranceNumberView;

  /**
   * The exact watcher attached to the social insurance number field, held because
   * removeTextChangedListener removes only the instance it is given.
   */
  public TextWatcher editSocialInsuranceNumberTextWatcher;

  public View editIdNumberView;

  public TextWatcher editIdNumberTextWatcher;

  public QuizWelcomeFragment_ViewBinding(final QuizWelcomeFragment target, View source) {
    this.target = target;

    View view;
    // Views with no listener go straight through findRequiredViewAsType, which throws naming the
    // field if the id is missing or the view has another class.
    target.creditVerificationTextView = Utils.findRequiredViewAsType(source, R.id.text_credit_verification, "field 'creditVerificationTextView'", TextView.class);
    // personalInfoLayout is taken as a plain View, so no class check applies to it.
    target.personalInfoLayout = Utils.findRequiredView(source, R.id.personal_info_layout, "field 'personalInfoLayout'");
    // Each button that has both a field and a handler is found once as a View and then cast for
    // the field, so the listener and the field share one instance.
    view = Utils.findRequiredView(source, R.id.base_secondary_button, "field 'btnPrevious' and method 'onNavPrevious'");
    target.btnPrevious = Utils.castView(view, R.id.base_secondary_button, "field 'btnPrevious'", Button.class);
    baseSecondaryButtonView = view;
    // Debounced listeners share one gate. A tap on the other button before the main thread
    // re-enables clicks is dropped, so only one of onNavPrevious and onNavStart runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_primary_button, "field 'btnNavNext' and method 'onNavStart'");
    target.btnNavNext = Utils.castView(view, R.id.base_primary_button, "field 'btnNavNext'", Button.class);
    basePrimaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavStart();
      }
    });
    // Each spinner gets its own anonymous listener. The fragment learns which spinner changed from
    // the method called; the AdapterView argument is dropped.
    view = Utils.findRequiredView(source, R.id.spinner_id_type, "field 'idTypeSpinner' and method 'onIdTypeItemSelected'");
    target.idTypeSpinner = Utils.castView(view, R.id.spinner_id_type, "field 'idTypeSpinner'", Spinner.class);
    spinnerIdTypeView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // Only the position is forwarded, so choosing the third row calls onIdTypeItemSelected(2).
      // Android also fires this for the initial selection after layout and for setSelection calls,
      // not only for user choices.
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onIdTypeItemSelected(p2);
      }

      // Left empty, so no call reaches the fragment when the selection becomes empty.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The handler receives a row index, not a year. Mapping index 0 or 5 to an actual year depends
    // on the adapter the fragment sets on this spinner.
    view = Utils.findRequiredView(source, R.id.spinner_id_issue_year, "field 'idIssueYearSpinner' and method 'onIdIssueYearItemSelected'");
    target.idIssueYearSpinner = Utils.castView(view, R.id.spinner_id_issue_year, "field 'idIssueYearSpinner'", Spinner.class);
    spinnerIdIssueYearView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onIdIssueYearItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The month and day spinners follow the same pattern with separate handlers, so an issue date
    // reaches the fragment as three independent position callbacks.
    view = Utils.findRequiredView(source, R.id.spinner_id_issue_month, "field 'idIssueMonthSpinner' and method 'onIdIssueMonthItemSelected'");
    target.idIssueMonthSpinner = Utils.castView(view, R.id.spinner_id_issue_month, "field 'idIssueMonthSpinner'", Spinner.class);
    spinnerIdIssueMonthView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onIdIssueMonthItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // No combined date is formed here; the fragment receives the day position alone and must merge
    // it with the month and year itself.
    view = Utils.findRequiredView(source, R.id.spinner_id_issue_day, "field 'idIssueDaySpinner' and method 'onIdIssueDayItemSelected'");
    target.idIssueDaySpinner = Utils.castView(view, R.id.spinner_id_issue_day, "field 'idIssueDaySpinner'", Spinner.class);
    spinnerIdIssueDayView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onIdIssueDayItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The expiry spinners repeat the issue-date wiring with their own three handlers, keeping the
    // issue and expiry positions apart.
    view = Utils.findRequiredView(source, R.id.spinner_id_expiry_year, "field 'idExpiryYearSpinner' and method 'onIdExpiryYearItemSelected'");
    target.idExpiryYearSpinner = Utils.castView(view, R.id.spinner_id_expiry_year, "field 'idExpiryYearSpinner'", Spinner.class);
    spinnerIdExpiryYearView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onIdExpiryYearItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_id_expiry_month, "field 'idExpiryMonthSpinner' and method 'onIdExpiryMonthItemSelected'");
    target.idExpiryMonthSpinner = Utils.castView(view, R.id.spinner_id_expiry_month, "field 'idExpiryMonthSpinner'", Spinner.class);
    spinnerIdExpiryMonthView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onIdExpiryMonthItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Like the other spinners, its view is kept on the binding so unbind can clear its selection
    // listener.
    view = Utils.findRequiredView(source, R.id.spinner_id_expiry_day, "field 'idExpiryDaySpinner' and method 'onIdExpiryDayItemSelected'");
    target.idExpiryDaySpinner = Utils.castView(view, R.id.spinner_id_expiry_day, "field 'idExpiryDaySpinner'", Spinner.class);
    spinnerIdExpiryDayView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onIdExpiryDayItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Both layouts are bound as references only, with no listener attached.
    target.sinLayout = Utils.findRequiredViewAsType(source, R.id.sin_layout, "field 'sinLayout'", LinearLayout.class);
    target.driverLicenseOrPassportLayout = Utils.findRequiredViewAsType(source, R.id.driver_license_or_passport_layout, "field 'driverLicenseOrPassportLayout'", LinearLayout.class);
    // This handler's name lacks "Item", but like the others it receives only the row position.
    view = Utils.findRequiredView(source, R.id.spinner_id_issuing_province, "field 'idIssuingProvinceSpinner' and method 'onIdIssuingProvinceSelected'");
    target.idIssuingProvinceSpinner = Utils.castView(view, R.id.spinner_id_issuing_province, "field 'idIssuingProvinceSpinner'", Spinner.class);
    spinnerIdIssuingProvinceView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onIdIssuingProvinceSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The field gets both a typed fragment field and a watcher; the watcher stays on the binding
    // so unbind can remove exactly this instance.
    view = Utils.findRequiredView(source, R.id.edit_social_insurance_number, "field 'sinEditText' and method 'onSocialInsuranceNumberTextChanged'");
    target.sinEditText = Utils.castView(view, R.id.edit_social_insurance_number, "field 'sinEditText'", EditText.class);
    editSocialInsuranceNumberView = view;
    editSocialInsuranceNumberTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // afterTextChanged fires after every edit, including edits the fragment makes to this text,
      // so the handler is re-entered if it rewrites the field.
      @Override
      public void afterTextChanged(Editable p0) {
        // castParam hands the live Editable over as a CharSequence. Editable is a CharSequence, so
        // this succeeds for any text, including an empty field.
        target.onSocialInsuranceNumberTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onSocialInsuranceNumberTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(editSocialInsuranceNumberTextWatcher);
    // Same watcher setup as the social insurance number field, forwarding the full text to
    // onIdNumberTextChanged after each change.
    view = Utils.findRequiredView(source, R.id.edit_id_number, "field 'idNumberEditText' and method 'onIdNumberTextChanged'");
    target.idNumberEditText = Utils.castView(view, R.id.edit_id_number, "field 'idNumberEditText'", EditText.class);
    editIdNumberView = view;
    editIdNumberTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onIdNumberTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onIdNumberTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(editIdNumberTextWatcher);
    // The input layouts are looked up after their EditTexts. Either order works because every
    // lookup reads the already-inflated tree under source.
    target.idNumberEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_id_number, "field 'idNumberEditLayout'", TextInputLayoutWithoutErrorFilter.class);
    target.sinEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_social_insurance_number, "field 'sinEditLayout'", TextInputLayoutWithoutErrorFilter.class);
    // The error labels and date frames get no listeners, so unbind only nulls their fields.
    target.issueDateErrorTextView = Utils.findRequiredViewAsType(source, R.id.issue_date_error, "field 'issueDateErrorTextView'", TextView.class);
    target.expiryDateErrorTextView = Utils.findRequiredViewAsType(source, R.id.expiry_date_error, "field 'expiryDateErrorTextView'", TextView.class);
    target.idIssueDayFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_issue_day, "field 'idIssueDayFrameLayout'", FrameLayout.class);
    target.idIssueMonthFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_issue_month, "field 'idIssueMonthFrameLayout'", FrameLayout.class);
    target.idIssueYearFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_issue_year, "field 'idIssueYearFrameLayout'", FrameLayout.class);
    target.idExpiryMonthFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_expiry_month, "field 'idExpiryMonthFrameLayout'", FrameLayout.class);
    target.idExpiryYearFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_expiry_year, "field 'idExpiryYearFrameLayout'", FrameLayout.class);
    target.idExpiryDayFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_expiry_day, "field 'idExpiryDayFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QuizWelcomeFragment target = this.target;
    // Reading this.target into a local and then nulling the field means a second unbind hits this
    // throw instead of a NullPointerException on views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set in the constructor is nulled, so the fragment keeps no references
    // to these views.
    target.creditVerificationTextView = null;
    target.personalInfoLayout = null;
    target.btnPrevious = null;
    target.btnNavNext = null;
    target.idTypeSpinner = null;
    target.idIssueYearSpinner = null;
    target.idIssueMonthSpinner = null;
    target.idIssueDaySpinner = null;
    target.idExpiryYearSpinner = null;
    target.idExpiryMonthSpinner = null;
    target.idExpiryDaySpinner = null;
    target.sinLayout = null;
    target.driverLicenseOrPassportLayout = null;
    target.idIssuingProvinceSpinner = null;
    target.sinEditText = null;
    target.idNumberEditText = null;
    target.idNumberEditLayout = null;
    target.sinEditLayout = null;
    target.issueDateErrorTextView = null;
    target.expiryDateErrorTextView = null;
    target.idIssueDayFrameLayout = null;
    target.idIssueMonthFrameLayout = null;
    target.idIssueYearFrameLayout = null;
    target.idExpiryMonthFrameLayout = null;
    target.idExpiryYearFrameLayout = null;
    target.idExpiryDayFrameLayout = null;

    // Listeners are removed through the binding's own view fields, since the fragment's fields
    // were nulled above.
    baseSecondaryButtonView.setOnClickListener(null);
    baseSecondaryButtonView = null;
    basePrimaryButtonView.setOnClickListener(null);
    basePrimaryButtonView = null;
    ((AdapterView<?>) spinnerIdTypeView).setOnItemSelectedListener(null);
    // Clearing the listener on the line above also drops that anonymous listener's reference to
    // the fragment.
    spinnerIdTypeView = null;
    ((AdapterView<?>) spinnerIdIssueYearView).setOnItemSelectedListener(null);
    spinnerIdIssueYearView = null;
    ((AdapterView<?>) spinnerIdIssueMonthView).setOnItemSelectedListener(null);
    spinnerIdIssueMonthView = null;
    ((AdapterView<?>) spinnerIdIssueDayView).setOnItemSelectedListener(null);
    spinnerIdIssueDayView = null;
    ((AdapterView<?>) spinnerIdExpiryYearView).setOnItemSelectedListener(null);
    spinnerIdExpiryYearView = null;
    ((AdapterView<?>) spinnerIdExpiryMonthView).setOnItemSelectedListener(null);
    spinnerIdExpiryMonthView = null;
    ((AdapterView<?>) spinnerIdExpiryDayView).setOnItemSelectedListener(null);
    spinnerIdExpiryDayView = null;
    ((AdapterView<?>) spinnerIdIssuingProvinceView).setOnItemSelectedListener(null);
    spinnerIdIssuingProvinceView = null;
    ((TextView) editSocialInsuranceNumberView).removeTextChangedListener(editSocialInsuranceNumberTextWatcher);
    // Each watcher is removed from its view before the reference is dropped. Nulling the field
    // alone would leave the watcher attached and still calling the fragment.
    editSocialInsuranceNumberTextWatcher = null;
    editSocialInsuranceNumberView = null;
    ((TextView) editIdNumberView).removeTextChangedListener(editIdNumberTextWatcher);
    editIdNumberTextWatcher = null;
    editIdNumberView = null;
  }
}
