/*
 * Connects the views of a personal-information onboarding screen to a
 * StoreSetupPersonalInfoFragment. The constructor finds each view by id in the inflated root,
 * assigns it to a fragment field, and attaches listeners that pass new text or a selected position
 * to the fragment's handlers. The street field gets both a text watcher and a touch listener, and
 * the touch listener's result decides whether the touch is consumed. Views with listeners, and
 * their watchers, are kept here so unbind can detach them and null the fragment's fields; unbind
 * may run only once.
 */
package com.mirelor.mpos2.onboarding;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

/**
 * Implements the library's Unbinder, so the fragment's owner must keep this instance and call
 * unbind when the views are destroyed.
 */
public class StoreSetupPersonalInfoFragment_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind; a null value here marks the bindings as already cleared.
   */
  public StoreSetupPersonalInfoFragment target;

  public View basePrimaryButtonView;

  public View editFirstNameView;

  /**
   * Held so removeTextChangedListener gets the very instance that was added; every other watcher
   * field follows the same rule.
   */
  public TextWatcher editFirstNameTextWatcher;

  public View editLastNameView;

  public TextWatcher editLastNameTextWatcher;

  /**
   * Spinner views are kept without a listener object, because detaching is done by setting a null
   * listener, which needs only the view.
   */
  public View spinnerDayView;

  public View spinnerMonthView;

  public View spinnerYearView;

  public View editStreetView;

  public TextWatcher editStreetTextWatcher;

  public View editCityView;

  public TextWatcher editCityTextWatcher;

  public View editZipCodeView;

  public TextWatcher editZipCodeTextWatcher;

  public View spinnerCountryView;

  public View spinnerStateView;

  public View editAptUnitView;

  public TextWatcher editAptUnitTextWatcher;

  public View editPhoneNumberView;

  public TextWatcher editPhoneNumberTextWatcher;

  public View spinnerPrimaryNationalityView;

  /**
   * Holds the view found by the literal id below, only so that unbind can clear its click
   * listener.
   */
  public View view7f0a0064;

  /**
   * The lint suppression covers the touch listener on the street field, which handles touches
   * without calling performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public StoreSetupPersonalInfoFragment_ViewBinding(final StoreSetupPersonalInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field and method if the
    // id is absent or the view has the wrong class, so a layout that lacks a view fails during
    // binding.
    view = Utils.findRequiredView(source, R.id.base_primary_button, "field 'btnNext' and method 'onNavNext'");
    target.btnNext = Utils.castView(view, R.id.base_primary_button, "field 'btnNext'", Button.class);
    basePrimaryButtonView = view;
    // Debouncing drops a second click delivered before the first one's main-loop pass finishes, so
    // a fast double tap calls onNavNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavNext();
      }
    });
    // Edit layouts are looked up as their exact type and get no listener, so only the fragment
    // field holds them, and unbind only nulls that field.
    target.firstNameEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_first_name, "field 'firstNameEditLayout'", TextInputLayoutWithoutErrorFilter.class);
    view = Utils.findRequiredView(source, R.id.edit_first_name, "field 'firstNameEditText' and method 'onFirstNameTextChanged'");
    target.firstNameEditText = Utils.castView(view, R.id.edit_first_name, "field 'firstNameEditText'", EditText.class);
    editFirstNameView = view;
    // Only afterTextChanged forwards. It runs after every change to the text, whether typed or set
    // in code, and the Editable is passed as the CharSequence the handler takes.
    editFirstNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onFirstNameTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onFirstNameTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(editFirstNameTextWatcher);
    target.lastNameEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_last_name, "field 'lastNameEditLayout'", TextInputLayoutWithoutErrorFilter.class);
    view = Utils.findRequiredView(source, R.id.edit_last_name, "field 'lastNameEditText' and method 'onLastNameTextChanged'");
    target.lastNameEditText = Utils.castView(view, R.id.edit_last_name, "field 'lastNameEditText'", EditText.class);
    editLastNameView = view;
    editLastNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onLastNameTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onLastNameTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(editLastNameTextWatcher);
    // The error label is bound as a plain TextView with no listener, like the three frame layouts
    // around the date spinners.
    target.dateOfBirthErrorTextView = Utils.findRequiredViewAsType(source, R.id.date_of_birth_error, "field 'dateOfBirthErrorTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spinner_day, "field 'daySpinner' and method 'onDayOfMonthItemSelected'");
    target.daySpinner = Utils.castView(view, R.id.spinner_day, "field 'daySpinner'", Spinner.class);
    spinnerDayView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // The handler receives only the selected position p2. Android also reports the initial
        // selection after layout, so this runs once before any user choice.
        target.onDayOfMonthItemSelected(p2);
      }

      // Clearing the selection forwards nothing, so the fragment keeps the last position it
      // received.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The month, year and day frame layouts are only assigned and get no listeners. Each lookup is
    // independent, so their order among the spinner bindings does not matter.
    target.monthFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_month, "field 'monthFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.spinner_month, "field 'monthSpinner' and method 'onMonthItemSelected'");
    target.monthSpinner = Utils.castView(view, R.id.spinner_month, "field 'monthSpinner'", Spinner.class);
    spinnerMonthView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // As with the day spinner, only the index is forwarded, never the selected item object.
        target.onMonthItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.yearFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_year, "field 'yearFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.spinner_year, "field 'yearSpinner' and method 'onYearItemSelected'");
    target.yearSpinner = Utils.castView(view, R.id.spinner_year, "field 'yearSpinner'", Spinner.class);
    spinnerYearView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onYearItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.dayFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_day, "field 'dayFrameLayout'", FrameLayout.class);
    target.streetAddressEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_street, "field 'streetAddressEditLayout'", TextInputLayoutWithoutErrorFilter.class);
    // This one view is bound to a field and two methods, so it gets both a text watcher and a
    // touch listener, and unbind must detach both.
    view = Utils.findRequiredView(source, R.id.edit_street, "field 'streetAddressEditText', method 'onStreetAddressTextChanged', and method 'createIntent'");
    target.streetAddressEditText = Utils.castView(view, R.id.edit_street, "field 'streetAddressEditText'", EditText.class);
    editStreetView = view;
    editStreetTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onStreetAddressTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onStreetAddressTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(editStreetTextWatcher);
    // The anonymous listener captures the fragment. Every touch event on the field, whether down,
    // move or up, goes to createIntent.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Returning true consumes the event, so the EditText's own touch handling (focus, cursor,
        // keyboard) does not run for it. Returning false lets the field behave normally.
        return target.createIntent(p1);
      }
    });
    target.cityAddressEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_city, "field 'cityAddressEditLayout'", TextInputLayoutWithoutErrorFilter.class);
    view = Utils.findRequiredView(source, R.id.edit_city, "field 'cityAddressEditText' and method 'onCityAddressTextChanged'");
    target.cityAddressEditText = Utils.castView(view, R.id.edit_city, "field 'cityAddressEditText'", EditText.class);
    editCityView = view;
    editCityTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onCityAddressTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onCityAddressTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(editCityTextWatcher);
    target.zipCodeAddressEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_zip_code, "field 'zipCodeAddressEditLayout'", TextInputLayoutWithoutErrorFilter.class);
    view = Utils.findRequiredView(source, R.id.edit_zip_code, "field 'zipCodeAddressEditText' and method 'onZipCodeAddressTextChanged'");
    target.zipCodeAddressEditText = Utils.castView(view, R.id.edit_zip_code, "field 'zipCodeAddressEditText'", EditText.class);
    editZipCodeView = view;
    editZipCodeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onZipCodeAddressTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onZipCodeAddressTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(editZipCodeTextWatcher);
    // Country and state selections reach the fragment through separate handlers; nothing in this
    // binding links the two spinners.
    view = Utils.findRequiredView(source, R.id.spinner_country, "field 'countrySpinner' and method 'onCountryItemSelected'");
    target.countrySpinner = Utils.castView(view, R.id.spinner_country, "field 'countrySpinner'", Spinner.class);
    spinnerCountryView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCountryItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_state, "field 'stateSpinner' and method 'onStateItemSelected'");
    target.stateSpinner = Utils.castView(view, R.id.spinner_state, "field 'stateSpinner'", Spinner.class);
    spinnerStateView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onStateItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The country label is found as a plain View with no cast, so a view of any class with that id
    // is accepted.
    target.countryLabel = Utils.findRequiredView(source, R.id.country_label, "field 'countryLabel'");
    target.aptUnitAddressEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_apt_unit, "field 'aptUnitAddressEditLayout'", TextInputLayoutWithoutErrorFilter.class);
    view = Utils.findRequiredView(source, R.id.edit_apt_unit, "field 'aptUnitAddressEditText' and method 'onAptUnitAddressTextChanged'");
    target.aptUnitAddressEditText = Utils.castView(view, R.id.edit_apt_unit, "field 'aptUnitAddressEditText'", EditText.class);
    editAptUnitView = view;
    editAptUnitTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAptUnitAddressTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onAptUnitAddressTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(editAptUnitTextWatcher);
    target.phoneNumberEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_phone_number, "field 'phoneNumberEditLayout'", TextInputLayoutWithoutErrorFilter.class);
    view = Utils.findRequiredView(source, R.id.edit_phone_number, "field 'phoneNumberEditText' and method 'onPhoneNumberTextChanged'");
    // The phone field uses the same watcher pattern. No formatting or filtering is applied here;
    // the raw Editable reaches onPhoneNumberTextChanged.
    target.phoneNumberEditText = Utils.castView(view, R.id.edit_phone_number, "field 'phoneNumberEditText'", EditText.class);
    editPhoneNumberView = view;
    editPhoneNumberTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onPhoneNumberTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onPhoneNumberTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(editPhoneNumberTextWatcher);
    // Nationality selection forwards only the position, like the other spinners.
    view = Utils.findRequiredView(source, R.id.spinner_primary_nationality, "field 'primaryNationalitySpinner' and method 'onPrimaryNationalitySelected'");
    target.primaryNationalitySpinner = Utils.castView(view, R.id.spinner_primary_nationality, "field 'primaryNationalitySpinner'", Spinner.class);
    spinnerPrimaryNationalityView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onPrimaryNationalitySelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The id is a numeric literal rather than an R constant. The view has no fragment field and is
    // kept only for its click listener, which calls searchAddressImageButtonOnClick.
    view = Utils.findRequiredView(source, 2131361892, "method 'searchAddressImageButtonOnClick'");
    view7f0a0064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchAddressImageButtonOnClick();
      }
    });
  }

  /**
   * Undoes the constructor: it clears the fragment's fields, then detaches every listener and
   * drops the kept view and watcher references.
   */
  @Override
  public void unbind() {
    StoreSetupPersonalInfoFragment target = this.target;
    // The fragment reference is copied and nulled before anything else, so a second call fails
    // here instead of dereferencing the already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor set on the fragment is nulled, including the layouts, frame
    // layouts, label and error text that have no listener.
    target.btnNext = null;
    target.firstNameEditLayout = null;
    target.firstNameEditText = null;
    target.lastNameEditLayout = null;
    target.lastNameEditText = null;
    target.dateOfBirthErrorTextView = null;
    target.daySpinner = null;
    target.monthFrameLayout = null;
    target.monthSpinner = null;
    target.yearFrameLayout = null;
    target.yearSpinner = null;
    target.dayFrameLayout = null;
    target.streetAddressEditLayout = null;
    target.streetAddressEditText = null;
    target.cityAddressEditLayout = null;
    target.cityAddressEditText = null;
    target.zipCodeAddressEditLayout = null;
    target.zipCodeAddressEditText = null;
    target.countrySpinner = null;
    target.stateSpinner = null;
    target.countryLabel = null;
    target.aptUnitAddressEditLayout = null;
    target.aptUnitAddressEditText = null;
    target.phoneNumberEditLayout = null;
    target.phoneNumberEditText = null;
    target.primaryNationalitySpinner = null;

    // The listeners capture the fragment, so removing them stops views that outlive this call from
    // keeping it reachable or calling its handlers.
    basePrimaryButtonView.setOnClickListener(null);
    basePrimaryButtonView = null;
    ((TextView) editFirstNameView).removeTextChangedListener(editFirstNameTextWatcher);
    // Nulled only after the remove call above, which needs this same instance.
    editFirstNameTextWatcher = null;
    editFirstNameView = null;
    ((TextView) editLastNameView).removeTextChangedListener(editLastNameTextWatcher);
    editLastNameTextWatcher = null;
    editLastNameView = null;
    ((AdapterView<?>) spinnerDayView).setOnItemSelectedListener(null);
    // A null item-selected listener is how each spinner is detached; no listener object was kept
    // for any of them.
    spinnerDayView = null;
    ((AdapterView<?>) spinnerMonthView).setOnItemSelectedListener(null);
    spinnerMonthView = null;
    ((AdapterView<?>) spinnerYearView).setOnItemSelectedListener(null);
    spinnerYearView = null;
    ((TextView) editStreetView).removeTextChangedListener(editStreetTextWatcher);
    editStreetTextWatcher = null;
    // The street field's touch listener is a separate binding, and removing the text watcher does
    // not clear it, so it is detached before the reference is dropped.
    editStreetView.setOnTouchListener(null);
    editStreetView = null;
    ((TextView) editCityView).removeTextChangedListener(editCityTextWatcher);
    editCityTextWatcher = null;
    editCityView = null;
    ((TextView) editZipCodeView).removeTextChangedListener(editZipCodeTextWatcher);
    editZipCodeTextWatcher = null;
    editZipCodeView = null;
    ((AdapterView<?>) spinnerCountryView).setOnItemSelectedListener(null);
    spinnerCountryView = null;
    ((AdapterView<?>) spinnerStateView).setOnItemSelectedListener(null);
    spinnerStateView = null;
    ((TextView) editAptUnitView).removeTextChangedListener(editAptUnitTextWatcher);
    editAptUnitTextWatcher = null;
    editAptUnitView = null;
    ((TextView) editPhoneNumberView).removeTextChangedListener(editPhoneNumberTextWatcher);
    editPhoneNumberTextWatcher = null;
    editPhoneNumberView = null;
    ((AdapterView<?>) spinnerPrimaryNationalityView).setOnItemSelectedListener(null);
    spinnerPrimaryNationalityView = null;
    // The literal-id view is released last, with its click listener detached in the same way as
    // the Next button's.
    view7f0a0064.setOnClickListener(null);
    view7f0a0064 = null;
  }
}
