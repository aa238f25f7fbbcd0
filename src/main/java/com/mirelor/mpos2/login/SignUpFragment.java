/*
 * Collects a merchant login and starts terminal registration through
 * MerchantRegistrationPresenter, then reacts to its main-thread events with navigation, dialogs or
 * an inline error. Continue starts disabled and is enabled whenever the trimmed login is
 * non-empty; a click checks again and then either shows an error or calls registerTerminal. The
 * presenter joins the event bus in onStart and leaves it in onStop. The dialog opened on
 * RegistrationStartedEvent is closed by each outcome handler and in onDestroyView.
 */
package com.mirelor.mpos2.login;

import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import app.core.model.ComponentProvider;
import app.core.model.MerchantRegistrationPresenter;
import app.core.ui.BaseScreenFragment;
import app.di.DialogFactory;
import app.di.InputViews;
import app.di.KeyboardUtils;

import app.text.codec.cipher.StringDecryptor;

import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen to sign up new merchants
 */
public class SignUpFragment extends BaseScreenFragment {

    public MerchantRegistrationPresenter presenter;
    public Unbinder unbinder;

    public ProgressDialog progressDialog;

    @BindView(R.id.sign_up_login)
    public EditText m_Login;

    @BindView(R.id.errorFilter_signUpLogin)
    public TextInputLayoutWithoutErrorFilter errorFilter_signUpLogin;

    @BindView(R.id.toolbar_title)
    public TextView m_Title;

    @BindView(R.id.toolbar_back_button)
    public ImageView m_BackButton;

    @BindView(R.id.base_primary_button)
    public Button m_PrimaryButton;

    /**
     * Each event creates a new dialog without dismissing the old one, and the field tracks only
     * the latest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSignUpProgress(final MerchantRegistrationPresenter.RegistrationStartedEvent event) {
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.signing_up_loading));
        progressDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSignUpPasswordEvent(MerchantRegistrationPresenter.ImageReadyEvent event) {
        dismissProgressDialog();
        // Registration succeeded, so the password step is opened with true.
        requireFlowActivity().navigateTo(new SignUpPasswordFragment(), true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_signup, container, false);
        // Views are bound before the title and button are configured; the unbinder is kept for
        // onDestroyView.
        this.unbinder = ButterKnife.bind(this, view);
        ComponentProvider.getComponent().inject(this);
        presenter = new MerchantRegistrationPresenter();
        m_Title.setText(R.string.sign_in);
        setBackButtonIcon();
        measureDimension(R.dimen.cardview_toolbar_height);
        updatePrimaryButton();


        return view;
    }

    /**
     * Both text handlers run after every edit: this one updates Continue, and the next one resets
     * the text colour that showLoginError set.
     */
    @OnTextChanged(value = R.id.sign_up_login, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void OnEmailChanged() {
        updateContinueEnabled();
    }

    @OnTextChanged(value = R.id.sign_up_login, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void OnEmailTextChanged() {

        m_Login.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_highlight));
    }

    @OnClick(R.id.toolbar_back_button)
    public void onBackClicked() {
        requireActivity().onBackPressed();
    }

    @OnClick(R.id.sign_up_help)
    public void onHelpClicked() {
        showHelpDialog();
    }

    @Override
    public void onDestroyView() {
        // The progress dialog is dismissed before the views are unbound.
        super.onDestroyView();
        dismissProgressDialog();
        this.unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after onStart, where updatePrimaryButton disabled Continue. Returning with
        // "abc" already typed re-enables it here.
        KeyboardUtils.showKeyboard(m_Login);
        updateContinueEnabled();
    }

    @OnClick(R.id.base_primary_button)
    public void onSignUpClick(Button button) {

        // Whitespace-only input such as " " trims to empty and shows the error instead of
        // registering.
        String login = m_Login.getText().toString();

        // Check if login is empty
        if (login.trim().isEmpty()) {
            showLoginError();
        } else {
            // Start registration process
            presenter.registerTerminal(login);
        }
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter was created in onCreateView, which runs before onStart, so it exists by
        // the time it is registered.
        updatePrimaryButton();
        presenter.registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unregisterEventBus();
    }

