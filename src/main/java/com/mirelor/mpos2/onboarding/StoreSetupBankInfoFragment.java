/*
 * Drives a bank-details form for store setup, with an OnboardingViewModel scoped to this fragment
 * holding the data. Each field edit and spinner choice is pushed into the view model as the user
 * types or selects. The view model's LiveData pushes values, validity flags, the continue-enabled
 * state, loading and error codes back to the views. Observers are registered in onCreate, before
 * any view exists; LiveData delivers to them only while the fragment is started, which comes after
 * onCreateView has bound the views. Every dialog the fragment opens is dismissed and dropped when
 * its view is destroyed.
 */
package com.mirelor.mpos2.onboarding;

import androidx.lifecycle.ViewModelProviders;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import app.di.DialogFactory;
import app.di.Readiness;
import app.di.InputViews;
import app.onboarding.OnboardingViewModel;
import app.ui.spinner.PairSpinnerAdapter;

import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

import java.util.List;

/**
 * As a Readiness, the fragment always reports ready from isReady, which also calls startStoreSetup
 * on the view model.
 */
public class StoreSetupBankInfoFragment extends Fragment implements Readiness {

    @BindView(R.id.base_secondary_button) public Button btnPrevious;
    @BindView(R.id.base_primary_button) public Button btnNext;
    @BindView(R.id.edit_account_number) public EditText accountNumberEditText;
    @BindView(R.id.edit_layout_account_number) public TextInputLayoutWithoutErrorFilter accountNumberEditLayout;
    @BindView(R.id.edit_institution_number) public EditText institutionNumberEditText;
    @BindView(R.id.edit_layout_institution_number) public TextInputLayoutWithoutErrorFilter institutionNumberEditLayout;
    @BindView(R.id.edit_transit_number) public EditText transitNumberEditText;
    @BindView(R.id.edit_layout_transit_number) public TextInputLayoutWithoutErrorFilter transitNumberEditLayout;
    @BindView(R.id.edit_annual_income) public EditText annualIncomeEditText;
    @BindView(R.id.edit_layout_annual_income) public TextInputLayoutWithoutErrorFilter annualIncomeEditLayout;
    @BindView(R.id.spinner_average_single_amount) public Spinner averageSingleAmountSpinner;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields must not be touched.
     */
    public Unbinder unbinder;
    public OnboardingViewModel viewModel;
    /**
     * Built anew for each view; the Integer keys it holds are what the spinner callbacks pass to
     * setEmployeeCount.
     */
    public PairSpinnerAdapter<Integer, Integer> averageAmountAdapter;
    /**
     * Created lazily on the first loading signal and reused across later signals until
     * onDestroyView nulls it.
     */
    public Dialog loadingDialog;
    public Dialog statusDialog;

    public static StoreSetupBankInfoFragment newInstance() {
        return new StoreSetupBankInfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers are added here, once per fragment instance, not once per view.
        viewModel = ViewModelProviders.of(this).get(OnboardingViewModel.class);
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_setup_bank_info, container, false);
        unbinder = ButterKnife.bind(this, view);

        setButtonLabels();

        // The adapter is attached before loadQuizScores is called, so a score list that arrives
        // can be placed into it by setAverageAmountItems.
        averageAmountAdapter = new PairSpinnerAdapter<>(inflater.getContext(), R.layout.simple_spinner_item, R.string.hint_amount);
        averageSingleAmountSpinner.setAdapter(averageAmountAdapter);
        viewModel.loadQuizScores();

        // Length caps per field: income 9 characters, transit 5, institution 3, account 12.
        annualIncomeEditText.setFilters(InputViews.createLengthFilters(9));
        transitNumberEditText.setFilters(InputViews.createLengthFilters(5));
        institutionNumberEditText.setFilters(InputViews.createLengthFilters(3));
        accountNumberEditText.setFilters(InputViews.createLengthFilters(12));

