/*
 * Collects a person's name, date of birth, phone number, street address, country and nationality,
 * and keeps every value in an AccountSetupViewModel. Typing and spinner choices are pushed into
 * the view model as they happen. Observers registered in onCreate push the view model's values,
 * validity flags and option lists back into the same views. onCreate always runs before
 * onCreateView, which relies on viewModel to seed the option lists. The primary button submits the
 * account. After that, loading, error, address and intent streams from the view model decide which
 * dialogs appear and which outside activities start.
 */
package com.mirelor.mpos2.onboarding;

import androidx.lifecycle.ViewModelProviders;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.Unbinder;

import app.di.DialogFactory;
import app.di.InputViews;
import app.di.Readiness;
import app.model.address.Address;
import app.onboarding.AccountSetupViewModel;
import app.ui.spinner.PairSpinnerAdapter;

import androidx.core.util.Pair;

import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

import java.util.List;

public class StoreSetupPersonalInfoFragment extends Fragment implements Readiness {
    /**
     * Obtained once in onCreate, then read by onCreateView, by every input handler and by every
     * observer callback.
     */
    public AccountSetupViewModel viewModel;
    /**
     * Returned by ButterKnife.bind in onCreateView. onDestroyView calls it to release the bound
     * view fields.
     */
    public Unbinder unbinder;
    public Dialog progressDialog;
    public Dialog addressNotFoundDialog;
    /**
     * Each adapter maps a key type to a label type. Years and days use Integer keys and labels,
     * months use Integer keys with CharSequence labels, and state, country and nationality use
     * String codes with CharSequence labels.
     */
    public PairSpinnerAdapter<Integer, Integer> yearAdapter;
    public PairSpinnerAdapter<Integer, CharSequence> monthAdapter;
    public PairSpinnerAdapter<Integer, Integer> dayAdapter;
    public PairSpinnerAdapter<String, CharSequence> stateAdapter;
    public PairSpinnerAdapter<String, CharSequence> countryAdapter;
    public PairSpinnerAdapter<String, CharSequence> nationalityAdapter;
    /**
     * Lets launchIntent start only one activity at a time. It is set when an activity is started
     * and cleared in onActivityResult.
     */
    public boolean activityInProgress = false;
    public static StoreSetupPersonalInfoFragment newInstance() {
        return new StoreSetupPersonalInfoFragment();
    }

    /**
     * Holds the most recent error dialog so that the next error, or onDestroyView, can dismiss it
     * first.
     */
    public Dialog errorDialog;

    @BindView(R.id.base_primary_button) public Button btnNext;
    @BindView(R.id.edit_layout_first_name)
    public TextInputLayoutWithoutErrorFilter firstNameEditLayout;
    @BindView(R.id.edit_first_name) public EditText firstNameEditText;
    @BindView(R.id.edit_layout_last_name) public TextInputLayoutWithoutErrorFilter lastNameEditLayout;
    @BindView(R.id.edit_last_name) public EditText lastNameEditText;
    @BindView(R.id.date_of_birth_error) public TextView dateOfBirthErrorTextView;
    @BindView(R.id.spinner_day) public Spinner daySpinner;
    @BindView(R.id.frame_layout_month) public FrameLayout monthFrameLayout;
    @BindView(R.id.spinner_month) public Spinner monthSpinner;
    @BindView(R.id.frame_layout_year) public FrameLayout yearFrameLayout;
    @BindView(R.id.spinner_year) public Spinner yearSpinner;
    @BindView(R.id.frame_layout_day) public FrameLayout dayFrameLayout;
    @BindView(R.id.edit_layout_street)
    public TextInputLayoutWithoutErrorFilter streetAddressEditLayout;
    @BindView(R.id.edit_street) public EditText streetAddressEditText;
    @BindView(R.id.edit_layout_city) public TextInputLayoutWithoutErrorFilter cityAddressEditLayout;
    @BindView(R.id.edit_city) public EditText cityAddressEditText;
    @BindView(R.id.edit_layout_zip_code)
    public TextInputLayoutWithoutErrorFilter zipCodeAddressEditLayout;
    @BindView(R.id.edit_zip_code) public EditText zipCodeAddressEditText;
    @BindView(R.id.spinner_country) public Spinner countrySpinner;
    @BindView(R.id.spinner_state) public Spinner stateSpinner;
    @BindView(R.id.country_label) public View countryLabel;
    @BindView(R.id.edit_layout_apt_unit)
    public TextInputLayoutWithoutErrorFilter aptUnitAddressEditLayout;
    @BindView(R.id.edit_apt_unit) public EditText aptUnitAddressEditText;
    @BindView(R.id.edit_layout_phone_number)
    public TextInputLayoutWithoutErrorFilter phoneNumberEditLayout;
    @BindView(R.id.edit_phone_number) public EditText phoneNumberEditText;
    @BindView(R.id.spinner_primary_nationality) public Spinner primaryNationalitySpinner;