    /**
     * Configures sign up button
     */
    public void updatePrimaryButton() {
        // Continue always starts disabled; only updateContinueEnabled turns it on.
        m_PrimaryButton.setVisibility(View.VISIBLE);
        m_PrimaryButton.setText(R.string.continue_button);
        m_PrimaryButton.setEnabled(false);
    }

    /**
     * Sets back button image resource
     */
    public final void setBackButtonIcon() {
        m_BackButton.setImageResource(R.drawable.ic_back_button);
    }

    /**
     * Shows sign up error
     */
    public final void showLoginError() {
        InputViews.showError(m_Login, errorFilter_signUpLogin, getString(R.string.merchant_id_error));
        m_Login.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_error));
        m_Login.requestFocus();
    }

    /**
     * Updates sign up button enable
     */
    public final void updateContinueEnabled(){

        // For example, "m1 " trims to "m1", so Continue is enabled; "   " disables it.
        String login = m_Login.getText().toString();

        // Check if login is empty
        boolean isReady = !login.trim().isEmpty();

        m_PrimaryButton.setEnabled(isReady);
    }

    /**
     * Handles a no internet event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNoInternetEvent(final MerchantRegistrationPresenter.NetworkErrorEvent event) {
        dismissProgressDialog();

        Dialog alertDialog = DialogFactory.createNoInternetDialog(requireContext());
        alertDialog.show();
    }

    /**
     * Handles an unhandled error event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUnhandledErrorEvent(final MerchantRegistrationPresenter.UnknownErrorEvent event) {
        dismissProgressDialog();

        Dialog alertDialog = DialogFactory.createUnhandledErrorDialog(requireContext());
        alertDialog.show();
    }

    /**
     * Handles unsupported device
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUnsupportedDeviceModel(final MerchantRegistrationPresenter.DeviceUnsupportedEvent event) {
        dismissProgressDialog();

        // The call button does not dismiss the dialog; only the Close button does.
        final Dialog dialog = DialogFactory.createDialog(requireContext(), R.string.error_device_not_supported_header, R.string.error_device_not_supported);
        Button button = dialog.findViewById(R.id.base_primary_button);

        button.setText(R.string.call_us);
        button.setOnClickListener(view -> DialogFactory.callSupport(requireContext()));

        Button button2 = dialog.findViewById(R.id.base_secondary_button);

        button2.setText(R.string.close);
        button2.setVisibility(View.VISIBLE);
        button2.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Handles invalid credentials
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnInvalidCredentialsEvent(MerchantRegistrationPresenter.CredentialsErrorEvent event) {
        dismissProgressDialog();
        showLoginError();
    }

    /**
     * Shows a terminal unavailable dialog
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUnavailableTerminalEvent(MerchantRegistrationPresenter.ActivationLimitEvent event) {
        dismissProgressDialog();

        // The help phone title is inserted into the body, and the same title is then highlighted
        // in the dialog text. The try-again button is only relabelled here and gets no listener.
        String popupText = String.format(getString(R.string.terminal_unavailable_body), getString(R.string.help_phone_title));

        Dialog dialog = DialogFactory.createDialog(requireContext(), getString(R.string.terminal_unavailable_header), popupText);

        Button button2 = dialog.findViewById(R.id.base_secondary_button);
        button2.setText(R.string.popup_try_again);

        TextView text = dialog.findViewById(R.id.popup_text);
        text.setText(DialogFactory.highlightPhone(popupText, getString(R.string.help_phone_title)));

        dialog.show();
    }

    /**
     * Handles a terminal deactivated event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTerminalDeactivatedEvent(MerchantRegistrationPresenter.TerminalDeactivatedEvent event) {
        dismissProgressDialog();

        Dialog dialog = DialogFactory.createTerminalDeactivatedDialog(requireFlowActivity());
        dialog.show();
    }

    /**
     * Handles an unsupported event.
     * Redirects to LoginActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUnsupportedEvent(final MerchantRegistrationPresenter.AttestationFailedEvent event) {
        // Relaunches LoginActivity as a new task and clears the current one, passing a true
        // boolean extra under the key that the helper returns.
        dismissProgressDialog();

        Intent intent = new Intent();
        intent.setClass(requireContext(), LoginActivity.class);
        intent.setAction(LoginActivity.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecryptor.decrypt(59, 7, ""), true);
        startActivity(intent);
    }
}
