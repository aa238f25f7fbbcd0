/*
 * Email verification step: the user types a code, the view model judges it and reports whether
 * Continue may be enabled, and Continue submits the account setup. Observers are registered once
 * in onCreate with the fragment as owner. They drive the loading dialog, two error paths, the
 * resend confirmation, the info text that names the user's email, and prefilling of the code
 * field. The email received by showEmail is kept in a field so the resend confirmation can name
 * it. Back navigation is always intercepted: isReady shows a restart dialog, and its create-new
 * button calls beginAccountSetup.
 */
package com.mirelor.mpos2.onboarding;

import androidx.lifecycle.ViewModelProviders;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import app.core.sdk.client.api.model.ErrorCode;
import app.di.KeyboardUtils;
import app.di.DialogFactory;
import app.di.Readiness;
import app.onboarding.AccountSetupViewModel2;
import app.di.InputViews;

import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

public class EmailValidationFragment extends Fragment implements Readiness {

    public AccountSetupViewModel2 viewModel;

    @BindView(R.id.base_primary_button)
    public Button btn_emailContinue;
    @BindView(R.id.edit_verification_code)
    public EditText editVerificationCode;
    @BindView(R.id.edit_layout_verification_code)
    public TextInputLayoutWithoutErrorFilter editLayoutVerificationCode;
    @BindView(R.id.tv_email_not_received)
    public TextView tvEmailNotReceived;
    @BindView(R.id.tv_email_verification_info)
    public TextView tvEmailVerificationInfo;

    public Unbinder unbinder;
    public Dialog loadingDialog;
    public Dialog progressDialog;
    public Dialog resentDialog;
    /**
     * Last email pushed by the view model. It stays null until showEmail runs, and onResendResult
     * then falls back to the generic text.
     */
    public String email;

