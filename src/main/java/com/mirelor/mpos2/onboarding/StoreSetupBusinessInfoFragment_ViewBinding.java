/*
 * Connects the business-information screen's inflated layout to a StoreSetupBusinessInfoFragment.
 * The constructor looks up each view by resource id under the given root, casts it to the expected
 * widget type and stores it in a field of the fragment. It also attaches listeners that forward
 * clicks, checked changes, spinner positions, finished text edits and one touch event to the
 * fragment's handler methods. Every view that gets a listener is also kept in this object's own
 * fields, and each text watcher is kept as an instance, so that unbind can later detach exactly
 * what was attached. The constructor runs once against a complete layout, and unbind may then run
 * at most once.
 */
package com.mirelor.mpos2.onboarding;

import android.annotation.SuppressLint;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import protect.strings.decode.StringHelper;
import protect.strings.decode.cipher.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.samsung.android.spaytouch.R;

/**
 * Holds the fragment and the listener-carrying views between binding and unbinding; the Unbinder
 * interface lets the owner release everything through one unbind call without knowing which views
 * were wired.
 */
public class StoreSetupBusinessInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind, so a null here means this binding
     * has already been released; every listener created below captures the constructor parameter,
     * not this field.
     */
    public StoreSetupBusinessInfoFragment target;
    /**
     * These raw View references exist only so unbind can reach the same objects and clear their
     * listeners; the fragment gets its own typed references to most of them, set in the
     * constructor.
     */
    public android.view.View previousButtonView;
    public android.view.View nextButtonView;
    public android.view.View smallBusinessRadioView;
    public android.view.View registeredBusinessRadioView;
    public android.view.View smallBusinessTypeSpinnerView;
    public android.view.View smallBusinessCategorySpinnerView;
    public android.view.View smallBusinessInsuranceNumberView;
    /**
     * Kept as an instance because TextView.removeTextChangedListener removes a watcher by
     * identity; a fresh watcher passed at unbind time would match nothing and leave this one
     * attached.
     */
    public android.text.TextWatcher smallBusinessInsuranceNumberTextWatcher;
    public android.view.View smallBusinessNameView;
    public android.text.TextWatcher smallBusinessNameTextWatcher;
    public android.view.View sameAddressCheckView;
    public android.view.View streetAddressView;
    public android.text.TextWatcher streetAddressTextWatcher;
    public android.view.View aptUnitAddressView;
    public android.text.TextWatcher aptUnitAddressTextWatcher;
    public android.view.View cityAddressView;
    public android.text.TextWatcher cityAddressTextWatcher;
    public android.view.View stateSpinnerView;
    public android.view.View zipCodeAddressView;
    public android.text.TextWatcher zipCodeAddressTextWatcher;
    public android.view.View countrySpinnerView;
    public android.view.View taxIdView;
    public android.text.TextWatcher taxIdTextWatcher;
    public android.view.View establishmentMonthSpinnerView;
    public android.view.View establishmentYearSpinnerView;
    public android.view.View registeredBusinessTypeSpinnerView;
    public android.view.View registeredBusinessCategorySpinnerView;
    public android.view.View registeredBusinessNameView;
    public android.text.TextWatcher registeredBusinessNameTextWatcher;
    public android.view.View ownershipTypeSpinnerView;
    public android.view.View ownershipNumberSpinnerView;
    public android.view.View insuranceNumberInfoView;
    public android.view.View searchAddressButtonView;

    /**
     * The lint suppression covers the touch listener put on the street field, which handles
     * touches without calling performClick; the constructor needs source to be the root of a
     * layout that contains every id used below.
     */
    @SuppressLint("ClickableViewAccessibility")
    public StoreSetupBusinessInfoFragment_ViewBinding(final StoreSetupBusinessInfoFragment target, android.view.View source) {
        // Stored before any lookup, so if a later lookup throws, the fragment fields already set
        // stay set and this object is left half-filled with no way to unbind it.
        this.target = target;

        android.view.View view;
        // findRequiredView throws IllegalStateException instead of returning null when the id is
        // absent under source, so a layout missing any of these views fails here at bind time; the
        // third argument only feeds that exception's message.
        view = Utils.findRequiredView(source, R.id.base_secondary_button, StringDecryptor.decrypt(46, 79, ""));
        // castView checks the found view against Button and throws IllegalStateException on a
        // mismatch; the same untyped view is then reused for the listener and the binding's own
        // field.
        target.btnPrevious = Utils.castView(view, R.id.base_secondary_button, StringHelper.decode("", 57, 6), android.widget.Button.class);
        previousButtonView = view;
        // ButterKnife's debouncing listener shares one enabled flag across all its instances and
        // re-enables it on the next main-thread pass, so a double tap, or a tap on Next in the
        // same frame as Previous, produces one handler call.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onNavPrevious();
            }
        });
        // The primary button gets the same lookup, cast and debounced click as the secondary one,
        // forwarding to onNavNext.
        view = Utils.findRequiredView(source, R.id.base_primary_button, ViewCollections$1.substring("", 99));
        target.btnNext = Utils.castView(view, R.id.base_primary_button, Utils$1.indexOf(156, ""), android.widget.Button.class);
        nextButtonView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onNavNext();
            }
        });
        // The radio is bound as a RadioButton but its listener is set through CompoundButton, the
        // class that defines OnCheckedChangeListener.
        view = Utils.findRequiredView(source, R.id.radio_sb, ButterKnife$1.concat("", 107));
        target.smallBusinessTypeRadio = Utils.castView(view, R.id.radio_sb, ColorGenerator$1.lastIndexOf("", 118, 63), android.widget.RadioButton.class);
        smallBusinessRadioView = view;
        ((android.widget.CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
                // Only the new checked state is passed on, so the handler runs on both checking
                // and unchecking, and also when code calls setChecked, not just on user taps.
                target.onRadioSmallBusinessClick(p1);
            }
        });
        // Mirrors the small-business radio: the registered-business handler receives true when
        // this radio becomes checked and false when it is cleared.
        view = Utils.findRequiredView(source, R.id.radio_rb, StringDecryptor.decrypt(1, -7, ""));
        target.registeredBusinessTypeRadio = Utils.castView(view, R.id.radio_rb, ViewCollections$1.substring("", 11), android.widget.RadioButton.class);
        registeredBusinessRadioView = view;
        ((android.widget.CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
                target.onRadioRegisteredBusinessClick(p1);
            }
        });
        // The panel has no listener, so it is found and cast in one step and never stored in this
        // object; unbind only has to clear the fragment's field for it.
        target.smallBusinessPanel = Utils.findRequiredViewAsType(source, R.id.panel_sb, StringHelper.decode("", 5, 4), android.view.ViewGroup.class);
        // Spinners are cast to Spinner for the fragment but wired through AdapterView, which
        // declares setOnItemSelectedListener.
        view = Utils.findRequiredView(source, R.id.spinner_sb_types, BuildConfig$1.equals(5, 14, ""));
        target.smallBusinessTypeSpinner = Utils.castView(view, R.id.spinner_sb_types, TextDrawable$2.split("", 5, 33), android.widget.Spinner.class);
        smallBusinessTypeSpinnerView = view;
        ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> p0, android.view.View p1, int p2, long p3) {
                // Only the adapter position is forwarded; the item view and row id are dropped, so
                // the handler must map the position back to its own data. Android spinners also
                // report their initial selection once laid out, so this can fire with position 0
                // before any user choice.
                target.onSmallBusinessTypeSelected(p2);
            }

            // A cleared selection is ignored; the fragment only ever hears concrete positions and
            // keeps its last one.
            @Override
            public void onNothingSelected(android.widget.AdapterView<?> p0) {

            }
        });
        // Same pattern as the type spinner, forwarding the selected category position to
        // onSmallBusinessCategorySelected.
        view = Utils.findRequiredView(source, R.id.spinner_sb_categories, ViewCollections$1.substring("", 767));
        target.smallBusinessCategorySpinner = Utils.castView(view, R.id.spinner_sb_categories, TextDrawable$2.split("", 22, 109), android.widget.Spinner.class);
        smallBusinessCategorySpinnerView = view;
        ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> p0, android.view.View p1, int p2, long p3) {
                target.onSmallBusinessCategorySelected(p2);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> p0) {

            }
        });
        // The wrapping input layouts are bound without listeners, giving the fragment a handle on
        // the field container next to its EditText.
        target.smallBusinessInsuranceNumberEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_sb_insurance_number, ButterKnife$1.concat("", 5), com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter.class);
        // The EditText is looked up separately from its layout because it carries the watcher that
        // unbind must remove.
        view = Utils.findRequiredView(source, R.id.edit_sb_insurance_number, TextDrawable$2.split("", 176, 57));
        target.smallBusinessInsuranceNumberEditText = Utils.castView(view, R.id.edit_sb_insurance_number, BuildConfig$1.equals(93, 63, ""), android.widget.EditText.class);
        smallBusinessInsuranceNumberView = view;
        // Only afterTextChanged does work; the two earlier callbacks are empty because the handler
        // wants the finished text, not the edit range.
        smallBusinessInsuranceNumberTextWatcher = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(android.text.Editable p0) {
                // castParam checks that the Editable can be passed as a CharSequence and otherwise
                // throws with the given method and parameter details; an Editable is always a
                // CharSequence, so this passes the live buffer straight through. It also fires for
                // programmatic setText calls.
                target.onSmallBusinessInsuranceNumberTextChanged(Utils.castParam(p0, BuildConfig$1.equals(41, 29, ""), 0, TextDrawable$2.split("", 2907, 1), 0, CharSequence.class));
            }
        };
        ((android.widget.TextView) view).addTextChangedListener(smallBusinessInsuranceNumberTextWatcher);
        // The name field repeats the insurance-number pattern: layout bound plainly, EditText
        // bound with a stored watcher.
        target.smallBusinessNameEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_sb_name, ViewCollections$1.substring("", 3), com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter.class);
        view = Utils.findRequiredView(source, R.id.edit_sb_name, TextDrawable$2.split("", 135, 102));
        target.smallBusinessNameEditText = Utils.castView(view, R.id.edit_sb_name, DebouncingOnClickListener$1.endsWith(87, 19, ""), android.widget.EditText.class);
        smallBusinessNameView = view;
        smallBusinessNameTextWatcher = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(android.text.Editable p0) {
                // Forwards the whole current name text after each edit, so the handler sees every
                // keystroke's result rather than only the final value.
                target.onSmallBusinessNameTextChanged(Utils.castParam(p0, ColorGenerator$1.lastIndexOf("", 2989, 72), 0, ViewCollections$1.substring("", 17), 0, CharSequence.class));
            }
        };
        ((android.widget.TextView) view).addTextChangedListener(smallBusinessNameTextWatcher);
        // Container for the registered-business fields, bound without a listener like the
        // small-business panel.
        target.registeredBusinessPanel = Utils.findRequiredViewAsType(source, R.id.panel_rb, Utils$1.indexOf(5, ""), android.view.ViewGroup.class);
        // The same-address check box is wired like the radios: its new checked state goes straight
        // to onRegisteredSameAddressClick, including programmatic changes.
        view = Utils.findRequiredView(source, R.id.check_rb_same_address, DebouncingOnClickListener$1.endsWith(-15, 112, ""));
        target.registeredBusinessSameAddressCheck = Utils.castView(view, R.id.check_rb_same_address, ButterKnife$1.concat("", 46), android.widget.CheckBox.class);
        sameAddressCheckView = view;
        ((android.widget.CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
                target.onRegisteredSameAddressClick(p1);
            }
        });
        // The address block is bound as a LinearLayout, so the layout must use that class or the
        // cast throws at bind time.
        target.registeredBusinessAddressLayout = Utils.findRequiredViewAsType(source, R.id.view_rb_address, ColorGenerator$1.lastIndexOf("", 3, 22), android.widget.LinearLayout.class);
        // The street field gets two listeners on one view: a text watcher for edits and, below, a
        // touch listener.
        target.registeredBusinessStreetAddressEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_street, BuildConfig$1.equals(6, 80, ""), com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter.class);
        view = Utils.findRequiredView(source, R.id.edit_street, BuildConfig$1.equals(5, 28, ""));
        target.registeredBusinessStreetAddressEditText = Utils.castView(view, R.id.edit_street, DebouncingOnClickListener$1.endsWith(5, 61, ""), android.widget.EditText.class);
        streetAddressView = view;
        streetAddressTextWatcher = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(android.text.Editable p0) {
                // Like the other watchers, passes the current street text as a CharSequence after
                // each change.
                target.onRegisteredBusinessStreetAddressTextChanged(Utils.castParam(p0, Constants$1.valueOf(295, ""), 0, DebouncingOnClickListener$1.endsWith(117, 17, ""), 0, CharSequence.class));
            }
        };
        ((android.widget.TextView) view).addTextChangedListener(streetAddressTextWatcher);
        // The touch listener runs before the EditText's own touch handling; when createIntent
        // returns true the event counts as consumed and the field does no normal focus or cursor
        // work for it, while false lets ordinary editing go on.
        view.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View p0, android.view.MotionEvent p1) {
                return target.createIntent(p1);
            }
        });
        // Apartment or unit field, bound with the same layout, EditText and stored-watcher pattern
        // as the street field but without a touch listener.
        target.registeredBusinessAptUnitAddressEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_apt_unit, ColorGenerator$1.lastIndexOf("", 6, 13), com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter.class);
        view = Utils.findRequiredView(source, R.id.edit_apt_unit, DebouncingOnClickListener$1.endsWith(399, 71, ""));
        target.registeredBusinessAptUnitAddressEditText = Utils.castView(view, R.id.edit_apt_unit, Constants$1.valueOf(167, ""), android.widget.EditText.class);
        aptUnitAddressView = view;
        aptUnitAddressTextWatcher = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(android.text.Editable p0) {
                // Forwards the apartment or unit text after each edit.
                target.onRegisteredBusinessAptUnitAddressTextChanged(Utils.castParam(p0, StringDecryptor.decrypt(114, 897, ""), 0, StringHelper.decode("", 82, -22), 0, CharSequence.class));
            }
        };
        ((android.widget.TextView) view).addTextChangedListener(aptUnitAddressTextWatcher);
        // City field, same pattern: the layout is bound plainly and the EditText carries a stored
        // watcher.
        target.registeredBusinessCityAddressEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_city, StringDecryptor.decrypt(65, 3, ""), com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter.class);
        view = Utils.findRequiredView(source, R.id.edit_city, ButterKnife$1.concat("", 3));
        target.registeredBusinessCityAddressEditText = Utils.castView(view, R.id.edit_city, StringHelper.decode("", 16, 351), android.widget.EditText.class);
        cityAddressView = view;
        cityAddressTextWatcher = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(android.text.Editable p0) {
                // Forwards the city text after each edit.
                target.onRegisteredBusinessCityAddressTextChanged(Utils.castParam(p0, StringDecryptor.decrypt(97, 1521, ""), 0, BuildConfig$1.equals(357, 120, ""), 0, CharSequence.class));
            }
        };
        ((android.widget.TextView) view).addTextChangedListener(cityAddressTextWatcher);
        // The state spinner forwards only the selected position; the empty onNothingSelected below
        // leaves the previous state choice in effect.
        view = Utils.findRequiredView(source, R.id.spinner_state, BuildConfig$1.equals(5, 13, ""));
        target.registeredBusinessStateSpinner = Utils.castView(view, R.id.spinner_state, ViewCollections$1.substring("", 4), android.widget.Spinner.class);
        stateSpinnerView = view;
        ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> p0, android.view.View p1, int p2, long p3) {
                target.onRegisteredBusinessStateItemSelected(p2);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> p0) {

            }
        });
        // Zip-code field, same pattern as the other address fields.
        target.registeredBusinessZipCodeAddressEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_zip_code, StringDecryptor.decrypt(87, 6, ""), com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter.class);
        view = Utils.findRequiredView(source, R.id.edit_zip_code, ButterKnife$1.concat("", 64));
        target.registeredBusinessZipCodeAddressEditText = Utils.castView(view, R.id.edit_zip_code, ColorGenerator$1.lastIndexOf("", -3, 113), android.widget.EditText.class);
        zipCodeAddressView = view;
        zipCodeAddressTextWatcher = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(android.text.Editable p0) {
                // Passes the raw zip text, so any formatting or length check is up to
                // onRegisteredBusinessZipCodeAddressTextChanged.
                target.onRegisteredBusinessZipCodeAddressTextChanged(Utils.castParam(p0, DebouncingOnClickListener$1.endsWith(56, 120, ""), 0, StringDecryptor.decrypt(69, 851, ""), 0, CharSequence.class));
            }
        };
        ((android.widget.TextView) view).addTextChangedListener(zipCodeAddressTextWatcher);
        // The country label is stored as a plain View with no cast, so any widget type with this
        // id is accepted.
        target.registeredBusinessCountryLabel = Utils.findRequiredView(source, R.id.country_label, ColorGenerator$1.lastIndexOf("", 1, 93));
        // The country spinner forwards its position to onRegisteredBusinessCountryItemSelected,
        // which also receives the initial selection once the spinner is laid out.
        view = Utils.findRequiredView(source, R.id.spinner_country, BuildConfig$1.equals(5, 98, ""));
        target.registeredBusinessCountrySpinner = Utils.castView(view, R.id.spinner_country, ButterKnife$1.concat("", 195), android.widget.Spinner.class);
        countrySpinnerView = view;
        ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> p0, android.view.View p1, int p2, long p3) {
                target.onRegisteredBusinessCountryItemSelected(p2);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> p0) {

            }
        });
        // Tax-number field: layout bound plainly, EditText bound with a stored watcher.
        target.registeredBusinessTaxIdEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_rb_tax_number, StringHelper.decode("", 61, 5), com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter.class);
        view = Utils.findRequiredView(source, R.id.edit_rb_tax_number, BuildConfig$1.equals(98, 7, ""));
        target.registeredBusinessTaxIdEditText = Utils.castView(view, R.id.edit_rb_tax_number, ButterKnife$1.concat("", 1683), android.widget.EditText.class);
        taxIdView = view;
        taxIdTextWatcher = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(android.text.Editable p0) {
                // Forwards the tax identifier text after each edit to
                // onRegisteredBusinessTaxIdentifierTextChanged.
                target.onRegisteredBusinessTaxIdentifierTextChanged(Utils.castParam(p0, Utils$1.indexOf(10, ""), 0, TextDrawable$2.split("", 98, 110), 0, CharSequence.class));
            }
        };
        ((android.widget.TextView) view).addTextChangedListener(taxIdTextWatcher);
        // The month and year spinners report positions separately, so the fragment has to combine
        // the two positions itself to form an establishment date.
        view = Utils.findRequiredView(source, R.id.spinner_rb_establishment_month, ButterKnife$1.concat("", 3));
        target.establishmentMonthSpinner = Utils.castView(view, R.id.spinner_rb_establishment_month, BuildConfig$1.equals(4, 11, ""), android.widget.Spinner.class);
        establishmentMonthSpinnerView = view;
        ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> p0, android.view.View p1, int p2, long p3) {
                target.onEstablishmentMonthItemSelected(p2);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> p0) {

            }
        });
        // The year position is forwarded without translation; turning it into a year value depends
        // on the adapter the fragment puts on this spinner.
        view = Utils.findRequiredView(source, R.id.spinner_rb_establishment_year, ViewCollections$1.substring("", 51));
        target.establishmentYearSpinner = Utils.castView(view, R.id.spinner_rb_establishment_year, DebouncingOnClickListener$1.endsWith(6, 110, ""), android.widget.Spinner.class);
        establishmentYearSpinnerView = view;
        ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> p0, android.view.View p1, int p2, long p3) {
                target.onEstablishmentYearItemSelected(p2);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> p0) {

            }
        });
        // The registered-business type spinner is a separate widget from the small-business one,
        // with its own handler, so each panel keeps its own type selection.
        view = Utils.findRequiredView(source, R.id.spinner_rb_types, ButterKnife$1.concat("", 38));
        target.registeredBusinessTypeSpinner = Utils.castView(view, R.id.spinner_rb_types, Utils$1.indexOf(583, ""), android.widget.Spinner.class);
        registeredBusinessTypeSpinnerView = view;
        ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> p0, android.view.View p1, int p2, long p3) {
                target.onRegisteredBusinessTypeSelected(p2);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> p0) {

            }
        });
        // The category spinner forwards its position to onRegisteredBusinessCategorySelected,
        // separately from the small-business category.
        view = Utils.findRequiredView(source, R.id.spinner_rb_categories, BuildConfig$1.equals(169, 68, ""));
        target.registeredBusinessCategorySpinner = Utils.castView(view, R.id.spinner_rb_categories, DebouncingOnClickListener$1.endsWith(1375, 103, ""), android.widget.Spinner.class);
        registeredBusinessCategorySpinnerView = view;
        ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> p0, android.view.View p1, int p2, long p3) {
                target.onRegisteredBusinessCategorySelected(p2);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> p0) {

            }
        });
        // Registered-business name field, same layout, EditText and stored-watcher pattern as the
        // small-business name.
        target.registeredBusinessNameEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout_rb_name, TextDrawable$2.split("", 36, 113), com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter.class);
        view = Utils.findRequiredView(source, R.id.edit_rb_name, Utils$1.indexOf(3465, ""));
        target.registeredBusinessNameEditText = Utils.castView(view, R.id.edit_rb_name, Constants$1.valueOf(4, ""), android.widget.EditText.class);
        registeredBusinessNameView = view;
        registeredBusinessNameTextWatcher = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(android.text.Editable p0) {
                // Forwards the registered name text after each edit.
                target.onRegisteredBusinessNameTextChanged(Utils.castParam(p0, BuildConfig$1.equals(85, 22, ""), 0, DebouncingOnClickListener$1.endsWith(3, 116, ""), 0, CharSequence.class));
            }
        };
        ((android.widget.TextView) view).addTextChangedListener(registeredBusinessNameTextWatcher);
        // The ownership type spinner forwards its position to onOwnershipTypeItemSelected; its
        // empty onNothingSelected ignores cleared selections.
        view = Utils.findRequiredView(source, R.id.spinner_ownership_type, ColorGenerator$1.lastIndexOf("", 64, 29));
        target.ownershipTypeSpinner = Utils.castView(view, R.id.spinner_ownership_type, ViewCollections$1.substring("", 2401), android.widget.Spinner.class);
        ownershipTypeSpinnerView = view;
        ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> p0, android.view.View p1, int p2, long p3) {
                target.onOwnershipTypeItemSelected(p2);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> p0) {

            }
        });
        // The ownership number spinner is bound with its own listener, separate from the container
        // row bound after it.
        view = Utils.findRequiredView(source, R.id.spinner_ownership_number, ColorGenerator$1.lastIndexOf("", 117, 114));
        target.ownershipNumberSpinner = Utils.castView(view, R.id.spinner_ownership_number, ButterKnife$1.concat("", 319), android.widget.Spinner.class);
        ownershipNumberSpinnerView = view;
        ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> p0, android.view.View p1, int p2, long p3) {
                target.onOwnershipNumberItemSelected(p2);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> p0) {

            }
        });
        // The row holding the ownership number is bound as a LinearLayout without a listener.
        target.ownershipNumberLayout = Utils.findRequiredViewAsType(source, R.id.layout_ownership_number, Utils$1.indexOf(665, ""), android.widget.LinearLayout.class);
        // This view is not given to the fragment at all; it is kept only in this object so unbind
        // can clear its debounced click listener.
        view = Utils.findRequiredView(source, R.id.tv_sb_insurance_number, Utils$1.indexOf(61, ""));
        insuranceNumberInfoView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                // Shares the debouncing flag with the other click listeners, so this tap is
                // dropped if it lands in the same frame as another debounced click.
                target.onInsuranceNumberClicked();
            }
        });
        // Like the insurance info view, the search button is bound only for its click and never
        // stored on the fragment.
        view = Utils.findRequiredView(source, R.id.btn_search_address, BuildConfig$1.equals(16, 29, ""));
        searchAddressButtonView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.searchAddressImageButtonOnClick();
            }
        });
    }

    /**
     * Undoes the constructor in two passes: first the fragment's view fields, then every listener
     * attached to the views kept here.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared at once while the fragment is still
        // reachable for the clearing below.
        StoreSetupBusinessInfoFragment target = this.target;
        // A second unbind, or one after the field was otherwise cleared, throws
        // IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException(StringDecryptor.decrypt(102, 4, ""));
        // Cleared before any other work, so even if a later step throws, a repeat call still fails
        // at the check above.
        this.target = null;

        // Nulls every view field the constructor set on the fragment, so it holds no references
        // into a layout that is being torn down.
        target.btnPrevious = null;
        target.btnNext = null;
        target.smallBusinessTypeRadio = null;
        target.registeredBusinessTypeRadio = null;
        target.smallBusinessPanel = null;
        target.smallBusinessTypeSpinner = null;
        target.smallBusinessCategorySpinner = null;
        target.smallBusinessInsuranceNumberEditLayout = null;
        target.smallBusinessInsuranceNumberEditText = null;
        target.smallBusinessNameEditLayout = null;
        target.smallBusinessNameEditText = null;
        target.registeredBusinessPanel = null;
        target.registeredBusinessSameAddressCheck = null;
        target.registeredBusinessAddressLayout = null;
        target.registeredBusinessStreetAddressEditLayout = null;
        target.registeredBusinessStreetAddressEditText = null;
        target.registeredBusinessAptUnitAddressEditLayout = null;
        target.registeredBusinessAptUnitAddressEditText = null;
        target.registeredBusinessCityAddressEditLayout = null;
        target.registeredBusinessCityAddressEditText = null;
        target.registeredBusinessStateSpinner = null;
        target.registeredBusinessZipCodeAddressEditLayout = null;
        target.registeredBusinessZipCodeAddressEditText = null;
        target.registeredBusinessCountryLabel = null;
        target.registeredBusinessCountrySpinner = null;
        target.registeredBusinessTaxIdEditLayout = null;
        target.registeredBusinessTaxIdEditText = null;
        target.establishmentMonthSpinner = null;
        target.establishmentYearSpinner = null;
        target.registeredBusinessTypeSpinner = null;
        target.registeredBusinessCategorySpinner = null;
        target.registeredBusinessNameEditLayout = null;
        target.registeredBusinessNameEditText = null;
        target.ownershipTypeSpinner = null;
        target.ownershipNumberSpinner = null;
        target.ownershipNumberLayout = null;

        // Listeners are detached before each reference is dropped; the order matters because the
        // field is the only path back to the view.
        this.previousButtonView.setOnClickListener(null);
        this.previousButtonView = null;
        this.nextButtonView.setOnClickListener(null);
        this.nextButtonView = null;
        ((android.widget.CompoundButton) this.smallBusinessRadioView).setOnCheckedChangeListener(null);
        this.smallBusinessRadioView = null;
        ((android.widget.CompoundButton) this.registeredBusinessRadioView).setOnCheckedChangeListener(null);
        this.registeredBusinessRadioView = null;
        ((android.widget.AdapterView<?>) this.smallBusinessTypeSpinnerView).setOnItemSelectedListener(null);
        this.smallBusinessTypeSpinnerView = null;
        ((android.widget.AdapterView<?>) this.smallBusinessCategorySpinnerView).setOnItemSelectedListener(null);
        this.smallBusinessCategorySpinnerView = null;
        ((android.widget.TextView) this.smallBusinessInsuranceNumberView).removeTextChangedListener(this.smallBusinessInsuranceNumberTextWatcher);
        this.smallBusinessInsuranceNumberTextWatcher = null;
        this.smallBusinessInsuranceNumberView = null;
        ((android.widget.TextView) this.smallBusinessNameView).removeTextChangedListener(this.smallBusinessNameTextWatcher);
        this.smallBusinessNameTextWatcher = null;
        this.smallBusinessNameView = null;
        ((android.widget.CompoundButton) this.sameAddressCheckView).setOnCheckedChangeListener(null);
        this.sameAddressCheckView = null;
        ((android.widget.TextView) this.streetAddressView).removeTextChangedListener(this.streetAddressTextWatcher);
        this.streetAddressTextWatcher = null;
        // The street field needs both its watcher and its touch listener cleared, because it is
        // the only view with two listeners.
        this.streetAddressView.setOnTouchListener(null);
        this.streetAddressView = null;
        ((android.widget.TextView) this.aptUnitAddressView).removeTextChangedListener(this.aptUnitAddressTextWatcher);
        this.aptUnitAddressTextWatcher = null;
        this.aptUnitAddressView = null;
        ((android.widget.TextView) this.cityAddressView).removeTextChangedListener(this.cityAddressTextWatcher);
        this.cityAddressTextWatcher = null;
        this.cityAddressView = null;
        ((android.widget.AdapterView<?>) this.stateSpinnerView).setOnItemSelectedListener(null);
        this.stateSpinnerView = null;
        ((android.widget.TextView) this.zipCodeAddressView).removeTextChangedListener(this.zipCodeAddressTextWatcher);
        this.zipCodeAddressTextWatcher = null;
        this.zipCodeAddressView = null;
        ((android.widget.AdapterView<?>) this.countrySpinnerView).setOnItemSelectedListener(null);
        this.countrySpinnerView = null;
        ((android.widget.TextView) this.taxIdView).removeTextChangedListener(this.taxIdTextWatcher);
        this.taxIdTextWatcher = null;
        this.taxIdView = null;
        ((android.widget.AdapterView<?>) this.establishmentMonthSpinnerView).setOnItemSelectedListener(null);
        this.establishmentMonthSpinnerView = null;
        ((android.widget.AdapterView<?>) this.establishmentYearSpinnerView).setOnItemSelectedListener(null);
        this.establishmentYearSpinnerView = null;
        ((android.widget.AdapterView<?>) this.registeredBusinessTypeSpinnerView).setOnItemSelectedListener(null);
        this.registeredBusinessTypeSpinnerView = null;
        ((android.widget.AdapterView<?>) this.registeredBusinessCategorySpinnerView).setOnItemSelectedListener(null);
        this.registeredBusinessCategorySpinnerView = null;
        ((android.widget.TextView) this.registeredBusinessNameView).removeTextChangedListener(this.registeredBusinessNameTextWatcher);
        this.registeredBusinessNameTextWatcher = null;
        this.registeredBusinessNameView = null;
        ((android.widget.AdapterView<?>) this.ownershipTypeSpinnerView).setOnItemSelectedListener(null);
        this.ownershipTypeSpinnerView = null;
        ((android.widget.AdapterView<?>) this.ownershipNumberSpinnerView).setOnItemSelectedListener(null);
        this.ownershipNumberSpinnerView = null;
        // Click listeners on the two views not given to the fragment are cleared here, since
        // nothing else holds their references.
        this.insuranceNumberInfoView.setOnClickListener(null);
        this.insuranceNumberInfoView = null;
        this.searchAddressButtonView.setOnClickListener(null);
        this.searchAddressButtonView = null;
    }
}
