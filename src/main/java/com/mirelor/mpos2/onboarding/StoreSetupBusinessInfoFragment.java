/*
 * Runs the business-information step of store setup as a fragment backed by one
 * BankSetupViewModel. The step has two alternative panels, small business and registered business.
 * ButterKnife binds the views in onCreateView, and its listeners push every edit, selection,
 * checkbox and button press into the view model. The observers registered in onCreate carry
 * options, selections, text, validity flags, loading state and dialog triggers back into the
 * views. LiveData delivers to those observers only once the fragment is at least STARTED, which
 * comes after onCreateView, so the bound views and the spinner adapters exist before any observer
 * touches them.
 */
package com.mirelor.mpos2.onboarding;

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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.di.DialogFactory;
import app.di.InputViews;
import app.di.Readiness;
import app.model.address.Address;
import app.onboarding.BankSetupViewModel;
import app.ui.spinner.PairSpinnerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

import java.util.List;

/**
 * Implements Readiness through isReady. Every view field is public and is filled by
 * ButterKnife.bind in onCreateView, and unbind clears the fields again in onDestroyView.
 */
public class StoreSetupBusinessInfoFragment extends Fragment implements Readiness {

    /**
     * The field is static, so every instance of this class shares it. onCreateView overwrites it
     * from viewModel.getStepCount(), and startAddressIntent uses it as the request code. The
     * parameter of the same name in onActivityResult shadows it.
     */
    public static int requestCode;

    /**
     * updateSameAddressLayout shows this layout when the view model reports false and hides it
     * when it reports true.
     */
    @BindView(R.id.view_rb_address)
    public LinearLayout registeredBusinessAddressLayout;
    // State
    public boolean sameAddressChecked = false;
    @BindView(R.id.base_secondary_button)
    public Button btnPrevious;
    /**
     * setButtonLabels sets the text of both buttons. The enabled state of btnNext follows
     * getAccountIsOpen through setNextEnabled.
     */
    @BindView(R.id.base_primary_button)
    public Button btnNext;
    /**
     * setBusinessPanelsVisibility shows at most one of the two panels and keeps its radio button
     * checked.
     */
    @BindView(R.id.panel_rb)
    public ViewGroup registeredBusinessPanel;
    @BindView(R.id.panel_sb)
    public ViewGroup smallBusinessPanel;
    /**
     * Checking this radio calls viewModel.resetSetupChoices, and checking the small-business radio
     * calls viewModel.clearIdentifier. Unchecking a radio calls nothing.
     */
    @BindView(R.id.radio_rb)
    public RadioButton registeredBusinessTypeRadio;
    @BindView(R.id.radio_sb)
    public RadioButton smallBusinessTypeRadio;
    /**
     * The category and type spinners come in small/registered pairs. Both spinners of a pair are
     * filled from the same options list, so a position means the same key on either panel.
     */
    @BindView(R.id.spinner_sb_categories)
    public Spinner smallBusinessCategorySpinner;
    @BindView(R.id.spinner_sb_types)
    public Spinner smallBusinessTypeSpinner;
    @BindView(R.id.spinner_rb_categories)
    public Spinner registeredBusinessCategorySpinner;
    @BindView(R.id.spinner_rb_types)
    public Spinner registeredBusinessTypeSpinner;
    /**
     * These layouts display the validation error that InputViews.applyValidation sets for the
     * matching EditText.
     */
    @BindView(R.id.edit_layout_rb_name)
    public TextInputLayoutWithoutErrorFilter registeredBusinessNameEditLayout;
    @BindView(R.id.edit_layout_sb_name)
    public TextInputLayoutWithoutErrorFilter smallBusinessNameEditLayout;
    @BindView(R.id.edit_rb_name)
    public EditText registeredBusinessNameEditText;
    @BindView(R.id.edit_sb_name)
    public EditText smallBusinessNameEditText;
    @BindView(R.id.edit_layout_rb_tax_number)
    public TextInputLayoutWithoutErrorFilter registeredBusinessTaxIdEditLayout;
    @BindView(R.id.edit_layout_sb_insurance_number)
    public TextInputLayoutWithoutErrorFilter smallBusinessInsuranceNumberEditLayout;
    @BindView(R.id.edit_rb_tax_number)
    public EditText registeredBusinessTaxIdEditText;
    @BindView(R.id.edit_sb_insurance_number)
    public EditText smallBusinessInsuranceNumberEditText;
    @BindView(R.id.edit_layout_street)
    public TextInputLayoutWithoutErrorFilter registeredBusinessStreetAddressEditLayout;
    @BindView(R.id.edit_layout_apt_unit)
    public TextInputLayoutWithoutErrorFilter registeredBusinessAptUnitAddressEditLayout;
    @BindView(R.id.edit_layout_city)
    public TextInputLayoutWithoutErrorFilter registeredBusinessCityAddressEditLayout;
    @BindView(R.id.edit_street)
    public EditText registeredBusinessStreetAddressEditText;
    @BindView(R.id.edit_apt_unit)
    public EditText registeredBusinessAptUnitAddressEditText;
    @BindView(R.id.edit_city)
    public EditText registeredBusinessCityAddressEditText;
    /**
     * The state spinner is filled with the canadian_state_codes and canadian_states arrays. A
     * selection is saved with saveFieldD and comes back through getAccountFieldD.
     */
    @BindView(R.id.spinner_state)
    public Spinner registeredBusinessStateSpinner;
    @BindView(R.id.edit_layout_zip_code)
    public TextInputLayoutWithoutErrorFilter registeredBusinessZipCodeAddressEditLayout;
    @BindView(R.id.edit_zip_code)
    public EditText registeredBusinessZipCodeAddressEditText;
    /**
     * Toggling this box calls saveAccountDetails with the new checked state. The layout above it
     * is shown or hidden only when the view model echoes the value back through
     * getAccountFlagFive.
     */
    @BindView(R.id.check_rb_same_address)
    public CheckBox registeredBusinessSameAddressCheck;
    @BindView(R.id.spinner_country)
    public Spinner registeredBusinessCountrySpinner;
    /**
     * setCountryOptions hides this label together with the country spinner when exactly one
     * country is offered.
     */
    @BindView(R.id.country_label)
    public View registeredBusinessCountryLabel;
    // ViewModel
    public BankSetupViewModel viewModel;
    // Spinner Adapters
    public PairSpinnerAdapter<String, CharSequence> smallBusinessTypeAdapter;
    /**
     * Each adapter holds key/label pairs and is attached to exactly one spinner in onCreateView.
     * The key type is what loadKeyAt hands to the view-model setter.
     */
    public PairSpinnerAdapter<String, CharSequence> registeredBusinessTypeAdapter;
    /**
     * The month adapter uses Integer keys. The year adapter uses Integer for both the key and the
     * displayed value.
     */
    public PairSpinnerAdapter<Integer, CharSequence> establishmentMonthAdapter;
    public PairSpinnerAdapter<Integer, Integer> establishmentYearAdapter;
    public PairSpinnerAdapter<String, CharSequence> smallBusinessCategoryAdapter;
    public PairSpinnerAdapter<String, CharSequence> registeredBusinessCategoryAdapter;
    public PairSpinnerAdapter<String, CharSequence> registeredBusinessStateAdapter;
    public PairSpinnerAdapter<String, CharSequence> registeredBusinessCountryAdapter;
    @BindView(R.id.spinner_rb_establishment_month)
    public Spinner establishmentMonthSpinner;
    @BindView(R.id.spinner_rb_establishment_year)
    public Spinner establishmentYearSpinner;

