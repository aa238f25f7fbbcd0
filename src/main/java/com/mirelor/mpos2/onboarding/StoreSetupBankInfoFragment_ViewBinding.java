/*
 * Connects the views of a bank-information onboarding screen to a StoreSetupBankInfoFragment and
 * sends their events to its handler methods. The constructor finds each view by resource id in the
 * given root, stores it in a fragment field, and attaches click, text-change and item-selection
 * listeners that call the fragment directly. Views that carry listeners are also kept in this
 * object's fields, along with each TextWatcher, so that unbind can later detach those same
 * listeners and clear the fragment's fields. The constructor must run once on a fully inflated
 * layout, and unbind may run only once after it.
 */
package com.mirelor.mpos2.onboarding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

/**
 * Implements the library's Unbinder contract, so the owner keeps this object and calls unbind when
 * its views go away.
 */
public class StoreSetupBankInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and nulled first in unbind, which is
   * how a second unbind call is detected.
   */
  public StoreSetupBankInfoFragment target;

  public View baseSecondaryButtonView;

  public View basePrimaryButtonView;

  public View editAccountNumberView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added; a new
   * watcher would not match, and the old one would stay attached.
   */
  public TextWatcher editAccountNumberTextWatcher;

  public View editInstitutionNumberView;

  public TextWatcher editInstitutionNumberTextWatcher;

  public View editTransitNumberView;

  public TextWatcher editTransitNumberTextWatcher;

  public View editAnnualIncomeView;

  public TextWatcher editAnnualIncomeTextWatcher;

  public View spinnerAverageSingleAmountView;

  public View textInfoView;

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or the view has the
   * wrong class, with the quoted field and method names in the message. A layout change therefore
   * fails here rather than later with a null field.
   */
  public StoreSetupBankInfoFragment_ViewBinding(final StoreSetupBankInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_secondary_button, "field 'btnPrevious' and method 'onNavPrevious'");
    target.btnPrevious = Utils.castView(view, R.id.base_secondary_button, "field 'btnPrevious'", Button.class);
    baseSecondaryButtonView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled in the same main-loop pass, so a fast double tap on Previous calls
    // onNavPrevious once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_primary_button, "field 'btnNext' and method 'onNavNext'");
    target.btnNext = Utils.castView(view, R.id.base_primary_button, "field 'btnNext'", Button.class);
    basePrimaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_account_number, "field 'accountNumberEditText' and method 'onBankAccountNumberTextChanged'");
    target.accountNumberEditText = Utils.castView(view, R.id.edit_account_number, "field 'accountNumberEditText'", EditText.class);
    editAccountNumberView = view;
    // Only afterTextChanged forwards; the other two callbacks are empty. It fires after every
    // edit, including setText calls made in code, so onBankAccountNumberTextChanged also runs when
    // the fragment fills the field itself.
    editAccountNumberTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Editable is a CharSequence, so this checked cast always succeeds here; if it failed, it
        // would throw naming both methods and parameter index 0.
        target.onBankAccountNumberTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onBankAccountNumberTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(editAccountNumberTextWatcher);
    // The layout wrapper gets no listener, so it is stored only on the fragment and not kept in a
    // binding field.
    target.accountNumberEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_account_number, "field 'accountNumberEditLayout'", TextInputLayoutWithoutErrorFilter.class);
    view = Utils.findRequiredView(source, R.id.edit_institution_number, "field 'institutionNumberEditText' and method 'onBankInstitutionNumberTextChanged'");
    target.institutionNumberEditText = Utils.castView(view, R.id.edit_institution_number, "field 'institutionNumberEditText'", EditText.class);
    editInstitutionNumberView = view;
    editInstitutionNumberTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onBankInstitutionNumberTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onBankInstitutionNumberTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(editInstitutionNumberTextWatcher);
    target.institutionNumberEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_institution_number, "field 'institutionNumberEditLayout'", TextInputLayoutWithoutErrorFilter.class);
    view = Utils.findRequiredView(source, R.id.edit_transit_number, "field 'transitNumberEditText' and method 'onBankTransitNumberTextChanged'");
    target.transitNumberEditText = Utils.castView(view, R.id.edit_transit_number, "field 'transitNumberEditText'", EditText.class);
    editTransitNumberView = view;
    editTransitNumberTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onBankTransitNumberTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onBankTransitNumberTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(editTransitNumberTextWatcher);
    target.transitNumberEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_transit_number, "field 'transitNumberEditLayout'", TextInputLayoutWithoutErrorFilter.class);
    view = Utils.findRequiredView(source, R.id.edit_annual_income, "field 'annualIncomeEditText' and method 'onAnnualIncomeTextChanged'");
    target.annualIncomeEditText = Utils.castView(view, R.id.edit_annual_income, "field 'annualIncomeEditText'", EditText.class);
    editAnnualIncomeView = view;
    editAnnualIncomeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAnnualIncomeTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onAnnualIncomeTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(editAnnualIncomeTextWatcher);
    target.annualIncomeEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_annual_income, "field 'annualIncomeEditLayout'", TextInputLayoutWithoutErrorFilter.class);
    view = Utils.findRequiredView(source, R.id.spinner_average_single_amount, "field 'averageSingleAmountSpinner' and method 'onAverageSingleAmountItemSelected'");
    target.averageSingleAmountSpinner = Utils.castView(view, R.id.spinner_average_single_amount, "field 'averageSingleAmountSpinner'", Spinner.class);
    spinnerAverageSingleAmountView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is passed on, not the view or the row id. Android also reports the
        // initial selection once the spinner is laid out, so the handler runs once without user
        // input.
        target.onAverageSingleAmountItemSelected(p2);
      }

      // Nothing is forwarded when the selection clears, so the fragment keeps whatever position it
      // last received.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // This view gets only a click handler and no fragment field, so the binding keeps it solely to
    // remove the listener in unbind.
    view = Utils.findRequiredView(source, R.id.text_info, "method 'onTextBankInfoClicked'");
    textInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextBankInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing anything makes a repeated
    // unbind throw at the check below, instead of failing on listener fields that are already
    // null.
    StoreSetupBankInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor assigned on the fragment, including the layouts that
    // have no listener, so the fragment holds no view references after its views are destroyed.
    target.btnPrevious = null;
    target.btnNext = null;
    target.accountNumberEditText = null;
    target.accountNumberEditLayout = null;
    target.institutionNumberEditText = null;
    target.institutionNumberEditLayout = null;
    target.transitNumberEditText = null;
    target.transitNumberEditLayout = null;
    target.annualIncomeEditText = null;
    target.annualIncomeEditLayout = null;
    target.averageSingleAmountSpinner = null;

    // The listeners are anonymous classes that capture the fragment. Detaching them stops any view
    // that outlives this call from holding the fragment or sending it events.
    baseSecondaryButtonView.setOnClickListener(null);
    baseSecondaryButtonView = null;
    basePrimaryButtonView.setOnClickListener(null);
    basePrimaryButtonView = null;
    ((TextView) editAccountNumberView).removeTextChangedListener(editAccountNumberTextWatcher);
    // Nulled only after the remove call above, which needs this same watcher instance.
    editAccountNumberTextWatcher = null;
    editAccountNumberView = null;
    ((TextView) editInstitutionNumberView).removeTextChangedListener(editInstitutionNumberTextWatcher);
    editInstitutionNumberTextWatcher = null;
    editInstitutionNumberView = null;
    ((TextView) editTransitNumberView).removeTextChangedListener(editTransitNumberTextWatcher);
    editTransitNumberTextWatcher = null;
    editTransitNumberView = null;
    ((TextView) editAnnualIncomeView).removeTextChangedListener(editAnnualIncomeTextWatcher);
    editAnnualIncomeTextWatcher = null;
    editAnnualIncomeView = null;
    ((AdapterView<?>) spinnerAverageSingleAmountView).setOnItemSelectedListener(null);
    // Setting a null listener is how a Spinner's selection callback is detached, so only the view
    // had to be kept for it.
    spinnerAverageSingleAmountView = null;
    textInfoView.setOnClickListener(null);
    textInfoView = null;
  }
}
