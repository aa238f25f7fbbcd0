/*
 * A Fragment showing a form for an identity document: an ID type spinner, issue and expiry date
 * spinners, an issuing province spinner, and ID number and SIN text fields. onCreate gets a
 * PersonalInfoViewModel and registers observers that push option lists, selections, validity flags
 * and error codes into the views. onCreateView binds the views with ButterKnife, attaches a
 * PairSpinnerAdapter to each spinner and asks the view model to load its option lists. User input
 * goes back through the annotated handlers, which pass the selected key or the typed text to view
 * model setters. The observers use the fragment as lifecycle owner, so values arrive only while it
 * is started, which is after onCreateView has bound the views.
 */
package com.mirelor.mpos2.onboarding;

import androidx.lifecycle.ViewModelProviders;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import app.core.sdk.client.api.model.ErrorCode;
import app.di.DialogFactory;
import app.di.InputViews;
import app.di.Readiness;
import app.onboarding.PersonalInfoViewModel;
import app.ui.spinner.PairSpinnerAdapter;

import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

import java.util.List;

/**
 * isReady does the same thing as the Previous button: it calls openBankSetup and always reports
 * ready.
 */
public class QuizWelcomeFragment extends Fragment implements Readiness
{
    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and cleared by
     * unbinder.unbind in onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.text_credit_verification)
    public TextView                                     creditVerificationTextView;
    @BindView(R.id.personal_info_layout)
    public View                                         personalInfoLayout;
    @BindView(R.id.base_secondary_button)
    public Button                                       btnPrevious;
    @BindView(R.id.base_primary_button)
    public Button                                       btnNavNext;
    @BindView(R.id.spinner_id_type)
    public Spinner                                      idTypeSpinner;
    @BindView(R.id.spinner_id_issue_year)
    public Spinner                                      idIssueYearSpinner;
    @BindView(R.id.spinner_id_issue_month)
    public Spinner                                      idIssueMonthSpinner;
    @BindView(R.id.spinner_id_issue_day)
    public Spinner                                      idIssueDaySpinner;
    @BindView(R.id.spinner_id_expiry_year)
    public Spinner                                      idExpiryYearSpinner;
    @BindView(R.id.spinner_id_expiry_month)
    public Spinner                                      idExpiryMonthSpinner;
    @BindView(R.id.spinner_id_expiry_day)
    public Spinner                                      idExpiryDaySpinner;
    @BindView(R.id.sin_layout)
    public LinearLayout                                 sinLayout;
    @BindView(R.id.driver_license_or_passport_layout)
    public LinearLayout                                 driverLicenseOrPassportLayout;
    @BindView(R.id.spinner_id_issuing_province)
    public Spinner                                      idIssuingProvinceSpinner;
    @BindView(R.id.edit_social_insurance_number)
    public EditText                                     sinEditText;
    @BindView(R.id.edit_id_number)
    public EditText                                     idNumberEditText;
    @BindView(R.id.edit_layout_id_number)
    public TextInputLayoutWithoutErrorFilter            idNumberEditLayout;
    @BindView(R.id.edit_layout_social_insurance_number)
    public TextInputLayoutWithoutErrorFilter            sinEditLayout;
    @BindView(R.id.issue_date_error)
    public TextView                                     issueDateErrorTextView;
    @BindView(R.id.expiry_date_error)
    public TextView                                     expiryDateErrorTextView;
    /**
     * Each adapter is built in onCreateView and shows Pair options: the first element is the key
     * sent to the view model, and the second is what is displayed. They stay empty until the
     * matching view model list arrives through a bind...Options method.
     */
    public PairSpinnerAdapter<Integer, CharSequence>    idTypeAdapter;
    public PairSpinnerAdapter<Integer, Integer>         idIssueYearAdapter;
    public PairSpinnerAdapter<Integer, CharSequence>    idIssueMonthAdapter;
    public PairSpinnerAdapter<Integer, Integer>         idIssueDayAdapter;
    public PairSpinnerAdapter<Integer, Integer>         idExpiryYearAdapter;
    public PairSpinnerAdapter<Integer, CharSequence>    idExpiryMonthAdapter;
    public PairSpinnerAdapter<Integer, Integer>         idExpiryDayAdapter;
    public PairSpinnerAdapter<String, CharSequence>     issuingProvinceAdapter;

    /**
     * These frames wrap the day, month and year spinners. updateIssueDateValidity and
     * updateExpiryDateValidity give all three frames in a date the same background, so the date is
     * marked as one field.
     */
    @BindView(R.id.frame_layout_issue_day)
    public FrameLayout                                 idIssueDayFrameLayout;
    @BindView(R.id.frame_layout_issue_month)
    public FrameLayout                                 idIssueMonthFrameLayout;
    @BindView(R.id.frame_layout_issue_year)
    public FrameLayout                                 idIssueYearFrameLayout;
    @BindView(R.id.frame_layout_expiry_month)
    public FrameLayout                                 idExpiryMonthFrameLayout;
    @BindView(R.id.frame_layout_expiry_year)
    public FrameLayout                                 idExpiryYearFrameLayout;
    @BindView(R.id.frame_layout_expiry_day)
    public FrameLayout                                 idExpiryDayFrameLayout;

    /**
     * loadingDialog is created on first use and then reused. errorDialog holds the last error
     * dialog shown, so the next error or a null code can dismiss it.
     */
    public Dialog                              loadingDialog;
    public Dialog                              errorDialog;
    /**
     * unbinder comes from ButterKnife.bind and is released in onDestroyView. viewModel is assigned
     * in onCreate and must exist before onCreateView, which calls it.
     */
    public Unbinder                            unbinder;
    public PersonalInfoViewModel                      viewModel;

    public static QuizWelcomeFragment newInstance()
    {
        return new QuizWelcomeFragment();
    }

    /**
     * Any error dialog already showing is dismissed first, even when the new code then shows
     * nothing. So NO_ERROR or an INCOMPLETE_* code clears an old error from the screen. If
     * forValue gives null, nothing further happens.
     */
    public final void showErrorCode(int code)
    {
        dismissErrorDialog();

        ErrorCode e = ErrorCode.forValue(code);

        if (e != null)
        {
            Dialog d;

            switch (e)
            {
            case NO_ERROR:
            case INCOMPLETE_PERSONAL_INFORMATION:
            case INCOMPLETE_BUSINESS_INFORMATION:
            case INCOMPLETE_BANKING_INFORMATION:
                return;
            // A network or timeout code gets its own dialog. Every other ErrorCode value gets the
            // generic error dialog, whose reference is kept so it can be dismissed later.
            case NETWORK_DOWN_OR_SERVER_TIMEOUT:
                d = DialogFactory.createNetworkErrorDialog(requireContext());
                break;

            default:
                d = DialogFactory.createErrorDialog(requireContext());
                break;
            }

            errorDialog = d;
            d.show();
        }
    }

    /**
     * Only Boolean.TRUE shows the dialog; null and false both dismiss it. The dialog is created
     * once and then shown again on later true values.
     */
    public final void setLoadingVisible(Boolean visible)
    {
        if (Boolean.TRUE.equals(visible))
        {
            if (loadingDialog == null)
            {
                loadingDialog = DialogFactory.createLoadingDialog(requireContext());
            }

            loadingDialog.show();
        }
        else
            dismissLoadingDialog();
    }

    /**
     * One day list serves both the issue-day and the expiry-day spinner. A null list leaves both
     * unchanged. Each callback passes null to the view model setter that the matching spinner
     * handler also feeds (setPreferredMonth for the issue day, setAccountType for the expiry day).
     * InputViews decides when the callback runs.
     */
    public final void bindDayOptions(List<Pair<Integer, Integer>> options)
    {
        if (options == null)
        {
            return;
        }

        InputViews.refreshSpinner(idIssueDaySpinner, idIssueDayAdapter, options,
                        () -> viewModel.setPreferredMonth(null));
        InputViews.refreshSpinner(idExpiryDaySpinner, idExpiryDayAdapter, options,
                        () -> viewModel.setAccountType((Integer)null));
    }

    /**
     * Calls openBankSetup as a side effect and never returns false.
     */
    @Override
    public boolean isReady()
    {
        viewModel.openBankSetup();

        return true;
    }

    /**
     * The field is not cleared, so a later call dismisses the same dialog again.
     */
    public final void dismissErrorDialog()
    {
        if (errorDialog != null)
        {
            errorDialog.dismiss();
        }
    }

    /**
     * A null value leaves the error text and backgrounds as they are. true hides the error text
     * and restores the plain background colour. false shows the error text and applies the rounded
     * error drawable to the day, month and year frames alike.
     */
    public final void updateExpiryDateValidity(Boolean valid)
    {
        if (valid == null)
        {
            return;
        }

        int background;

        if (valid)
        {
            expiryDateErrorTextView.setVisibility(View.GONE);

            background = R.color.mw_edit_text_bg_color;
        }
        else
        {
            expiryDateErrorTextView.setVisibility(View.VISIBLE);

            background = R.drawable.mw_edit_text_round_corner_error;
        }

        idExpiryDayFrameLayout.setBackgroundResource(background);
        idExpiryMonthFrameLayout.setBackgroundResource(background);
        idExpiryYearFrameLayout.setBackgroundResource(background);
    }

    /**
     * Selects the province entry whose key equals the given code. The callback clears the view
     * model value through setAddress(null), the same setter the province spinner handler uses.
     */
    public final void setIssuingProvinceSelection(String province)
    {
        InputViews.selectForKey(idIssuingProvinceSpinner, issuingProvinceAdapter, province,
                        () -> viewModel.setAddress((String)null));
    }

    /**
     * The expiry year options come from getFutureYears, which is loaded in onCreateView through
     * loadFutureYears. The callback pairs with setPhoneType, the expiry year setter.
     */
    public final void bindExpiryYearOptions(List<Pair<Integer, Integer>> options)
    {
        if (options == null)
        {
            return;
        }

        InputViews.refreshSpinner(idExpiryYearSpinner, idExpiryYearAdapter, options,
                        () -> viewModel.setPhoneType((Integer)null));
    }

    public final void dismissLoadingDialog()
    {
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
    }

    public final void onPersonalInfoVisibilityChanged(Boolean visible)
    {

    }

    /**
     * Receives values observed from observeCity.
     */
    public final void setIdNumber(String s)
    {
        InputViews.setTextIfNotNull(s, idNumberEditText);
    }

    /**
     * The ID type options come from setLabeledOptions in onCreateView, which pairs each
     * supported_id_type_codes entry with its label.
     */
    public final void bindIdTypeOptions(List<Pair<Integer, CharSequence>> options)
    {
        if (options == null)
        {
            return;
        }

        InputViews.refreshSpinner(idTypeSpinner, idTypeAdapter, options,
                        () -> viewModel.setIncome(null));
    }

    /**
     * Only an explicit Boolean.FALSE marks the field invalid, so null counts as valid. For
     * example, valid = null gives isUsCitizen = true, and the field shows no error.
     */
    public final void setIdNumberValid(Boolean valid)
    {
        boolean isUsCitizen = !Boolean.FALSE.equals(valid);

        InputViews.applyValidation(isUsCitizen, requireContext(), idNumberEditText,
                        idNumberEditLayout, R.string.error_invalid_value);
    }

    /**
     * Receives values observed from observeZipCode.
     */
    public final void setSinText(String s)
    {
        InputViews.setTextIfNotNull(s, sinEditText);
    }

    /**
     * The issue year options come from getRecentYears. The callback clears the value through
     * setYear, the same setter the issue year handler uses.
     */
    public final void bindIssueYearOptions(List<Pair<Integer, Integer>> options)
    {
        if (options == null)
        {
            return;
        }

        InputViews.refreshSpinner(idIssueYearSpinner, idIssueYearAdapter, options,
                        () -> viewModel.setYear(null));
    }

    /**
     * A null value disables the Continue button, so it is enabled only when the form is reported
     * valid as Boolean.TRUE.
     */
    public final void setNextEnabled(Boolean enabled)
    {
        btnNavNext.setEnabled(Boolean.TRUE.equals(enabled));
    }

    /**
     * One month list (from setNumberedLabels with month_of_year) feeds both the issue-month and
     * the expiry-month spinner. The callbacks match the setters their handlers use: setDayOfMonth
     * for the issue month and setStatus for the expiry month.
     */
    public final void bindIssueMonthOptions(List<Pair<Integer, CharSequence>> options)
    {
        if (options == null)
        {
            return;
        }

        InputViews.refreshSpinner(idIssueMonthSpinner, idIssueMonthAdapter, options,
                        () -> viewModel.setDayOfMonth(null));
        InputViews.refreshSpinner(idExpiryMonthSpinner, idExpiryMonthAdapter, options,
                        () -> viewModel.setStatus((Integer)null));
    }

    /**
     * Same rules as updateExpiryDateValidity, applied to the issue date frames and
     * issueDateErrorTextView.
     */
    public final void updateIssueDateValidity(Boolean valid)
    {
        if (valid == null)
        {
            return;
        }

        int background;

        if (valid)
        {
            issueDateErrorTextView.setVisibility(View.GONE);

            background = R.color.mw_edit_text_bg_color;
        }
        else
        {
            issueDateErrorTextView.setVisibility(View.VISIBLE);

            background = R.drawable.mw_edit_text_round_corner_error;
        }

        idIssueDayFrameLayout.setBackgroundResource(background);
        idIssueMonthFrameLayout.setBackgroundResource(background);
        idIssueYearFrameLayout.setBackgroundResource(background);
    }

    /**
     * The province keys come from canadian_state_codes and the labels from canadian_states, paired
     * by setKeyedOptions in onCreateView.
     */
    public final void bindProvinceOptions(List<Pair<String, CharSequence>> options)
    {
        if (options == null)
        {
            return;
        }

        InputViews.refreshSpinner(idIssuingProvinceSpinner, issuingProvinceAdapter, options,
                        () -> viewModel.setAddress((String)null));
    }

    /**
     * A null value leaves the screen unchanged. true hides personalInfoLayout and shows the
     * with-SIN message; false shows the layout and the without-SIN message. Both branches write to
     * the same text view.
     */
    public final void updateCreditVerificationMessage(Boolean shouldShowSin)
    {
        if (shouldShowSin == null)
        {
            return;
        }

        final TextView textView;
        final int message;

        if (shouldShowSin)
        {
            personalInfoLayout.setVisibility(View.GONE);
            textView = creditVerificationTextView;
            message = R.string.credit_verification_message_with_sin;
        }
        else
        {
            personalInfoLayout.setVisibility(View.VISIBLE);
            textView = creditVerificationTextView;
            message = R.string.credit_verification_message_without_sin;
        }

        textView.setText(message);
    }

    /**
     * Same null-counts-as-valid rule as setIdNumberValid, with the SIN error message.
     */
    public final void setSinValid(Boolean valid)
    {
        boolean shouldHighlight = !Boolean.FALSE.equals(valid);

        InputViews.applyValidation(shouldHighlight, requireContext(), sinEditText,
                        sinEditLayout, R.string.error_invalid_sin_id);
    }

    /**
     * handleErrorCode, onSecondaryErrorCode and onTertiaryErrorCode behave the same way. All of
     * them share errorDialog, so a null code from any source dismisses a dialog raised by another
     * source, and the latest non-null code replaces the dialog on screen.
     */
    public final void handleErrorCode(Integer errorCode)
    {
        if (errorCode == null)
        {
            dismissErrorDialog();
        }
        else
            showErrorCode(errorCode);
    }

    public final void onPersonalInfoLoaded(Boolean obj)
    {

    }

    /**
     * The expiry day, month and year setters select by key and reuse the clearing callbacks of
     * their bind methods, so each spinner is tied to one view model setter throughout.
     */
    public final void setExpiryDay(Integer day)
    {
        InputViews.selectForKey(idExpiryDaySpinner, idExpiryDayAdapter, day,
                        () -> viewModel.setAccountType((Integer)null));
    }

    public final void onCreditCheckLoaded(Boolean obj)
    {

    }

    public final void setExpiryMonth(Integer month)
    {
        InputViews.selectForKey(idExpiryMonthSpinner, idExpiryMonthAdapter, month,
                        () -> viewModel.setStatus((Integer)null));
    }

    public final void setExpiryYear(Integer year)
    {
        InputViews.selectForKey(idExpiryYearSpinner, idExpiryYearAdapter, year,
                        () -> viewModel.setPhoneType((Integer)null));
    }

    public final void setIssueDay(Integer day)
    {
        InputViews.selectForKey(idIssueDaySpinner, idIssueDayAdapter, day,
                        () -> viewModel.setPreferredMonth(null));
    }

    public final void setIssueMonth(Integer month)
    {
        InputViews.selectForKey(idIssueMonthSpinner, idIssueMonthAdapter, month,
                        () -> viewModel.setDayOfMonth(null));
    }

    public final void setIssueYear(Integer year)
    {
        InputViews.selectForKey(idIssueYearSpinner, idIssueYearAdapter, year,
                        () -> viewModel.setYear(null));
    }

    /**
     * The spinner is updated first and then the visible fields. For example, type 3 selects the
     * SIN entry and shows sinLayout.
     */
    public final void setIdType(Integer type)
    {
        InputViews.selectForKey(idTypeSpinner, idTypeAdapter, type,
                        () -> viewModel.setIncome(null));
        updateIdTypeLayout(type);
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives a view
     * recreated by a configuration change. Observers are registered here, once per fragment
     * instance, not once per view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this)
                        .get(PersonalInfoViewModel.class);
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                    Bundle savedInstanceState)
    {
        // Binding must come first: setButtonLabels and every adapter assignment below use the
        // bound fields.
        View v = inflater.inflate(R.layout.fragment_quiz_welcome, container,
                        false);

        unbinder = ButterKnife.bind(this, v);

        setButtonLabels();

        // Each adapter is attached to its spinner before the view model is asked for the matching
        // options. The lists then arrive through the observers into adapters that are already in
        // place.
        final Context context = inflater.getContext();

        idTypeAdapter = new PairSpinnerAdapter<>(context,
                        R.layout.simple_spinner_item, R.string.identification_type_hint);
        idTypeSpinner.setAdapter(idTypeAdapter);
        viewModel.setLabeledOptions(
                        context.getResources().getIntArray(R.array.supported_id_type_codes),
                        context.getResources().getTextArray(
                                        R.array.supported_id_types));
        idIssueYearAdapter = new PairSpinnerAdapter<>(context,
                        R.layout.simple_spinner_item, R.string.hint_year);
        idIssueYearSpinner.setAdapter(idIssueYearAdapter);
        idIssueMonthAdapter = new PairSpinnerAdapter<>(context,
                        R.layout.simple_spinner_item, R.string.hint_month);
        idIssueMonthSpinner.setAdapter(idIssueMonthAdapter);
        idIssueDayAdapter = new PairSpinnerAdapter<>(context,
                        R.layout.simple_spinner_item, R.string.hint_day);
        idIssueDaySpinner.setAdapter(idIssueDayAdapter);
        idExpiryYearAdapter = new PairSpinnerAdapter<>(context,
                        R.layout.simple_spinner_item, R.string.hint_year);
        idExpiryYearSpinner.setAdapter(idExpiryYearAdapter);
        idExpiryMonthAdapter = new PairSpinnerAdapter<>(context,
                        R.layout.simple_spinner_item, R.string.hint_month);
        idExpiryMonthSpinner.setAdapter(idExpiryMonthAdapter);
        idExpiryDayAdapter = new PairSpinnerAdapter<>(context,
                        R.layout.simple_spinner_item, R.string.hint_day);
        idExpiryDaySpinner.setAdapter(idExpiryDayAdapter);
        // initialize runs after the ID type options and before the date and province options are
        // set up. The order of these view model calls is kept as written.
        viewModel.initialize();
        viewModel.loadFutureYears();
        viewModel.setNumberedLabels(
                        context.getResources().getTextArray(R.array.month_of_year));
        viewModel.loadDayOptions();
        issuingProvinceAdapter = new PairSpinnerAdapter<>(context,
                        R.layout.simple_spinner_item, R.string.hint_province);
        idIssuingProvinceSpinner.setAdapter(issuingProvinceAdapter);
        viewModel.setKeyedOptions(
                        context.getResources().getStringArray(
                                        R.array.canadian_state_codes),
                        context.getResources().getTextArray(
                                        R.array.canadian_states));
        // Applies InputViews.createLengthFilters(9) to the SIN field.
        sinEditText.setFilters(InputViews.createLengthFilters(9));

        return v;
    }

    @Override
    public void onDestroyView()
    {
        // The adapters are detached before unbind, because unbind clears the ButterKnife-bound
        // spinner fields used here.
        super.onDestroyView();

        idTypeSpinner.setAdapter(null);
        idIssueYearSpinner.setAdapter(null);
        idIssueMonthSpinner.setAdapter(null);
        idIssueDaySpinner.setAdapter(null);
        idExpiryYearSpinner.setAdapter(null);
        idExpiryMonthSpinner.setAdapter(null);
        idExpiryDaySpinner.setAdapter(null);
        idIssuingProvinceSpinner.setAdapter(null);
        unbinder.unbind();
    }

    /**
     * Each selection handler turns the spinner position into the adapter key with
     * InputViews.loadKeyAt and passes it to one view model setter. Here the expiry day goes to
     * setAccountType.
     */
    @OnItemSelected(value = R.id.spinner_id_expiry_day, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onIdExpiryDayItemSelected(int position)
    {
        InputViews.loadKeyAt(idExpiryDayAdapter, position,
                        viewModel::setAccountType);
    }

    /**
     * The expiry month goes to setStatus.
     */
    @OnItemSelected(value = R.id.spinner_id_expiry_month, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onIdExpiryMonthItemSelected(int position)
    {
        InputViews.loadKeyAt(idExpiryMonthAdapter, position,
                        viewModel::setStatus);
    }

    /**
     * The expiry year goes to setPhoneType.
     */
    @OnItemSelected(value = R.id.spinner_id_expiry_year, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onIdExpiryYearItemSelected(int position)
    {
        InputViews.loadKeyAt(idExpiryYearAdapter, position,
                        viewModel::setPhoneType);
    }

    /**
     * The issue day goes to setPreferredMonth.
     */
    @OnItemSelected(value = R.id.spinner_id_issue_day, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onIdIssueDayItemSelected(int position)
    {
        InputViews.loadKeyAt(idIssueDayAdapter, position,
                        viewModel::setPreferredMonth);
    }

    /**
     * The issue month goes to setDayOfMonth.
     */
    @OnItemSelected(value = R.id.spinner_id_issue_month, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onIdIssueMonthItemSelected(int position)
    {
        InputViews.loadKeyAt(idIssueMonthAdapter, position,
                        viewModel::setDayOfMonth);
    }

    @OnItemSelected(value = R.id.spinner_id_issue_year, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onIdIssueYearItemSelected(int position)
    {
        InputViews.loadKeyAt(idIssueYearAdapter, position, viewModel::setYear);
    }

    /**
     * The province code goes to setAddress, the same value observeAddress feeds back into
     * setIssuingProvinceSelection.
     */
    @OnItemSelected(value = R.id.spinner_id_issuing_province, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onIdIssuingProvinceSelected(int position)
    {
        InputViews.loadKeyAt(issuingProvinceAdapter, position,
                        viewModel::setAddress);
    }

    /**
     * The ID number text is passed to setZipCode after every edit.
     */
    @OnTextChanged(value = R.id.edit_id_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onIdNumberTextChanged(CharSequence text)
    {
        viewModel.setZipCode(text.toString());
    }

    /**
     * Only the view model is updated here. The field layout changes when the selection comes back
     * through observeStatus to setIdType.
     */
    @OnItemSelected(value = R.id.spinner_id_type, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void onIdTypeItemSelected(int position)
    {
        InputViews.loadKeyAt(idTypeAdapter, position,
                        viewModel::setIncome);
    }

    /**
     * Uses the same openBankSetup call as isReady.
     */
    @OnClick(value = R.id.base_secondary_button)
    public void onNavPrevious()
    {
        viewModel.openBankSetup();
    }

    /**
     * Starts the submission. Its progress comes back through getSubmitting to the loading dialog,
     * and its outcome through observeSubmitSuccess and observeSubmitStatus.
     */
    @OnClick(value = R.id.base_primary_button)
    public void onNavStart()
    {
        viewModel.submitProfile();
    }

    @Override
    public void onResume()
    {
        // logProfileEvent runs on every resume, not only the first.
        super.onResume();
        viewModel.logProfileEvent();
    }

    /**
     * The SIN text is passed to setAddressLine2 after every edit.
     */
    @OnTextChanged(value = R.id.edit_social_insurance_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSocialInsuranceNumberTextChanged(CharSequence text)
    {
        viewModel.setAddressLine2(text.toString());
    }

    public final void onSecondaryErrorCode(Integer errorCode)
    {
        if (errorCode == null)
        {
            dismissErrorDialog();
        }
        else
            showErrorCode(errorCode);
    }

    public final void onTertiaryErrorCode(Integer errorCode)
    {
        if (errorCode == null)
        {
            dismissErrorDialog();
        }
        else
            showErrorCode(errorCode);
    }

    /**
     * A null type, or any code other than 1, 2 or 3, leaves both layouts as they are.
     */
    public final void updateIdTypeLayout(Integer type)
    {
        if (type != null)
        {
            // 1 and 2 use the driver's licence / passport fields, 3 uses the SIN field
            switch (type)
            {

            case 1:
            case 2:
                driverLicenseOrPassportLayout.setVisibility(View.VISIBLE);
                sinLayout.setVisibility(View.GONE);
                break;

            case 3:
                driverLicenseOrPassportLayout.setVisibility(View.GONE);
                sinLayout.setVisibility(View.VISIBLE);
                break;

            default:
                break;
            }
        }
    }

    /**
     * Called from onCreateView once the buttons are bound.
     */
    public final void setButtonLabels()
    {
        btnPrevious.setText(R.string.previous);
        btnNavNext.setText(R.string.continue_button);
    }

    /**
     * Each LiveData is wired to one update method. The date selections come back through
     * observeAccountType, observeIncomeSource and observeEmploymentType for the issue year, month
     * and day, and through observeSecondaryCode, observeProfileStatus and observeExpiryDay for the
     * expiry year, month and day.
     */
    public final void observeViewModel()
    {
        viewModel.observeIsEligible()
                        .observe(this, this::updateCreditVerificationMessage);
        viewModel.observeFormValid()
                        .observe(this, this::setNextEnabled);
        viewModel.getSubmitting()
                        .observe(this, this::setLoadingVisible);
        viewModel.getLabeledOptions()
                        .observe(this, this::bindIdTypeOptions);
        viewModel.observeStatus()
                        .observe(this, this::setIdType);
        viewModel.observeIsUsCitizen()
                        .observe(this, this::setIdNumberValid);
        viewModel.observeHasPhone()
                        .observe(this, this::setSinValid);
        viewModel.observeCity()
                        .observe(this, this::setIdNumber);
        viewModel.observeZipCode()
                        .observe(this, this::setSinText);
        viewModel.getNumberedLabels()
                        .observe(this, this::bindIssueMonthOptions);
        viewModel.getDayOptions()
                        .observe(this, this::bindDayOptions);
        viewModel.getRecentYears()
                        .observe(this, this::bindIssueYearOptions);
        viewModel.observeAccountType()
                        .observe(this, this::setIssueYear);
        viewModel.observeIncomeSource()
                        .observe(this, this::setIssueMonth);
        viewModel.observeEmploymentType()
                        .observe(this, this::setIssueDay);
        viewModel.observeIsBusinessOwner()
                        .observe(this, this::updateIssueDateValidity);
        viewModel.getFutureYears()
                        .observe(this, this::bindExpiryYearOptions);
        viewModel.observeSecondaryCode()
                        .observe(this, this::setExpiryYear);
        viewModel.observeProfileStatus()
                        .observe(this, this::setExpiryMonth);
        viewModel.observeExpiryDay()
                        .observe(this, this::setExpiryDay);
        viewModel.observeIsVerified()
                        .observe(this, this::updateExpiryDateValidity);
        viewModel.getKeyedOptions()
                        .observe(this, this::bindProvinceOptions);
        viewModel.observeAddress()
                        .observe(this, this::setIssuingProvinceSelection);
        viewModel.observeSubmitSuccess()
                        .observe(this, this::onPersonalInfoLoaded);
        // observeSubmitStatus, observeErrorStatus and observeRetryCode all feed the shared error
        // dialog.
        viewModel.observeSubmitStatus()
                        .observe(this, this::onSecondaryErrorCode);
        viewModel.observeRetrySuccess()
                        .observe(this, this::onCreditCheckLoaded);
        viewModel.observeErrorStatus()
                        .observe(this, this::onTertiaryErrorCode);
        viewModel.observeRecoverableError().observe(this, this::onPersonalInfoVisibilityChanged);
        viewModel.observeRetryCode()
                        .observe(this, this::handleErrorCode);
    }
}
