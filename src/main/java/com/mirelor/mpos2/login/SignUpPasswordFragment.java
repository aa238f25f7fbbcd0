/*
 * Second sign-up step: a non-empty password is sent to the presenter's activateTerminal, and each
 * outcome comes back as a bus event handled on the main thread. The presenter is created in
 * onCreateView, and its bus registration is opened in onStart and closed in onStop. A started
 * event shows a spinner that cannot be cancelled; every other event first dismisses it and then
 * opens the PIN setup, marks the field or shows an error dialog.
 */
package com.mirelor.mpos2.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.core.model.ComponentProvider;
import app.core.model.MerchantRegistrationPresenter;
import app.core.model.PinSetupFragment;
import app.core.ui.BaseScreenFragment;
import app.di.DialogFactory;
import app.di.KeyboardUtils;

import com.samsung.android.spaytouch.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Second step of the sign-up: the merchant's password activates the terminal, then a PIN is
 * created.
 */
public class SignUpPasswordFragment extends BaseScreenFragment {
    /**
     * Created in onCreateView; onStart and onStop depend on it being there.
     */
    public MerchantRegistrationPresenter presenter;

    public EditText m_Password;
    public Button m_PrimaryButton;
    /**
     * At most one spinner at a time; null when none is showing.
     */
    public ProgressDialog progressDialog;

    public final void onContinueClicked() {
        String password = m_Password.getText().toString();
        // The text is not trimmed, so a password of spaces counts as entered.
        if (password.isEmpty()) {
            m_Password.setError(getString(R.string.sign_in_enter_password));
            return;
        }
        // The keyboard is hidden before the request starts.
        KeyboardUtils.hideKeyboard(m_Password);
        presenter.activateTerminal(password);
    }

    public final void dismissProgressDialog() {
        // Safe to call repeatedly: after the first call the field is null and nothing happens.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnActivationProgress(MerchantRegistrationPresenter.RegistrationStartedEvent event) {
        // Any earlier spinner is closed first, so repeated start events never stack dialogs.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setIndeterminate(true);
        // Cannot be cancelled: the user waits for one of the outcome events, each of which closes
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.signing_up_loading));
        progressDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnActivated(MerchantRegistrationPresenter.RegistrationCompletedEvent event) {
        dismissProgressDialog();
        // Success leads on to creating a PIN.
        requireFlowActivity().navigateTo(PinSetupFragment.newInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnInvalidCredentials(MerchantRegistrationPresenter.CredentialsErrorEvent event) {
        dismissProgressDialog();
        // The rejected password is erased and the error is shown on the field, which takes focus
        // for a new entry.
        m_Password.setText("");
        m_Password.setError(getString(R.string.invalid_credentials_header));
        m_Password.requestFocus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNoInternetEvent(MerchantRegistrationPresenter.NetworkErrorEvent event) {
        dismissProgressDialog();
        DialogFactory.createNoInternetDialog(requireContext()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUnhandledErrorEvent(MerchantRegistrationPresenter.UnknownErrorEvent event) {
        dismissProgressDialog();
        DialogFactory.createUnhandledErrorDialog(requireContext()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnAttestationFailed(MerchantRegistrationPresenter.AttestationFailedEvent event) {
        dismissProgressDialog();
        // A failed attestation shows the same dialog as an unknown error.
        DialogFactory.createUnhandledErrorDialog(requireContext()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTerminalDeactivated(MerchantRegistrationPresenter.TerminalDeactivatedEvent event) {
        dismissProgressDialog();
        // This dialog is built from the flow activity rather than a plain context.
        DialogFactory.createTerminalDeactivatedDialog(requireFlowActivity()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUnsupportedDevice(MerchantRegistrationPresenter.DeviceUnsupportedEvent event) {
        dismissProgressDialog();
        // Header and message both come from string resources.
        DialogFactory.createDialog(requireContext(), R.string.error_device_not_supported_header,
                R.string.error_device_not_supported).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_signup_password, container, false);
        // Injection runs before the presenter is created and the views are looked up.
        ComponentProvider.getComponent().injectSignUpPasswordFragment(this);
        presenter = new MerchantRegistrationPresenter();

        ((TextView) view.findViewById(R.id.toolbar_title)).setText(R.string.sign_in);
        // The toolbar's back button leaves this step.
        view.findViewById(R.id.toolbar_back_button).setOnClickListener(v -> popBackStack());
        view.findViewById(R.id.forgot_password).setOnClickListener(v -> requireFlowActivity().navigateTo(new ForgotPasswordFragment()));
        m_Password = view.findViewById(R.id.sign_up_password);
        m_PrimaryButton = view.findViewById(R.id.base_primary_button);
        m_PrimaryButton.setText(R.string.continue_button);
        // Continue runs the empty check before anything is sent.
        m_PrimaryButton.setOnClickListener(v -> onContinueClicked());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on every start, paired with unregistration in onStop.
        presenter.registerEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard comes up for the password field each time the screen resumes.
        KeyboardUtils.showKeyboard(m_Password);
    }

    @Override
    public void onStop() {
        // Unregistering first means no late event can reopen the spinner, and the dismiss leaves
        // no dialog open once the screen stops.
        presenter.unregisterEventBus();
        dismissProgressDialog();
        super.onStop();
    }
}