    @BindView(R.id.spinner_ownership_type)
    public Spinner ownershipTypeSpinner;

    @BindView(R.id.layout_ownership_number)
    public LinearLayout ownershipNumberLayout;

    @BindView(R.id.spinner_ownership_number)
    public Spinner ownershipNumberSpinner;

    public PairSpinnerAdapter<Integer, CharSequence> ownershipTypeAdapter;

    public PairSpinnerAdapter<Integer, CharSequence> ownershipNumberAdapter;

    /**
     * Holds the result of ButterKnife.bind so that onDestroyView can release the bound views.
     */
    public Unbinder unbinder;
    /**
     * addressNotFoundDialog is built anew for each address that is not found.
     */
    public Dialog addressNotFoundDialog;
    /**
     * loadingDialog is created on first use and then reused for every later loading state.
     */
    public Dialog loadingDialog;
    /**
     * errorDialog is dismissed and replaced each time a new error code arrives.
     */
    public Dialog errorDialog;

    /**
     * Takes no arguments, so nothing is stored in a Bundle. All state lives in the view model.
     */
    public static StoreSetupBusinessInfoFragment newInstance() {
        return new StoreSetupBusinessInfoFragment();
    }

    public final void onBooleanUpdate(boolean change) {
        // No action needed.
    }

    /**
     * observeViewModel uses this method as the observer for getSecondaryStatus and
     * observeSetupComplete. Registering an observer keeps those LiveData active, while the values
     * they deliver are dropped.
     */
    public final void ignoreFlag(Boolean flag) {
        // No action needed.
    }

