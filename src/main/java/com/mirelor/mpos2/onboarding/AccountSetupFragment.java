/*
 * Collects an email address and an agreement checkbox, forwards each edit to an
 * EmailVerificationViewModel, and submits verification from the primary button. The view model is
 * fetched and observed in onCreate, but the views are bound in onCreateView. Because the observers
 * use the fragment as lifecycle owner, LiveData delivers values only once the fragment is started,
 * after the views exist. Observed values drive the email field, its validation error, a loading
 * dialog, the error dialogs, the checkbox and whether submit is enabled. onDestroyView dismisses
 * any dialog before unbinding the views.
 */
package com.mirelor.mpos2.onboarding;

import androidx.lifecycle.ViewModelProviders;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import app.core.sdk.client.api.model.ErrorCode;
import app.di.DialogFactory;
import app.di.Readiness;
import app.onboarding.EmailVerificationViewModel;
import app.di.InputViews;

import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

public class AccountSetupFragment extends Fragment implements Readiness {

    public EmailVerificationViewModel viewModel;
    /**
     * The fragment owns both dialogs: the loading dialog is created once and reused, and the error
     * dialog is replaced on each new error.
     */
    public Dialog loadingDialog, errorDialog;
    public Unbinder unbinder;

    @BindView(R.id.base_primary_button) public Button navBarBtn;
    @BindView(R.id.edit_layout_email) public TextInputLayoutWithoutErrorFilter editLayoutEmail;
    @BindView(R.id.edit_email) public EditText editEmail;
    @BindView(R.id.check_box_p2p_agreement) public CheckBox checkBoxP2pAgreement;

    public static AccountSetupFragment newInstance() {
        return new AccountSetupFragment();
    }

    /**
     * A null or false value only dismisses an existing dialog, so this does nothing when no
     * loading dialog was ever created, as in an early onDestroyView.
     */
    public final void setLoading(Boolean loading) {
        if (Boolean.TRUE.equals(loading)) {
            if (loadingDialog == null)
                loadingDialog = DialogFactory.createLoadingDialog(requireContext());
            loadingDialog.show();
        } else {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }
    }

    /**
     * Any error dialog already showing is dismissed first, so a null code or NO_ERROR just clears
     * the screen, and a code that ErrorCode.forValue cannot map also leaves nothing shown. For
     * example, the network-timeout code opens the network error dialog, and an existing-merchant
     * code opens a message dialog with the already-registered title and text. Every other known
     * code falls back to the generic error dialog.
     */
    public final void showError(Integer errorCode) {
        hideErrorDialog();
        if (errorCode == null) return;
        final ErrorCode errorCode_locale = ErrorCode.forValue(errorCode);
        if(errorCode_locale != null) {
            switch (errorCode_locale) {
                case NO_ERROR:
                    return;
                case NETWORK_DOWN_OR_SERVER_TIMEOUT:
                    errorDialog = DialogFactory.createNetworkErrorDialog(requireContext());
                    break;
                case MERCHANT_ALREADY_EXISTS:
                    errorDialog = DialogFactory.createMessageDialog(requireContext(),
                            getString(R.string.account_already_registered_title),
                            getString(R.string.account_already_registered_message),
                            R.string.got_it);
                    break;
                default:
                    errorDialog = DialogFactory.createErrorDialog(requireContext());
            }
            errorDialog.show();
        }
    }

    public final void setEmail(String email) {
        InputViews.setTextIfNotNull(email, editEmail);
    }

    /**
     * Each query asks the view model to clear the screen and always reports not ready.
     */
    @Override
    public boolean isReady() {
        viewModel.clearScreen();
        return false;
    }

    public final void hideErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    /**
     * Null counts as false, so the button stays disabled until the view model emits true.
     */
    public final void setSubmitEnabled(Boolean canSubmit) {
        navBarBtn.setEnabled(Boolean.TRUE.equals(canSubmit));
    }

    public final void setSubmitLabel() {
        navBarBtn.setText(R.string.submit);
    }

    public final void setAgreementChecked(Boolean agreed) {
        checkBoxP2pAgreement.setChecked(agreed);
    }

    /**
     * Needs viewModel to be assigned already; onCreate calls it before any view is bound.
     */
    public final void observeViewModel() {
        viewModel.observeEmail().observe(this, this::setEmail);
        viewModel.getEmailVerified().observe(this, this::updateEmailValidation);
        viewModel.getSubmitting().observe(this, this::onLoadingChanged);
        viewModel.observeSubmitError().observe(this, this::showError);
        viewModel.observeVerificationSuccess().observe(this, this::onStatusChanged);
        viewModel.getConsentGiven().observe(this, this::setAgreementChecked);
        viewModel.getCanContinue().observe(this, this::setSubmitEnabled);
    }

    public final void onStatusChanged(Boolean success) {
    }

    public final void onLoadingChanged(Boolean loading) {
        setLoading(loading);
    }

    /**
     * Only an explicit false marks the field invalid; null, as before any check has run, counts as
     * valid.
     */
    public final void updateEmailValidation(Boolean emailVerified) {
        InputViews.applyValidation(!Boolean.FALSE.equals(emailVerified), requireContext(),
                editEmail, editLayoutEmail, R.string.error_email_invalid);
    }

    @OnClick(R.id.base_primary_button)
    public void onBtnSubmitClick() {
        viewModel.submitVerification();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(EmailVerificationViewModel.class);
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_account_setup, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setSubmitLabel();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setLoading(false);
        hideErrorDialog();
        unbinder.unbind();
    }

    /**
     * Fires after every edit with the full current text, so the view model always holds the latest
     * email.
     */
    @OnTextChanged(value = R.id.edit_email, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onEmailTextChanged(CharSequence s) {
        viewModel.saveEmailAddress(s.toString());
    }

    /**
     * Also fires when setAgreementChecked changes the box, which pushes the same state back to the
     * view model.
     */
    @OnCheckedChanged(R.id.check_box_p2p_agreement)
    public void onP2pAgreementCheckedChanged(boolean isChecked) {
        viewModel.setConsentGiven(isChecked);
    }

    /**
     * Runs on every resume, including each return from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.openSupportPage();
    }
}