        // Shows the loading dialog again if a load is still running when the view is rebuilt.
        updateLoading(viewModel.getLoading().getValue());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        viewModel.trackScreenView();
    }

    @Override
    public boolean isReady() {
        // Has the side effect of starting store setup, the same call the previous button makes,
        // and then returns true whatever that call does.
        viewModel.startStoreSetup();
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the adapter from the spinner before the views are unbound.
        averageSingleAmountSpinner.setAdapter(null);

        // Dialogs are dismissed and nulled so that the next view builds fresh ones from its own
        // context.
        dismissLoadingDialog();
        loadingDialog = null;
        dismissStatusDialog();
        statusDialog = null;

        unbinder.unbind();
    }

    /**
     * Pairs each LiveData with the view updater that reflects it. Text fields get a value setter
     * and a validity setter, the spinner gets an item list and a selection, and the rest drive the
     * button, loading dialog and status dialog.
     */
    public final void observeViewModel() {
        viewModel.getQuizStep().observe(this, this::setAnnualIncome);
        viewModel.getQuizScores().observe(this, this::setAverageAmountItems);
        viewModel.getQuizScore().observe(this, this::setAverageAmount);
        viewModel.getBusinessPhone().observe(this, this::setTransitNumber);
        viewModel.getBusinessPhoneValid().observe(this, this::updateTransitNumberError);
        viewModel.getBusinessAddress().observe(this, this::setInstitutionNumber);
        viewModel.getBusinessAddressValid().observe(this, this::updateInstitutionNumberError);
        viewModel.getBusinessName().observe(this, this::setAccountNumber);
        viewModel.getBusinessNameValid().observe(this, this::updateAccountNumberError);
        viewModel.getQuizCompleted().observe(this, this::setNextEnabled);
        viewModel.getLoading().observe(this, this::updateLoading);
        viewModel.getRetryCompleted().observe(this, this::onRetryCompleted);
        viewModel.getNetworkErrorCode().observe(this, this::showStatusDialog);
    }

    @OnTextChanged(value = R.id.edit_transit_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onBankTransitNumberTextChanged(CharSequence text) {
        // Runs after every edit of the transit field and forwards the full current text.
        viewModel.setBusinessPhone(text.toString());
    }

    @OnTextChanged(value = R.id.edit_institution_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onBankInstitutionNumberTextChanged(CharSequence text) {
        viewModel.setBusinessAddressLine(text.toString());
    }

    @OnTextChanged(value = R.id.edit_account_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onBankAccountNumberTextChanged(CharSequence text) {
        viewModel.setBusinessName(text.toString());
    }

    @OnTextChanged(value = R.id.edit_annual_income, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onAnnualIncomeTextChanged(CharSequence text) {
        // The parsed value goes to submitQuizAnswer whether or not it parsed, so it may be null.
        Integer annualIncome = InputViews.parseIntOrNull(text.toString());
        viewModel.submitQuizAnswer(annualIncome);
    }

    @OnItemSelected(value = R.id.spinner_average_single_amount, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onAverageSingleAmountItemSelected(int position) {
        // Looks up the adapter key at the chosen position and hands that key to setEmployeeCount.
        InputViews.loadKeyAt(averageAmountAdapter, position, key -> viewModel.setEmployeeCount(key));
    }

    @OnClick(R.id.base_secondary_button)
    public void onNavPrevious() {
        // Calls the same view-model method as isReady.
        viewModel.startStoreSetup();
    }

    @OnClick(R.id.base_primary_button)
    public void onNavNext() {
        viewModel.submitApplication();
    }

    @OnClick(R.id.text_info)
    public void onTextBankInfoClicked() {
        DialogFragment dialogFragment = BankDepositInfoDialogFragment.newInstance();
        // The fragment manager is null while the fragment is not attached; the info dialog is then
        // simply not shown.
        if(getFragmentManager() != null) {
            dialogFragment.show(getFragmentManager(), BankDepositInfoDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Receives the retry result but does nothing with it.
     */
    public final void onRetryCompleted(Boolean success) {
        /* no-op */
    }

    public final void setAccountNumber(String value) {
        InputViews.setTextIfNotNull(value, accountNumberEditText);
    }

    public final void updateAccountNumberError(Boolean valid) {
        // Only an explicit false counts as invalid: null or true both pass true to
        // applyValidation, so an unvalidated field shows no error.
        InputViews.applyValidation(!Boolean.FALSE.equals(valid), requireContext(), accountNumberEditText, accountNumberEditLayout, R.string.error_invalid_account_number);
    }

    public final void setInstitutionNumber(String value) {
        InputViews.setTextIfNotNull(value, institutionNumberEditText);
    }

    public final void updateInstitutionNumberError(Boolean valid) {
        InputViews.applyValidation(!Boolean.FALSE.equals(valid), requireContext(), institutionNumberEditText, institutionNumberEditLayout, R.string.error_invalid_institution_number);
    }

    public final void setTransitNumber(String value) {
        InputViews.setTextIfNotNull(value, transitNumberEditText);
    }

    public final void updateTransitNumberError(Boolean valid) {
        InputViews.applyValidation(!Boolean.FALSE.equals(valid), requireContext(), transitNumberEditText, transitNumberEditLayout, R.string.error_invalid_transit_number);
    }

    public final void setAnnualIncome(Integer income) {
        // A null income becomes null text, which is handed to setTextIfNotNull like any other
        // value.
        String text = income == null ? null : String.valueOf(income);
        InputViews.setTextIfNotNull(text, annualIncomeEditText);
    }

    public final void setAverageAmountItems(List<Pair<Integer, Integer>> amounts) {
        // A null list leaves the spinner's current items in place.
        if(amounts == null) {
            return;
        }

        // The callback passed here clears the employee count in the view model by setting it to
        // null.
        InputViews.refreshSpinner(averageSingleAmountSpinner, averageAmountAdapter, amounts, () -> viewModel.setEmployeeCount(null));
    }

    public final void setAverageAmount(Integer amount) {
        // The callback writes the same amount back through setEmployeeCount.
        InputViews.selectForKey(averageSingleAmountSpinner, averageAmountAdapter, amount, () -> viewModel.setEmployeeCount(amount));
    }

    public final void setNextEnabled(Boolean enabled) {
        // Null is treated as false, so the continue button stays disabled until the view model
        // posts true.
        btnNext.setEnabled(Boolean.TRUE.equals(enabled));
    }

    public final void updateLoading(Boolean isLoading) {
        // Null counts as not loading. The dialog is built once per view and shown again on each
        // later true.
        if(Boolean.TRUE.equals(isLoading)) {
            if(loadingDialog == null) {
                loadingDialog = DialogFactory.createLoadingDialog(requireContext());
            }
            loadingDialog.show();
        }
        else {
            dismissLoadingDialog();
        }
    }

    public final void dismissLoadingDialog() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void showStatusDialog(Integer errorCode) {
        // Any open status dialog is closed first, so at most one is visible, and a null code only
        // clears it.
        dismissStatusDialog();

        if(errorCode == null) {
            return;  // no error
        }

        // -2 selects the no-connection dialog
        if(errorCode.intValue() == -2) {
            statusDialog = DialogFactory.createNoConnectionDialog(requireContext());
            statusDialog.show();
        }
        else {
            // Every non-null code other than -2 gets the generic error dialog.
            statusDialog = DialogFactory.createErrorDialog(requireContext());
            statusDialog.show();
        }
    }

    public final void dismissStatusDialog() {
        if(statusDialog != null) {
            statusDialog.dismiss();
        }
    }

    /**
     * The two shared base buttons get this screen's previous and continue labels.
     */
    public final void setButtonLabels() {
        btnPrevious.setText(R.string.previous);
        btnNext.setText(R.string.continue_button);
    }
}
