/*
 * Forgot-password screen. Each edit revalidates the typed email and enables the send button only
 * for a valid address. Sending shows a progress dialog while ForgotPasswordPresenter requests a
 * reset. The presenter replies through bus events handled here on the main thread: success shows a
 * message dialog whose OK button leaves the screen, and network or other errors swap the progress
 * dialog for an error dialog. The presenter is registered in onStart and unregistered in onStop.
 */
package com.mirelor.mpos2.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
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

import app.di.DialogFactory;
import app.di.InputViews;
import app.core.ui.BaseScreenFragment;
import app.core.model.ComponentProvider;
import app.core.model.ForgotPasswordPresenter;

import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgotPasswordFragment extends BaseScreenFragment {

    public Unbinder unbinder;

    public ForgotPasswordPresenter presenter;
    /**
     * Null until the first send; kept so each result handler can dismiss it.
     */
    public ProgressDialog progressDialog;

    @BindView(R.id.edit_email)
    public EditText mEditEmail;
    @BindView(R.id.edit_layout_email)
    public TextInputLayoutWithoutErrorFilter mEditLayoutEmail;

    @BindView(R.id.base_primary_button)
    public Button btn_sendLink;

    @BindView(R.id.toolbar_title)
    public TextView m_Title;
    @BindView(R.id.toolbar_back_button)
    public ImageView m_BackButton;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNoInternetEvent(ForgotPasswordPresenter.NetworkErrorEvent e) {
        // The progress dialog closes before the error dialog opens, so only one dialog stays on
        // screen.
        dismissProgressDialog();
        DialogFactory.createNoInternetDialog(requireContext()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUnhandledErrorEvent(ForgotPasswordPresenter.ForgotPasswordErrorEvent event) {
        dismissProgressDialog();
        DialogFactory.createErrorDialog(requireContext()).show();
    }

    public void validateEmail(String email) {
        boolean isEmailValid = InputViews.isValidEmail(email);
        InputViews.applyValidation(isEmailValid, requireContext(), mEditEmail, mEditLayoutEmail, R.string.error_email_invalid);

        // The button tracks the latest validation, so it is disabled whenever the current text
        // fails isValidEmail.
        btn_sendLink.setEnabled(isEmailValid);
    }

    public final void dismissProgressDialog() {
        // progressDialog stays null until onSendClick first runs, so without this check an event
        // arriving before any send would throw.
        if(progressDialog != null)
            progressDialog.dismiss();
    }

    public final void setupToolbar() {
        m_Title.setText(R.string.forgot_password_title);
        m_BackButton.setImageResource(R.drawable.ic_back_button);
    }

    @OnClick(R.id.toolbar_back_button)
    public void onBackClicked() {
        requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View fragmentView = inflater.inflate(R.layout.fragment_forgot_password, container, false);

        unbinder = ButterKnife.bind(this, fragmentView);
        // Injection follows binding; a new presenter is then created on each view creation.
        ComponentProvider.getComponent().inject(this);

        setupToolbar();
        presenter = new ForgotPasswordPresenter();

        btn_sendLink.setText(R.string.send_link);
        // Starts disabled because no email has been validated yet; only validateEmail enables it.
        btn_sendLink.setEnabled(false);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnTextChanged(value = R.id.edit_email, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onEmailTextChanged(CharSequence text) {
        // AFTER_TEXT_CHANGED fires on every edit, so validation runs per keystroke.
        validateEmail(text.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForgotPasswordSuccessEvent(ForgotPasswordPresenter.ForgotPasswordSuccessEvent e) {
        dismissProgressDialog();
        Dialog dialog = DialogFactory.createMessageDialog(requireContext(), R.string.check_email_popup_title, R.string.check_email_popup_body);
        Button okButton = dialog.findViewById(R.id.base_primary_button);
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(R.string.ok);
        // OK closes the dialog and then goes back, leaving the screen once the reset request has
        // succeeded.
        okButton.setOnClickListener(view -> {
            dialog.dismiss();
            requireActivity().onBackPressed();
        });
        dialog.show();

    }

    @OnClick(R.id.toolbar_help_button)
    public void onHelpClicked() {
        showHelpDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The home item is the toolbar's up arrow; returning true keeps the superclass from
            // handling it as well.
            case android.R.id.home: //Toolbar Back button
                requireFlowActivity().onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.base_primary_button)
    public void onSendClick(Button button) {
        // A new dialog is made on each send and replaces the reference to any earlier one.
        progressDialog = DialogFactory.createProgressDialog(requireContext(), R.string.loading_dialog);
        progressDialog.show();
        // The text sent is the one that last passed validateEmail, since any edit revalidates and
        // the button is disabled for invalid text.
        presenter.requestPasswordReset(mEditEmail.getText().toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop.
        presenter.register();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unregister();
    }
}