    public static EmailValidationFragment newInstance() {

        EmailValidationFragment fragment = new EmailValidationFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(AccountSetupViewModel2.class);

        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_email_validation, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        btn_emailContinue.setText(R.string.continue_button);
        // Continue stays disabled until the validation observer delivers TRUE.
        btn_emailContinue.setEnabled(false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the view model can re-emit a pending data error.
        viewModel.showDataError();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only the loading and resent dialogs are closed and dropped here. Dialogs from the error
        // handlers are not kept in fields.
        dismissDialog(loadingDialog);
        loadingDialog = null;
        dismissDialog(resentDialog);
        resentDialog = null;
        unbinder.unbind();
    }

    @Override
    public boolean isReady() {

        showRestartDialog();
        // Always returns true after showing the restart dialog.
        return true;
    }

    public void showRestartDialog() {

        final Dialog dialog = DialogFactory.createMessageDialog(requireContext(),
                R.string.dialog_restart_registration_title, R.string.dialog_restart_registration_body);

        Button secondaryBtn = (Button) dialog.findViewById(R.id.base_secondary_button);
        secondaryBtn.setVisibility(View.VISIBLE);
        secondaryBtn.setText(R.string.popup_cancel);
        secondaryBtn.setOnClickListener(view -> {
            dialog.dismiss();
        });

        Button primaryBtn = (Button) dialog.findViewById(R.id.base_primary_button);
        primaryBtn.setText(R.string.create_new_button);
        primaryBtn.setVisibility(View.VISIBLE);
        // Create new starts account setup again through beginAccountSetup, then closes the dialog.
        // Cancel only closes it.
        primaryBtn.setOnClickListener(view -> {
            // Begin new setup
            viewModel.beginAccountSetup();
            dialog.dismiss();
        });
        dialog.show();
    }

    @OnTextChanged(value = R.id.edit_verification_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onVerificationCodeTextChanged(CharSequence value) {
        // Each edit of the code field passes the full current text to the view model's saveEmail.
        viewModel.saveEmail(value.toString());
    }

    @OnClick(R.id.base_primary_button)
    public void onBtnEmailContinueClick() {
        viewModel.submitAccountSetup();
    }

    @OnClick(R.id.tv_email_not_received)
    public void onTvEmailNotReceived() {
        // Tapping the email-not-received text asks the view model to send the account information
        // again.
        viewModel.sendAccountInfo();
    }

    public final void observeViewModel() {

        viewModel.observeSetupDone().observe(this, this::onVerifiedChanged);
        viewModel.observeSetupSuccess().observe(this, this::onResendResult);
        viewModel.observeSetupCode().observe(this, this::handleServerError);
        viewModel.observeSetupError().observe(this, this::handleError);
        viewModel.observeEmailPresent().observe(this, this::updateContinueState);
        viewModel.observeUserEmail().observe(this, this::showEmail);
        viewModel.getAccountEmail().observe(this, this::setVerificationCode);
        viewModel.getSetupDone().observe(this, this::onLoadingChanged);
    }

    public final void showEmail(String email) {
        this.email = email;
        // The email is formatted into an HTML string resource before being displayed.
        tvEmailVerificationInfo.setText(Html.fromHtml(getString(R.string.email_verification_info_personal, email)));
    }

    public final void setVerificationCode(String code) {
        InputViews.setTextIfNotNull(code, editVerificationCode);
    }

    public final void updateContinueState(Boolean isValid) {

        // Show or hide error message
        InputViews.applyValidation(!Boolean.FALSE.equals(isValid), requireContext(), editVerificationCode,
                editLayoutVerificationCode, R.string.verification_code_invalid);

        btn_emailContinue.setEnabled(Boolean.TRUE.equals(isValid));
    }

    public final void onVerifiedChanged(Boolean isVerified) {

        if (Boolean.TRUE.equals(isVerified)) {

            // The keyboard is hidden only on a TRUE value. FALSE and null do nothing.
            KeyboardUtils.hideKeyboard(requireActivity(), false);
        }
    }

    public final void handleServerError(Integer error) {

        if (error == null) {
            return;
        }

        dismissDialog(progressDialog);

        Dialog dialog;
        // A value of -2 selects the network dialog. Every other non-null value gets the generic
        // error dialog. The dialog is not kept in a field.
        if (error == -2)
            dialog = DialogFactory.createNetworkErrorDialog(requireContext());
        else
            dialog = DialogFactory.createErrorDialog(requireContext());
        dialog.show();
    }

    public final void dismissDialog(Dialog dialog) {

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void handleError(Integer error) {

        if (error == null) {
            return;
        }

        dismissDialog(progressDialog);

        Dialog dialog = null;

        // A value of -1 skips the lookup and goes straight to the generic dialog.
        // INVALID_CREDENTIALS and PASSWORD_EXPIRED instead mark the code as invalid and disable
        // Continue, with no dialog.
        if (error != -1) {
            ErrorCode code = ErrorCode.forValue(error);
            if (code != null) {
                switch (code) {
                    case INVALID_CREDENTIALS:
                    case PASSWORD_EXPIRED:
                        updateContinueState(false);
                        return;
                }
            }
        }

        dialog = DialogFactory.createErrorDialog(requireContext());

        if (dialog != null) {
            dialog.show();
        }
    }

    public final void onLoadingChanged(Boolean isLoading) {
        handleLoading(isLoading);
    }

    public final void handleLoading(Boolean isLoading) {

        if (Boolean.TRUE.equals(isLoading)) {
            // The loading dialog is built on the first TRUE and reused afterwards. Null or FALSE
            // only hides it if it exists.
            if (loadingDialog == null) {
                loadingDialog = DialogFactory.createLoadingDialog(requireContext());
            }

            loadingDialog.show();
        } else {

            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    public final void onResendResult(Boolean isResend) {

        if (!Boolean.TRUE.equals(isResend)) {
            return;
        }

        String title = getString(R.string.email_resent);
        // The personal reminder that names the email is used when an email is known. Otherwise the
        // generic info string is used. Either value is passed to the dialog as plain text.
        CharSequence subtitle = TextUtils.isEmpty(email) ? getString(R.string.email_verification_info)
                : Html.fromHtml(getString(R.string.email_verification_reminder_personal, email));

        // Replace any previous dialog
        dismissDialog(resentDialog);
        resentDialog = DialogFactory.createTextDialog(requireContext(), title, subtitle.toString());

        resentDialog.show();
        // Called after the dialog is shown on every TRUE resend result.
        viewModel.showEmailError();
    }
}