    /**
     * A choice on either category spinner moves the twin spinner to the same position, so both
     * panels always show one category.
     */
    @OnItemSelected(value = R.id.spinner_rb_categories, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onRegisteredBusinessCategorySelected(int position) {
        InputViews.setSelectionIfChanged(smallBusinessCategorySpinner, position);
        // loadKeyAt is given a callback that forwards the adapter's key to
        // viewModel.saveAccountNumber. The small-business category listener uses the same setter.
        InputViews.loadKeyAt(registeredBusinessCategoryAdapter, position, key -> viewModel.saveAccountNumber(key));
    }

    @OnItemSelected(value = R.id.spinner_sb_categories, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onSmallBusinessCategorySelected(int position) {
        InputViews.setSelectionIfChanged(registeredBusinessCategorySpinner, position);
        InputViews.loadKeyAt(smallBusinessCategoryAdapter, position, key -> viewModel.saveAccountNumber(key));
    }

    /**
     * The business type spinners mirror each other the same way as the category spinners. Both
     * store the chosen key through viewModel.updateAccountNumber.
     */
    @OnItemSelected(value = R.id.spinner_rb_types, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onRegisteredBusinessTypeSelected(int position) {
        InputViews.setSelectionIfChanged(smallBusinessTypeSpinner, position);
        InputViews.loadKeyAt(registeredBusinessTypeAdapter, position, key -> viewModel.updateAccountNumber(key));
    }

    @OnItemSelected(value = R.id.spinner_sb_types, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onSmallBusinessTypeSelected(int position) {
        InputViews.setSelectionIfChanged(registeredBusinessTypeSpinner, position);
        InputViews.loadKeyAt(smallBusinessTypeAdapter, position, key -> viewModel.updateAccountNumber(key));
    }

    @OnItemSelected(value = R.id.spinner_rb_establishment_month, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onEstablishmentMonthItemSelected(int position) {
        // Month keys are stored through saveYear. The reset lambdas in
        // setEstablishmentMonthOptions and setEstablishmentMonthSelection also call
        // saveYear(null), so the month spinner always pairs with that setter.
        InputViews.loadKeyAt(establishmentMonthAdapter, position, id -> viewModel.saveYear(id));
    }

    @OnItemSelected(value = R.id.spinner_rb_establishment_year, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onEstablishmentYearItemSelected(int position) {
        // Year keys go to saveMonth, the same setter the year reset lambdas use with null.
        InputViews.loadKeyAt(establishmentYearAdapter, position, id -> viewModel.saveMonth(id));
    }

    @OnItemSelected(value = R.id.spinner_ownership_type, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onOwnershipTypeItemSelected(int position) {
        // Only stores the key through saveAmount. The ownership-number row changes visibility
        // later, when the view model echoes the value back through getSelectedYear into
        // setOwnershipTypeSelection.
        InputViews.loadKeyAt(ownershipTypeAdapter, position, key -> viewModel.saveAmount(key));
    }

    @OnItemSelected(value = R.id.spinner_ownership_number, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onOwnershipNumberItemSelected(int position) {
        // The ownership number key is stored through saveCountry and comes back through
        // getSelectedMonth.
        InputViews.loadKeyAt(ownershipNumberAdapter, position, key -> viewModel.saveCountry(key));
    }

    @OnItemSelected(value = R.id.spinner_state, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onRegisteredBusinessStateItemSelected(int position) {
        // The selected state key goes to saveFieldD. The lambda parameter name does not change
        // which value is passed.
        InputViews.loadKeyAt(registeredBusinessStateAdapter, position, countryCode -> viewModel.saveFieldD(countryCode));
    }

    @OnItemSelected(value = R.id.spinner_country, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onRegisteredBusinessCountryItemSelected(int position) {
        // The country key is written with saveFieldC and read back from getAccountFieldC by
        // setCountrySelection.
        InputViews.loadKeyAt(registeredBusinessCountryAdapter, position, countryCode -> viewModel.saveFieldC(countryCode));
    }

    @OnCheckedChanged(R.id.radio_rb)
    public void onRadioRegisteredBusinessClick(boolean selected) {
        if (selected) {
            viewModel.resetSetupChoices();
        }
    }

    @OnCheckedChanged(R.id.radio_sb)
    public void onRadioSmallBusinessClick(boolean selected) {
        if (selected) {
            viewModel.clearIdentifier();
        }
    }

    @OnCheckedChanged(R.id.check_rb_same_address)
    public void onRegisteredSameAddressClick(boolean checked) {
        // Both true and false are forwarded, so unchecking the box also reaches the view model.
        viewModel.saveAccountDetails(checked);
    }


    @OnTextChanged(value = R.id.edit_rb_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onRegisteredBusinessNameTextChanged(CharSequence text) {
        // Both name fields write through saveRoutingNumber. setBusinessNameText then fills both
        // fields from getDisplayLabel, so typing in one panel ends up in the other panel's field
        // as well.
        viewModel.saveRoutingNumber(text.toString());
    }

    @OnTextChanged(value = R.id.edit_sb_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSmallBusinessNameTextChanged(CharSequence text) {
        viewModel.saveRoutingNumber(text.toString());
    }

    @OnTextChanged(value = R.id.edit_rb_tax_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onRegisteredBusinessTaxIdentifierTextChanged(CharSequence text) {
        // The tax number is saved with saveFieldF and displayed from getSelectedReference.
        viewModel.saveFieldF(text.toString());
    }

    @OnTextChanged(value = R.id.edit_sb_insurance_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSmallBusinessInsuranceNumberTextChanged(CharSequence text) {
        // The insurance number is saved with saveMessage and displayed from getDisplayName.
        viewModel.saveMessage(text.toString());
    }

    @OnTextChanged(value = R.id.edit_street, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onRegisteredBusinessStreetAddressTextChanged(CharSequence text) {
        // The street text is saved with saveFieldE and displayed again from getAccountFieldE.
        viewModel.saveFieldE(text.toString());
    }

    @OnTextChanged(value = R.id.edit_apt_unit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onRegisteredBusinessAptUnitAddressTextChanged(CharSequence text) {
        // The apt/unit text is saved with saveFieldA and displayed from getSelectedAccountName.
        viewModel.saveFieldA(text.toString());
    }

    @OnTextChanged(value = R.id.edit_city, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onRegisteredBusinessCityAddressTextChanged(CharSequence text) {
        // The city text is saved with saveFieldB and displayed from getAccountFieldB.
        viewModel.saveFieldB(text.toString());
    }

    @OnTextChanged(value = R.id.edit_zip_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onRegisteredBusinessZipCodeAddressTextChanged(CharSequence text) {
        // The zip text is written with saveFieldG, while setZipCodeText displays whatever
        // getAccountFieldH emits.
        viewModel.saveFieldG(text.toString());
    }

    @OnClick(R.id.base_primary_button)
    public void onNavNext() {
        // The Continue button in the address-not-found dialog also calls this method, right after
        // viewModel.confirmSetup.
        viewModel.submitSetup();
    }

    @OnClick(R.id.base_secondary_button)
    public void onNavPrevious() {
        // isReady calls the same viewModel.selectPersonalSetup.
        viewModel.selectPersonalSetup();
    }

    @OnClick(2131362549)
    public void onInsuranceNumberClicked() {
        DialogFragment fragment = SinInfoDialogFragment.newInstance();
        // getFragmentManager returns null when the fragment is not attached, and in that case the
        // dialog is simply not shown.
        if (getFragmentManager() != null) {
            fragment.show(getFragmentManager(), SinInfoDialogFragment.class.getSimpleName());
        }
    }

    @OnClick(2131361892)
    public void searchAddressImageButtonOnClick() {
        // Sends whatever the street field holds. When the search is reached through createIntent
        // on an empty field, the query is "".
        String query = registeredBusinessStreetAddressEditText.getText().toString();
        viewModel.sendRequest(query);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The arguments are passed as resultCode, data, requestCode. Clearing sameAddressChecked
        // afterwards lets the next intent from getActivityIntent start another activity.
        viewModel.handleActivityResult(resultCode, data, requestCode);
        sameAddressChecked = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the view model to this fragment. It outlives view
        // recreation but is not shared with the activity or with other fragments.
        super.onCreate(savedInstanceState);
        // Find the ViewModel
        viewModel = ViewModelProviders.of(this).get(BankSetupViewModel.class);
        // Observers are registered against the fragment's lifecycle, so they are registered only
        // once per fragment rather than once per view.
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_store_setup_business_info, container, false);
        unbinder = ButterKnife.bind(this, root);
        setButtonLabels();

        // Spinner Adapters
        Context context = inflater.getContext();
        // Each adapter is built with a hint string resource alongside its item layout.
        smallBusinessTypeAdapter = new PairSpinnerAdapter(context, R.layout.simple_spinner_item, R.string.business_type_hint);
        smallBusinessTypeSpinner.setAdapter(smallBusinessTypeAdapter);
        registeredBusinessTypeAdapter = new PairSpinnerAdapter(context, R.layout.simple_spinner_item, R.string.business_type_hint);
        registeredBusinessTypeSpinner.setAdapter(registeredBusinessTypeAdapter);

        establishmentYearAdapter = new PairSpinnerAdapter(context, R.layout.simple_spinner_item, R.string.hint_year);
        establishmentYearSpinner.setAdapter(establishmentYearAdapter);
        establishmentMonthAdapter = new PairSpinnerAdapter(context, R.layout.simple_spinner_item, R.string.hint_month);
        establishmentMonthSpinner.setAdapter(establishmentMonthAdapter);

        // Month labels come from the month_of_year array. These option loads come after the month
        // and year adapters are created, because the observers that receive the options refresh
        // those adapters.
        viewModel.setTypeOptions(context.getResources().getTextArray(R.array.month_of_year));
        viewModel.loadYearOptions();

        smallBusinessCategoryAdapter = new PairSpinnerAdapter(context, R.layout.simple_spinner_item, R.string.business_category_hint);
        smallBusinessCategorySpinner.setAdapter(smallBusinessCategoryAdapter);
        registeredBusinessCategoryAdapter = new PairSpinnerAdapter(context, R.layout.simple_spinner_item, R.string.business_category_hint);
        registeredBusinessCategorySpinner.setAdapter(registeredBusinessCategoryAdapter);
        // Business types are loaded with the package name and Resources.
        viewModel.loadBusinessTypes(context.getPackageName(), context.getResources());

        // Edit Texts
        registeredBusinessTaxIdEditText.setFilters(InputViews.createSpacedFilters());
        // The tax field uses createSpacedFilters, the insurance field createLengthFilters(9), and
        // the zip field createShortSpacedFilters.
        smallBusinessInsuranceNumberEditText.setFilters(InputViews.createLengthFilters(9));

        registeredBusinessStateAdapter = new PairSpinnerAdapter(context, R.layout.simple_spinner_item, R.string.hint_province);
        registeredBusinessStateSpinner.setAdapter(registeredBusinessStateAdapter);
        // State codes and their labels are passed as two separate arrays, one for keys and one for
        // labels.
        viewModel.setAccountOptions(context.getResources().getStringArray(R.array.canadian_state_codes)
                , context.getResources().getTextArray(R.array.canadian_states));

        registeredBusinessZipCodeAddressEditText.setFilters(InputViews.createShortSpacedFilters());

        registeredBusinessCountryAdapter = new PairSpinnerAdapter(context, R.layout.simple_spinner_item, R.string.hint_country);
        registeredBusinessCountrySpinner.setAdapter(registeredBusinessCountryAdapter);
        // Country codes and labels are passed the same way, as two arrays, to setBankOptions.
        viewModel.setBankOptions(context.getResources().getStringArray(R.array.supported_country_codes)
                , context.getResources().getTextArray(R.array.supported_countries));


        // The ownership type spinner reuses the business_type_hint string as its hint.
        ownershipTypeAdapter = new PairSpinnerAdapter(context, R.layout.simple_spinner_item, R.string.business_type_hint);
        ownershipTypeSpinner.setAdapter(ownershipTypeAdapter);
        // The ownership type and ownership number keys are integer arrays, which matches the
        // Integer keys of these two adapters.
        viewModel.setStateOptions(context.getResources().getIntArray(R.array.ownership_type_codes)
                , context.getResources().getTextArray(R.array.ownership_types));

        ownershipNumberAdapter = new PairSpinnerAdapter(context, R.layout.simple_spinner_item, R.string.business_ownership_number_hint);
        ownershipNumberSpinner.setAdapter(ownershipNumberAdapter);
        viewModel.setCountryOptions(context.getResources().getIntArray(R.array.ownership_number_value)
                , context.getResources().getTextArray(R.array.ownership_number_label));

        // Runs on every view creation, so the static field always holds the step count from the
        // most recent view.
        requestCode = viewModel.getStepCount();

        // Both name fields get createLengthFilters(32), so the two panels accept the same names.
        registeredBusinessNameEditText.setFilters(InputViews.createLengthFilters(32));
        smallBusinessNameEditText.setFilters(InputViews.createLengthFilters(32));
        return root;
    }

    /**
     * The listener returns true for every action while the street field is empty, which blocks the
     * EditText's own handling. Only ACTION_UP starts the search, so one tap gives one request.
     */
    @OnTouch(R.id.edit_street)
    public boolean createIntent(MotionEvent me) {
        // An empty street field opens the address search instead of the keyboard
        if (registeredBusinessStreetAddressEditText.getText().toString().isEmpty()) {
            if (me.getAction() == MotionEvent.ACTION_UP) {
                searchAddressImageButtonOnClick();
            }
            return true;
        }
        // Once the street field holds text, the touch is passed to the EditText's normal handling
        // so the user can edit it.
        return registeredBusinessStreetAddressEditText.onTouchEvent(me);
    }

    /**
     * Called when the View that owns this Fragment starts to appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the address activity.
        viewModel.logEvent();
    }

    @Override
    public void onDestroyView() {
        // The adapters are detached before unbind, because unbind clears the bound spinner fields
        // and the calls after it would then fail.
        super.onDestroyView();
        // Detach spinner adapters
        smallBusinessTypeSpinner.setAdapter(null);
        registeredBusinessTypeSpinner.setAdapter(null);
        establishmentYearSpinner.setAdapter(null);
        establishmentMonthSpinner.setAdapter(null);
        smallBusinessCategorySpinner.setAdapter(null);
        registeredBusinessCategorySpinner.setAdapter(null);
        registeredBusinessStateSpinner.setAdapter(null);
        registeredBusinessCountrySpinner.setAdapter(null);
        ownershipTypeSpinner.setAdapter(null);
        // Unbind
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // The dialogs are dismissed before super.onDestroy so that none stays attached to a window
        // once the fragment is gone.
        dismissErrorDialog();
        dismissLoadingDialog();
        if (addressNotFoundDialog != null) {
            addressNotFoundDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean isReady() {
        // Triggers the same navigation as the Previous button and then always reports ready.
        viewModel.selectPersonalSetup();
        return true;
    }

    public final void dismissErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    /**
     * Shows an error popup for the given error code.
     *
     * @param errorCode the error reason
     */
    public final void showFetchError(Integer errorCode) {
        // Clear the current error
        dismissErrorDialog();
        // A null code only clears the current dialog. This is how the view model hides an error.
        if (errorCode == null) {
            return;
        }

        // A code of -2 selects the alternate error dialog, and any other non-null code, such as 5,
        // selects the standard one.
        errorDialog = errorCode == -2
                ? DialogFactory.createAlternateErrorDialog(requireContext())
                : DialogFactory.createErrorDialog(requireContext());
        errorDialog.show();
    }

    public final void setNextEnabled(Boolean canNavigate) {
        // Both null and false disable the button.
        btnNext.setEnabled(Boolean.TRUE.equals(canNavigate));
    }

    public final void setLoadingVisible(Boolean loading) {
        if (Boolean.TRUE.equals(loading)) {
            // The dialog is created once and shown again on later true values. Any other value,
            // including null, dismisses it.
            if (loadingDialog == null) {
                loadingDialog = DialogFactory.createLoadingDialog(requireContext());
            }
            loadingDialog.show();
        } else {
            dismissLoadingDialog();
        }
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void showAddressNotFoundDialog(Address address) {
        // A null address shows nothing, so the view model can clear the trigger without a popup
        // appearing.
        if (address == null) {
            return;
        }

        final String title = getString(R.string.address_not_found_popup_title);
        final Spanned body = Html.fromHtml(getString(R.string.address_not_found_popup_body));
        addressNotFoundDialog = DialogFactory.createMessageDialog(requireContext(), title, body);
        Button btnSecondary = addressNotFoundDialog.findViewById(R.id.base_secondary_button);
        btnSecondary.setVisibility(View.VISIBLE);
        btnSecondary.setText(R.string.edit_button);
        // The Edit button clears the loading flag and closes the dialog, which leaves the user on
        // the form.
        btnSecondary.setOnClickListener(v -> {
            viewModel.setLoading(false);
            addressNotFoundDialog.dismiss();
        });

        Button btnPrimary = addressNotFoundDialog.findViewById(R.id.base_primary_button);
        btnPrimary.setVisibility(View.VISIBLE);
        btnPrimary.setText(R.string.continue_button);
        // The order matters: confirmSetup runs first, then the dialog closes, then onNavNext calls
        // submitSetup.
        btnPrimary.setOnClickListener(v -> {
            viewModel.confirmSetup();
            addressNotFoundDialog.dismiss();
            onNavNext();
        });

        addressNotFoundDialog.show();
    }

    public final void setButtonLabels() {
        btnPrevious.setText(R.string.previous);
        btnNext.setText(R.string.continue_button);
    }

    /**
     * null hides both panels and unchecks both radios. false shows the small-business panel, and
     * true shows the registered-business panel.
     */
    public final void setBusinessPanelsVisibility(Boolean isSmall) {
        if (isSmall == null) {
            setSmallBusinessVisible(false);
            setRegisteredBusinessVisible(false);
        } else if (Boolean.FALSE.equals(isSmall)) {
            setSmallBusinessVisible(true);
            setRegisteredBusinessVisible(false);
        } else if (Boolean.TRUE.equals(isSmall)) {
            setSmallBusinessVisible(false);
            setRegisteredBusinessVisible(true);
        }
    }

    /**
     * When the parameter is true, the small-business radio is checked and its panel is shown. When
     * it is false, the radio is unchecked and the panel is gone.
     */
    public final void setSmallBusinessVisible(boolean uncheck) {
        InputViews.setCheckedIfChanged(smallBusinessTypeRadio, uncheck);
        smallBusinessPanel.setVisibility(uncheck ? View.VISIBLE : View.GONE);
    }

    public final void setRegisteredBusinessVisible(boolean uncheck) {
        InputViews.setCheckedIfChanged(registeredBusinessTypeRadio, uncheck);
        registeredBusinessPanel.setVisibility(uncheck ? View.VISIBLE : View.GONE);
    }

    /**
     * A null key leaves both spinners unchanged. Any other key is applied to both twins, and the
     * lambda handed to selectForKey clears the stored type with null.
     */
    public final void setBusinessTypeSelection(String key) {
        if (key == null) {
            return;
        }

        // Store Type
        InputViews.selectForKey(smallBusinessTypeSpinner, smallBusinessTypeAdapter,
                key, () -> viewModel.updateAccountNumber(null));

        InputViews.selectForKey(registeredBusinessTypeSpinner, registeredBusinessTypeAdapter,
                key, () -> viewModel.updateAccountNumber(null));
    }

    public final void setCategorySelection(String key) {
        if (key == null) {
            return;
        }

        // Business Category
        InputViews.selectForKey(smallBusinessCategorySpinner, smallBusinessCategoryAdapter,
                key, () -> viewModel.saveAccountNumber(null));

        InputViews.selectForKey(registeredBusinessCategorySpinner, registeredBusinessCategoryAdapter,
                key, () -> viewModel.saveAccountNumber(null));
    }

    public final void setBusinessNameText(String name) {
        // Business Name
        InputViews.setTextIfNotNull(name, smallBusinessNameEditText, registeredBusinessNameEditText);
    }

    public final void validateBusinessName(Boolean isValid) {
        // !Boolean.FALSE.equals means null counts as valid. Only an explicit false marks both name
        // fields with error_invalid_value.
        InputViews.applyValidation(!Boolean.FALSE.equals(isValid),
                requireContext(),
                smallBusinessNameEditText,
                smallBusinessNameEditLayout,
                R.string.error_invalid_value);
        InputViews.applyValidation(!Boolean.FALSE.equals(isValid),
                requireContext(),
                registeredBusinessNameEditText,
                registeredBusinessNameEditLayout,
                R.string.error_invalid_value);
    }

    public final void setBusinessTypeOptions(List<Pair<String, CharSequence>> options) {
        if (options == null) {
            return;
        }

        // The same options list fills both twins, which keeps positions aligned for the mirroring
        // in the type listeners.
        InputViews.refreshSpinner(smallBusinessTypeSpinner, smallBusinessTypeAdapter,
                options, () -> viewModel.updateAccountNumber(null));
        InputViews.refreshSpinner(registeredBusinessTypeSpinner, registeredBusinessTypeAdapter,
                options, () -> viewModel.updateAccountNumber(null));
    }

    public final void setCategoryOptions(List<Pair<String, CharSequence>> options) {
        if (options == null) {
            return;
        }
        InputViews.refreshSpinner(smallBusinessCategorySpinner, smallBusinessCategoryAdapter,
                options, () -> viewModel.saveAccountNumber(null));
        InputViews.refreshSpinner(registeredBusinessCategorySpinner, registeredBusinessCategoryAdapter,
                options, () -> viewModel.saveAccountNumber(null));

        // An empty list disables both category spinners. For example, options = [] gives enabled =
        // false.
        final boolean enabled = !options.isEmpty();
        smallBusinessCategorySpinner.setEnabled(enabled);
        registeredBusinessCategorySpinner.setEnabled(enabled);
    }

    public final void setTaxIdText(String taxId) {
        // Tax Identifier
        InputViews.setTextIfNotNull(taxId, registeredBusinessTaxIdEditText);
    }

    public final void setInsuranceNumberText(String sin) {
        // Sin Identifier
        InputViews.setTextIfNotNull(sin, smallBusinessInsuranceNumberEditText);
    }

    public final void validateTaxId(Boolean isValid) {
        // The same null-as-valid rule applies here, and the field shows error_invalid_tax_id.
        InputViews.applyValidation(!Boolean.FALSE.equals(isValid), requireContext(), registeredBusinessTaxIdEditText,
                registeredBusinessTaxIdEditLayout, R.string.error_invalid_tax_id);
    }

    public final void validateInsuranceNumber(Boolean isValid) {
        // With the same rule, the insurance number field shows error_invalid_sin_id.
        InputViews.applyValidation(!Boolean.FALSE.equals(isValid), requireContext(), smallBusinessInsuranceNumberEditText,
                smallBusinessInsuranceNumberEditLayout, R.string.error_invalid_sin_id);
    }

    public final void setEstablishmentMonthOptions(List<Pair<Integer, CharSequence>> options) {
        if (options == null) {
            return;
        }

        // The month spinner is refreshed, and its reset lambda clears through saveYear(null).
        InputViews.refreshSpinner(establishmentMonthSpinner, establishmentMonthAdapter,
                options, () -> viewModel.saveYear(null));
    }

    public final void setEstablishmentYearOptions(List<Pair<Integer, Integer>> options) {
        if (options == null) {
            return;
        }

        // The year spinner is refreshed, and its reset lambda clears through saveMonth(null).
        InputViews.refreshSpinner(establishmentYearSpinner, establishmentYearAdapter,
                options, () -> viewModel.saveMonth(null));
    }


    public final void setEstablishmentMonthSelection(Integer key) {
        // Unlike setBusinessTypeSelection, there is no null guard, so a null key goes to
        // selectForKey.
        InputViews.selectForKey(establishmentMonthSpinner, establishmentMonthAdapter,
                key, () -> viewModel.saveYear(null));
    }


    public final void setEstablishmentYearSelection(Integer key) {
        InputViews.selectForKey(establishmentYearSpinner, establishmentYearAdapter,
                key, () -> viewModel.saveMonth(null));
    }

    public final void setOwnershipTypeOptions(List<Pair<Integer, CharSequence>> options) {
        if (options == null) {
            return;
        }

        InputViews.refreshSpinner(ownershipTypeSpinner, ownershipTypeAdapter,
                options, () -> viewModel.saveAmount(null));
    }

    public final void setOwnershipNumberOptions(List<Pair<Integer, CharSequence>> options) {
        if (options == null) {
            return;
        }

        InputViews.refreshSpinner(ownershipNumberSpinner, ownershipNumberAdapter,
                options, () -> viewModel.saveCountry(null));
    }


    /**
     * The selection also drives the ownership-number row. A null key is passed to both calls.
     */
    public final void setOwnershipTypeSelection(Integer key) {
        InputViews.selectForKey(ownershipTypeSpinner, ownershipTypeAdapter,
                key, () -> viewModel.saveAmount(null));
        // Called even when key is null, which hides the row.
        updateOwnershipNumberVisibility(key);
    }

    public final void setOwnershipNumberSelection(Integer key) {
        InputViews.selectForKey(ownershipNumberSpinner, ownershipNumberAdapter,
                key, () -> viewModel.saveCountry(null));
    }

    public final void setStateOptions(List<Pair<String, CharSequence>> options) {
        if (options == null) {
            return;
        }

        // State options are refreshed, and the reset lambda uses saveFieldD(null).
        InputViews.refreshSpinner(registeredBusinessStateSpinner, registeredBusinessStateAdapter,
                options, () -> viewModel.saveFieldD(null));
    }

    public final void setStateSelection(String key) {
        // State
        InputViews.selectForKey(registeredBusinessStateSpinner, registeredBusinessStateAdapter,
                key, () -> viewModel.saveFieldD(null));
    }

    public final void validateAptUnit(Boolean isValid) {
        InputViews.applyValidation(!Boolean.FALSE.equals(isValid),
                requireContext(),
                registeredBusinessAptUnitAddressEditText,
                registeredBusinessAptUnitAddressEditLayout,
                R.string.error_invalid_value);
    }

    public final void setAptUnitText(String Apt) {
        // Address Line 2
        InputViews.setTextIfNotNull(Apt, registeredBusinessAptUnitAddressEditText);
    }

    public final void validateStreetAddress(Boolean isValid) {
        InputViews.applyValidation(!Boolean.FALSE.equals(isValid),
                requireContext(),
                registeredBusinessStreetAddressEditText,
                registeredBusinessStreetAddressEditLayout,
                R.string.error_invalid_value);
    }

    public final void setStreetAddressText(String Street) {
        // Address Line 1
        InputViews.setTextIfNotNull(Street, registeredBusinessStreetAddressEditText);
    }

    /**
     * This is the observer for getAccountCompleted, and it ignores the value.
     */
    public final void handleStateValidity(Boolean tooMany) {
        // No action needed.
    }

    public final void setCityText(String City) {
        // City
        InputViews.setTextIfNotNull(City, registeredBusinessCityAddressEditText);
    }

    public final void validateCity(Boolean isValid) {
        InputViews.applyValidation(!Boolean.FALSE.equals(isValid),
                requireContext(),
                registeredBusinessCityAddressEditText,
                registeredBusinessCityAddressEditLayout,
                R.string.error_invalid_value);
    }

    public final void setZipCodeText(String Zip) {
        // Zip Code
        InputViews.setTextIfNotNull(Zip, registeredBusinessZipCodeAddressEditText);
    }

    public final void validateZipCode(Boolean isValid) {
        InputViews.applyValidation(!Boolean.FALSE.equals(isValid),
                requireContext(),
                registeredBusinessZipCodeAddressEditText,
                registeredBusinessZipCodeAddressEditLayout,
                R.string.error_invalid_value);
    }

    public final void setCountryOptions(List<Pair<String, CharSequence>> options) {
        if (options == null) {
            return;
        }
        // Country options are refreshed first, so the single-option branch below selects within
        // the new list.
        InputViews.refreshSpinner(registeredBusinessCountrySpinner, registeredBusinessCountryAdapter,
                options, () -> viewModel.saveFieldC(null));
        // A single country is selected automatically and the picker is hidden
        if (options.size() == 1) {
            registeredBusinessCountryLabel.setVisibility(View.GONE);
            registeredBusinessCountrySpinner.setVisibility(View.GONE);
            // Position 1 is selected through selectItemSilently.
            InputViews.selectItemSilently(registeredBusinessCountrySpinner, 1);
        } else {
            registeredBusinessCountryLabel.setVisibility(View.VISIBLE);
            registeredBusinessCountrySpinner.setVisibility(View.VISIBLE);
        }

    }

    public final void setCountrySelection(String key) {
        // Country
        InputViews.selectForKey(registeredBusinessCountrySpinner, registeredBusinessCountryAdapter,
                key, () -> viewModel.saveFieldC(null));
    }

    public final void updateSameAddressLayout(Boolean isSameAddress) {
        if (isSameAddress == null) {
            return;
        }

        // The checkbox is synced before the layout, so a value echoed from the view model matches
        // the box.
        InputViews.setCheckedIfChanged(registeredBusinessSameAddressCheck, isSameAddress);
        if (Boolean.FALSE.equals(isSameAddress)) {
            registeredBusinessAddressLayout.setVisibility(View.VISIBLE);
        } else if (Boolean.TRUE.equals(isSameAddress)) {
            registeredBusinessAddressLayout.setVisibility(View.GONE);
        }
    }

    public final void startAddressIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // The flag lets only one address activity start until onActivityResult clears it. A second
        // intent arriving before the result is not started, but resetSelection still runs.
        if (!sameAddressChecked) {
            sameAddressChecked = true;
            startActivityForResult(intent, requestCode);
        }
        viewModel.resetSelection();
    }

    public void showInvalidOwnershipDialog(Boolean isValid) {
        // The ownership dialog is shown only for TRUE. null and false do nothing.
        if (Boolean.TRUE.equals(isValid)) {
            DialogFragment fragment = InvalidOwnershipDialogFragment.newInstance();
            if (getFragmentManager() != null)
                fragment.show(getFragmentManager(), InvalidOwnershipDialogFragment.class.getSimpleName());
        }
    }

    public void updateOwnershipNumberVisibility(Integer key) {
        // The null check comes before the comparisons so unboxing cannot fail. Keys 2 and 3 show
        // the row, while null, 1 and 4 hide it.
        if (key != null && (key == 2 || key == 3)) {
            ownershipNumberLayout.setVisibility(View.VISIBLE);
        } else {
            ownershipNumberLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Panel choice comes from getCanNavigate, while Next is enabled through getAccountIsOpen.
     * Street text arrives through getAccountFieldE and its validation through
     * getAccountFlagThree.
     */
    public final void observeViewModel() {
        // Small business vs registered business panels
        viewModel.getCanNavigate().observe(this, this::setBusinessPanelsVisibility);

        // Business type, category and insurance number
        viewModel.getMultiOptions().observe(this, this::setBusinessTypeOptions);
        // Category options come from getSubtypeOptions, and the selected category key comes from
        // getUsername.
        viewModel.getSubtypeOptions().observe(this, this::setCategoryOptions);
        viewModel.getSelectedType().observe(this, this::setBusinessTypeSelection);
        viewModel.getUsername().observe(this, this::setCategorySelection);
        // The insurance number text comes from getDisplayName, and its validity comes from
        // getAccountEnabled.
        viewModel.getDisplayName().observe(this, this::setInsuranceNumberText);
        viewModel.getAccountEnabled().observe(this, this::validateInsuranceNumber);

        // Business Name
        viewModel.getDisplayLabel().observe(this, this::setBusinessNameText);
        // The business-name validity flag comes from getHasPendingStatus and applies to both name
        // fields.
        viewModel.getHasPendingStatus().observe(this, this::validateBusinessName);

        // Registered business uses the same address
        viewModel.getAccountFlagFive().observe(this, this::updateSameAddressLayout);
        // Address Line 1
        viewModel.getAccountFlagThree().observe(this, this::validateStreetAddress);

        //Address Line 2
        viewModel.getSelectedAccountName().observe(this, this::setAptUnitText);
        // Apt/unit validity comes from getAccountFlagOne.
        viewModel.getAccountFlagOne().observe(this, this::validateAptUnit);

        // City
        viewModel.getAccountFieldB().observe(this, this::setCityText);
        // City validity comes from getAccountFlagTwo.
        viewModel.getAccountFlagTwo().observe(this, this::validateCity);

        // State
        viewModel.getAccountOptions().observe(this, this::setStateOptions);
        // The state options list comes from getAccountOptions, and the selected state comes from
        // getAccountFieldD.
        viewModel.getAccountFieldD().observe(this, this::setStateSelection);

        // Zip Code
        viewModel.getAccountFieldH().observe(this, this::setZipCodeText);
        // Zip validity comes from getAccountFlagFour.
        viewModel.getAccountFlagFour().observe(this, this::validateZipCode);

        // Country
        viewModel.getSavedOptions().observe(this, this::setCountryOptions);
        // The country list comes from getSavedOptions. With one entry, the picker is hidden.
        viewModel.getAccountFieldC().observe(this, this::setCountrySelection);

        // The tax number text comes from getSelectedReference, and its validity from
        // getSelectedFlag.
        viewModel.getSelectedReference().observe(this, this::setTaxIdText);

        viewModel.getSelectedFlag().observe(this, this::validateTaxId);

        viewModel.getYearOptions().observe(this, this::setEstablishmentYearOptions);

        // The establishment year selection comes from getSecondCount, and the month selection from
        // getFirstCount.
        viewModel.getSecondCount().observe(this, this::setEstablishmentYearSelection);

        viewModel.getTypeOptions().observe(this, this::setEstablishmentMonthOptions);

        viewModel.getFirstCount().observe(this, this::setEstablishmentMonthSelection);

        viewModel.getAccountIsOpen().observe(this, this::setNextEnabled);
        // Each non-null intent emitted here goes through the sameAddressChecked guard in
        // startAddressIntent.
        viewModel.getActivityIntent().observe(this, this::startAddressIntent);
        viewModel.getSecondaryStatus().observe(this, this::ignoreFlag);
        viewModel.getLoading().observe(this, this::setLoadingVisible);
        viewModel.observeSetupComplete().observe(this, this::ignoreFlag);
        // A non-null Address emitted here opens the address-not-found dialog.
        viewModel.getAccountLiveData().observe(this, this::showAddressNotFoundDialog);
        // Address Line 1
        viewModel.getAccountFieldE().observe(this, this::setStreetAddressText);

        viewModel.getStateOptions().observe(this, this::setOwnershipTypeOptions);

        // The ownership type selection comes from getSelectedYear, and the ownership number
        // selection from getSelectedMonth.
        viewModel.getSelectedYear().observe(this, this::setOwnershipTypeSelection);

        viewModel.getCountryOptions().observe(this, this::setOwnershipNumberOptions);
        viewModel.getSelectedMonth().observe(this, this::setOwnershipNumberSelection);

        // A TRUE value emitted here opens InvalidOwnershipDialogFragment.
        viewModel.getNavigateToNext().observe(this, this::showInvalidOwnershipDialog);

        viewModel.getAccountCompleted().observe(this, this::handleStateValidity);

        // Error dialog for the reported error code
        viewModel.getStatus().observe(this, this::showFetchError);
    }
}