    /**
     * Static, so every instance of this fragment shares the value last written in onCreateView.
     * launchIntent passes it as the request code.
     */
    public static int activityRequestCode;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_store_setup_personal_info, container, false);
        // Binding must come before setupButtons and the adapter setup, because the @BindView
        // fields are null until bind fills them.
        unbinder = ButterKnife.bind(this, root);
        setupButtons();
        Context context = inflater.getContext();

        // The request code is the view model's step count at the time the view is created.
        activityRequestCode = viewModel.getStepCount();

        // Each spinner gets an adapter built with a hint string. LiveData observers owned by the
        // fragment fire only once it is started, which is after onCreateView, so these adapters
        // exist before any setXOptions callback fills them.
        yearAdapter = new PairSpinnerAdapter<Integer, Integer>(context, R.layout.simple_spinner_item, R.string.hint_year);
        yearSpinner.setAdapter(yearAdapter);

        monthAdapter = new PairSpinnerAdapter<Integer,CharSequence>(context, R.layout.simple_spinner_item, R.string.hint_month);
        monthSpinner.setAdapter(monthAdapter);

        dayAdapter = new PairSpinnerAdapter<Integer,Integer>(context, R.layout.simple_spinner_item, R.string.hint_day);
        daySpinner.setAdapter(dayAdapter);

        // InputViews filters restrict what can be typed into the field. The text watcher below
        // forwards only what passes them.
        phoneNumberEditText.setFilters(InputViews.createPhoneFilters());

        stateAdapter = new PairSpinnerAdapter<String,CharSequence>(context, R.layout.simple_spinner_item, R.string.hint_province);
        stateSpinner.setAdapter(stateAdapter);
        // Codes and display labels go in as two parallel resource arrays, and the same pattern is
        // used for countries and nationalities.
        viewModel.setStateOptions(context.getResources().getStringArray(R.array.canadian_state_codes),
                context.getResources().getTextArray(R.array.canadian_states));

        zipCodeAddressEditText.setFilters(InputViews.createShortSpacedFilters());

        countryAdapter = new PairSpinnerAdapter<String,CharSequence>(context, R.layout.simple_spinner_item, R.string.hint_country);
        countrySpinner.setAdapter(countryAdapter);
        viewModel.setCountryOptions(context.getResources().getStringArray(R.array.supported_country_codes),
                context.getResources().getTextArray(R.array.supported_countries));

        viewModel.loadYearOptions();
        // Month labels are handed over before loadMonthOptions runs; keep this order when adding
        // steps.
        viewModel.setMonthLabels(context.getResources().getTextArray(R.array.month_of_year));
        viewModel.loadMonthOptions();
        nationalityAdapter = new PairSpinnerAdapter<String,CharSequence>(context, R.layout.simple_spinner_item, R.string.identification_type_hint);
        primaryNationalitySpinner.setAdapter(nationalityAdapter);
        viewModel.loadNationalityOptions(context.getResources().getStringArray(R.array.country_codes),
                context.getResources().getTextArray(R.array.countries));

        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes but is not shared with the activity.
        viewModel = ViewModelProviders.of(this).get(AccountSetupViewModel.class);
        // Observers are registered once per fragment instance rather than once per view, so
        // recreating the view does not add duplicate observers.
        observeViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the view model along with its request code, whatever the code
        // is. Clearing the flag afterwards lets launchIntent start the next activity.
        viewModel.onActivityResultHandled(resultCode, data, requestCode);
        activityInProgress = false;
    }

    @Override
    public boolean isReady() {
        // Sets the host activity's result to 1 and reports this screen as not ready.
        requireActivity().setResult(1);
        return false;
    }

    /**
     * AFTER_TEXT_CHANGED fires after every edit, so the view model holds the current text on each
     * keystroke.
     */
    @OnTextChanged(
            value = R.id.edit_first_name,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED
    )
    public void onFirstNameTextChanged(CharSequence characters) {
        viewModel.setFirstName(characters.toString());
    }

    @OnTextChanged(
            value = R.id.edit_last_name,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED
    )
    public void onLastNameTextChanged(CharSequence characters) {
        viewModel.setLastName(characters.toString());
    }

    @OnItemSelected(
            value = R.id.spinner_year,
            callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onYearItemSelected(int position) {
        // The spinner position is turned into the adapter's key for that row, and the key is what
        // reaches the view model. The other spinner handlers work the same way.
        InputViews.loadKeyAt(yearAdapter, position, (Integer integer) -> viewModel.setYear(integer));
    }

    @OnItemSelected(
            value = R.id.spinner_month,
            callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onMonthItemSelected(int position) {
        InputViews.loadKeyAt(monthAdapter, position, (Integer integer) -> viewModel.setMonth(integer));
    }

    @OnItemSelected(
            value = R.id.spinner_day,
            callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onDayOfMonthItemSelected(int position) {
        InputViews.loadKeyAt(dayAdapter, position, (Integer integer) -> viewModel.setDay(integer));
    }

    @OnTextChanged(
            value = R.id.edit_street,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED
    )
    public void onStreetAddressTextChanged(CharSequence characters) {
        viewModel.setStreet(characters.toString());
    }

    @OnItemSelected(
            value = R.id.spinner_state,
            callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onStateItemSelected(int position) {
        // The key here is a state code from the canadian_state_codes array, not the displayed
        // name.
        InputViews.loadKeyAt(stateAdapter, position, (String id) -> viewModel.setState(id));
    }

    @OnItemSelected(
            value = R.id.spinner_country,
            callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onCountryItemSelected(int position) {
        InputViews.loadKeyAt(countryAdapter, position, (String name) -> viewModel.setCountry(name));
    }

    @OnTextChanged(
            value = R.id.edit_apt_unit,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED
    )
    public void onAptUnitAddressTextChanged(CharSequence characters) {
        viewModel.setAptUnit(characters.toString());
    }

    @OnTextChanged(
            value = R.id.edit_city,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED
    )
    public void onCityAddressTextChanged(CharSequence characters) {
        viewModel.setCity(characters.toString());
    }

    @OnTextChanged(
            value = R.id.edit_zip_code,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED
    )
    public void onZipCodeAddressTextChanged(CharSequence characters) {
        viewModel.setPostalCode(characters.toString());
    }

    @OnTextChanged(
            value = R.id.edit_phone_number,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED
    )
    public void onPhoneNumberTextChanged(CharSequence characters) {
        viewModel.setPhone(characters.toString());
    }

    @OnItemSelected(
            value = R.id.spinner_primary_nationality,
            callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onPrimaryNationalitySelected(int position) {
        InputViews.loadKeyAt(nationalityAdapter, position, (String code) -> viewModel.setNationality(code));
    }



    public final void launchIntent(Intent intent) {
        // The intent stream may publish null, and null is ignored without dismissing anything.
        if (intent == null) {
            return;
        }
        // While an earlier activity has not yet returned, a new intent is dropped, but the dialog
        // below is still dismissed.
        if (!activityInProgress) {
            activityInProgress = true;
            startActivityForResult(intent, activityRequestCode);
        }
        viewModel.dismissDialog();
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Adapters are detached while the spinners are still bound, since unbind clears these
        // fields.
        yearSpinner.setAdapter(null);
        monthSpinner.setAdapter(null);
        daySpinner.setAdapter(null);
        stateSpinner.setAdapter(null);
        countrySpinner.setAdapter(null);
        // Open dialogs are dismissed together with the view, so none stays on screen for a view
        // that no longer exists.
        dismissProgress();
        dismissErrorDialog();
        if (addressNotFoundDialog != null) {
            addressNotFoundDialog.dismiss();
        }
        // Unbinding comes last because the steps above still use bound views.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen is tracked again.
        viewModel.trackScreen();
    }

    public final void setupButtons() {
        btnNext.setText(R.string.continue_button);
    }

    /**
     * For each text field, a value stream writes into the view and a validity stream shows or
     * clears its error. Option streams refill the spinners, and the loading, save-error, account
     * and intent streams drive the dialogs and outside activities.
     */
    public final void observeViewModel() {
        viewModel.getFirstNameLiveData().observe(this, this::setFirstName);
        viewModel.getFirstNameValid().observe(this, this::showFirstNameError);
        viewModel.getLastNameLiveData().observe(this, this::setLastName);
        viewModel.getLastNameValid().observe(this, this::showLastNameError);
        viewModel.getYearOptions().observe(this, this::setYearOptions);
        viewModel.getYear().observe(this, this::setYear);
        viewModel.getMonthOptionsLiveData().observe(this, this::setMonthOptions);
        viewModel.getMonth().observe(this, this::setMonth);
        viewModel.getDayOptions().observe(this, this::setDayOptions);
        viewModel.getDay().observe(this, this::setDay);
        viewModel.getDateOfBirthValid().observe(this, this::showDateOfBirthError);
        viewModel.getPhoneNumber().observe(this, this::setPhoneNumber);
        viewModel.getPhoneNumberValid().observe(this, this::showPhoneError);
        viewModel.getStreet().observe(this, this::setStreet);
        viewModel.getStreetValid().observe(this, this::showStreetError);
        viewModel.getAptUnitLiveData().observe(this, this::setAptUnit);
        viewModel.getAlwaysTrueLiveData().observe(this, this::showAptUnitError);
        viewModel.getCity().observe(this, this::setCity);
        viewModel.getCityValid().observe(this, this::showCityError);
        viewModel.getStateOptionsLiveData().observe(this, this::setStateOptions);
        viewModel.getState().observe(this, this::setStateSelection);
        viewModel.getZipCode().observe(this, this::setZipCode);
        viewModel.getZipCodeValid().observe(this, this::showZipError);
        viewModel.getCountryOptions().observe(this, this::setCountryOptions);
        viewModel.getCountry().observe(this, this::setCountry);
        viewModel.getNextEnabled().observe(this, this::setNextEnabled);
        viewModel.getAccountLiveData().observe(this, this::onAddressValidated);
        viewModel.getAddressSelectionLiveData().observe(this, this::onStateValidity);
        viewModel.getLoadingLiveData().observe(this, this::updateProgress);
        viewModel.getAddressVerifiedLiveData().observe(this, this::onDayValidity);
        viewModel.getIntentLiveData().observe(this, this::launchIntent);
        viewModel.getTimeZoneLiveData().observe(this, this::onMonthValidity);
        viewModel.getNationalityOptions().observe(this, this::setNationalityOptions);
        viewModel.getNationality().observe(this, this::setCountrySelection);
        viewModel.getSaveSuccess().observe(this, this::onZipValidity);
        viewModel.getSaveError().observe(this, this::showErrorDialog);
    }



    public final void setNextEnabled(Boolean isEnabled) {
        // A null value counts as disabled.
        btnNext.setEnabled(Boolean.TRUE.equals(isEnabled));
    }

    @OnClick(R.id.base_primary_button)
    public void onNavNext() {
        // Nothing is returned here. The screen reacts to the submission only through the streams
        // wired in observeViewModel.
        viewModel.submitAccount();
    }

    public final void showErrorDialog(Integer error) {
        // Any earlier error dialog is closed first, so at most one is tracked. A null error only
        // closes it.
        dismissErrorDialog();
        if (error == null) {
            return;
        }
        final Dialog dialog;
        // The value -2 selects the network error dialog, and any other value, such as 500, selects
        // the generic one.
        if (error == -2) {
            dialog = DialogFactory.createNetworkErrorDialog(requireContext());
        } else {
            dialog = DialogFactory.createGenericErrorDialog(requireContext());
        }
        errorDialog = dialog;
        dialog.show();
    }

    public final void showDateOfBirthError(Boolean valid) {
        // Null, meaning not yet validated, leaves the message and backgrounds as they are.
        if (valid == null) {
            return;
        }
        final int background;
        // The day, month and year frames always share one background: a color resource when the
        // date is valid, an error drawable when it is not.
        if (valid) {
            dateOfBirthErrorTextView.setVisibility(View.GONE);
            background = R.color.mw_edit_text_bg_color;
        } else {
            dateOfBirthErrorTextView.setVisibility(View.VISIBLE);
            background = R.drawable.mw_edit_text_round_corner_error;
        }
        dayFrameLayout.setBackgroundResource(background);
        monthFrameLayout.setBackgroundResource(background);
        yearFrameLayout.setBackgroundResource(background);
    }

    public final void showFirstNameError(Boolean valid) {
        // The negated FALSE check treats null as valid. Null gives true and no error, and only
        // Boolean.FALSE gives false and shows the error. The other show*Error methods apply the
        // same rule.
        InputViews.applyValidation(!Boolean.FALSE.equals(valid), requireContext(),
                firstNameEditText, firstNameEditLayout, R.string.error_invalid_name);
    }

    public final void showLastNameError(Boolean valid) {
        InputViews.applyValidation(!Boolean.FALSE.equals(valid), requireContext(),
                lastNameEditText, lastNameEditLayout, R.string.error_invalid_name);
    }

    public final void showPhoneError(Boolean valid) {
        InputViews.applyValidation(!Boolean.FALSE.equals(valid), requireContext(),
                phoneNumberEditText, phoneNumberEditLayout, R.string.error_phone_number);
    }

    public final void showStreetError(Boolean valid) {
        InputViews.applyValidation(!Boolean.FALSE.equals(valid), requireContext(),
                streetAddressEditText, streetAddressEditLayout, R.string.error_invalid_value);
    }

    public final void showCityError(Boolean valid) {
        InputViews.applyValidation(!Boolean.FALSE.equals(valid), requireContext(),
                cityAddressEditText, cityAddressEditLayout, R.string.error_invalid_value);
    }

    public final void showAptUnitError(Boolean valid) {
        InputViews.applyValidation(!Boolean.FALSE.equals(valid), requireContext(),
                aptUnitAddressEditText, aptUnitAddressEditLayout, R.string.error_invalid_value);
    }

    public final void showZipError(Boolean valid) {
        InputViews.applyValidation(!Boolean.FALSE.equals(valid), requireContext(),
                zipCodeAddressEditText, zipCodeAddressEditLayout, R.string.error_invalid_value);
    }

    public final void onDayValidity(Boolean valid) {
    }

    public final void onMonthValidity(Boolean valid) {
    }

    public final void onStateValidity(Boolean valid) {
    }

    public final void onZipValidity(Boolean valid) {
    }

    public final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void updateProgress(Boolean inProgress) {
        // Null and false both dismiss the dialog.
        if (Boolean.TRUE.equals(inProgress)) {
            // The progress dialog is created on first use and reused after that.
            if (progressDialog == null) {
                progressDialog = DialogFactory.createProgressDialog(requireContext());
            }
            progressDialog.show();
        } else {
            dismissProgress();
        }
    }

    public final void dismissErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    // While the street field is empty, a touch starts the address search instead of editing.
    @OnTouch(R.id.edit_street)
    public boolean createIntent(MotionEvent motionEvent) {
        if (streetAddressEditText.getText().toString().isEmpty()) {
            searchAddressImageButtonOnClick();
            // Returning true consumes the touch, so the empty field does not take focus from this
            // gesture.
            return true;
        }
        // When the field has text, the event is passed to the EditText itself, and its result
        // tells whether the touch was consumed.
        return streetAddressEditText.onTouchEvent(motionEvent);
    }

    @OnClick(2131361892)
    public void searchAddressImageButtonOnClick() {
        // Sends the current street text, even when it is empty, to the view model's address
        // search.
        String address = streetAddressEditText.getText().toString();
        viewModel.searchAddress(address);
    }

    public final void onAddressValidated(Address address) {
        // Only a non-null Address opens the dialog, and its contents are not read.
        if (address == null) {
            return;
        }
        showAddressNotFoundDialog();
    }

    public final void showAddressNotFoundDialog() {
        String title = getString(R.string.address_not_found_popup_title);
        Spanned message = Html.fromHtml(getString(R.string.address_not_found_popup_body));
        // The field keeps the newest dialog so that onDestroyView can dismiss it.
        addressNotFoundDialog = DialogFactory.createTitledDialog(requireContext(), title, message);

        // The secondary button stops the loading state and closes the dialog so the fields can be
        // edited.
        Button leaveSiteButton = addressNotFoundDialog.findViewById(R.id.base_secondary_button);
        leaveSiteButton.setVisibility(View.VISIBLE);
        leaveSiteButton.setText(R.string.edit_button);
        leaveSiteButton.setOnClickListener(v -> {
            viewModel.setLoading(false);
            addressNotFoundDialog.dismiss();
        });
        Button backButton = addressNotFoundDialog.findViewById(R.id.base_primary_button);
        backButton.setVisibility(View.VISIBLE);
        backButton.setText(R.string.continue_button);
        // retryAccount is called before onNavNext, which calls submitAccount again. The dialog is
        // dismissed between the two calls.
        backButton.setOnClickListener(v -> {
            viewModel.retryAccount();
            addressNotFoundDialog.dismiss();
            onNavNext();
        });

        addressNotFoundDialog.show();
    }

    public final void setFirstName(String firstName) {
        // Null values are skipped by InputViews.setTextIfNotNull. The other text setters below
        // work the same way.
        InputViews.setTextIfNotNull(firstName, this.firstNameEditText);
    }

    public final void setLastName(String lastName) {
        InputViews.setTextIfNotNull(lastName, this.lastNameEditText);
    }

    public final void setPhoneNumber(String phoneNumber) {
        InputViews.setTextIfNotNull(phoneNumber, this.phoneNumberEditText);
    }

    public final void setStreet(String streetValue) {
        InputViews.setTextIfNotNull(streetValue, this.streetAddressEditText);
    }

    public final void setCity(String cityValue) {
        InputViews.setTextIfNotNull(cityValue, this.cityAddressEditText);
    }

    public final void setAptUnit(String unitValue) {
        InputViews.setTextIfNotNull(unitValue, this.aptUnitAddressEditText);
    }

    public final void setZipCode(String codeValue) {
        InputViews.setTextIfNotNull(codeValue, this.zipCodeAddressEditText);
    }

    public final void setStateSelection(String id) {
        // When InputViews runs this lambda, it resets the view model's state to null.
        InputViews.selectForKey(stateSpinner, stateAdapter, id, () -> viewModel.setState(null));
    }

    public final void setCountrySelection(String id) {
        // Unlike the other selectors, a null nationality returns here and never reaches
        // selectForKey.
        if (id == null) {
            return;
        }
        InputViews.selectForKey(primaryNationalitySpinner, nationalityAdapter, id, () -> viewModel.setNationality(null));
    }

    public final void setCountry(String name) {
        InputViews.selectForKey(countrySpinner, countryAdapter, name, () -> viewModel.setCountry(null));
    }

    public final void setDay(Integer day) {
        InputViews.selectForKey(daySpinner, dayAdapter, day, () -> viewModel.setDay(null));
    }

    public final void setMonth(Integer month) {
        InputViews.selectForKey(monthSpinner, monthAdapter, month, () -> viewModel.setMonth(null));
    }

    public final void setYear(Integer year) {
        InputViews.selectForKey(yearSpinner, yearAdapter, year, () -> viewModel.setYear(null));
    }

    public final void setStateOptions(List<Pair<String, CharSequence>> options) {
        if (options == null) {
            return;
        }
        InputViews.refreshSpinner(stateSpinner, stateAdapter, options,
                () -> viewModel.setState(null));
    }

    public final void setCountryOptions(List<Pair<String, CharSequence>> options) {
        if (options == null) {
            return;
        }
        InputViews.refreshSpinner(countrySpinner, countryAdapter, options,
                () -> viewModel.setCountry(null));
        // With exactly one country, the label and spinner are hidden and position 1 is selected
        // through selectItemSilently. With zero or several countries, both are shown.
        if (options.size() == 1) {
            countryLabel.setVisibility(View.GONE);
            countrySpinner.setVisibility(View.GONE);
            InputViews.selectItemSilently(countrySpinner, 1);
        } else {
            countryLabel.setVisibility(View.VISIBLE);
            countrySpinner.setVisibility(View.VISIBLE);
        }
    }

    public final void setNationalityOptions(List<Pair<String, CharSequence>> options) {
        if (options == null) {
            return;
        }
        InputViews.refreshSpinner(primaryNationalitySpinner, nationalityAdapter, options,
                () -> viewModel.setNationality(null));
    }

    /**
     * The day, month and year lists are refreshed alike. Each reset lambda clears only its own
     * part of the date.
     */
    public final void setDayOptions(List<Pair<Integer,Integer>> options) {
        if (options == null) {
            return;
        }
        InputViews.refreshSpinner(daySpinner, dayAdapter, options,
                () -> viewModel.setDay(null));
    }

    public final void setMonthOptions(List<Pair<Integer,CharSequence>> options) {
        if (options == null) {
            return;
        }
        InputViews.refreshSpinner(monthSpinner, monthAdapter, options,
                () -> viewModel.setMonth(null));
    }

    public final void setYearOptions(List<Pair<Integer,Integer>> options) {
        if (options == null) {
            return;
        }
        InputViews.refreshSpinner(yearSpinner, yearAdapter, options,
                () -> viewModel.setYear(null));
    }
}
