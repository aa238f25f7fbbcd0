/*
 * Runs a staged sign-in screen: first an account number, then either the existing password or a
 * forced new password with confirmation. The flags creatingNewPassword and enteringPassword record
 * the stage; the show*Input methods set them along with field visibility, and the primary button
 * reads them to pick a ConfigPresenter call. Results arrive as EventBus events handled on the main
 * thread, which close the progress dialog and then switch stage, open PIN setup, or show an error
 * dialog. Views are bound in onCreateView and unbound in onDestroyView, and the presenter is
 * started in onStart and stopped in onStop.
 */
package com.mirelor.mpos2.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import app.di.DialogFactory;
import app.core.ui.BaseScreenFragment;
import app.core.model.ComponentProvider;
import app.core.model.ConfigPresenter;
import app.core.model.PinSetupFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.samsung.android.spaytouch.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ValidateMerchantFragment extends BaseScreenFragment {
  public Unbinder unbinder;

  public ConfigPresenter presenter;

  @BindView(R.id.merchant_id_layout)
  public TextInputLayout m_AccountNumberLayout;
  @BindView(R.id.sign_up_password_layout)
  public TextInputLayout m_PasswordLayout;
  @BindView(R.id.sign_up_account_number)
  public EditText m_AccountNumber;
  @BindView(R.id.sign_up_password)
  public EditText m_Password;
  @BindView(R.id.base_primary_button)
  public Button m_PrimaryButton;
  @BindView(R.id.toolbar_title)
  public TextView m_Title;
  @BindView(R.id.sign_up_header)
  public TextView m_Header;
  @BindView(R.id.edit_text_title)
  public TextView m_FieldTitle;
  @BindView(R.id.verify_password_layout)
  public TextInputLayout m_VerifyPasswordLayout;
  @BindView(R.id.verify_password)
  public EditText m_VerifyPassword;
  @BindView(R.id.confirm_password_title)
  public TextView m_confirm_password_title;

  /**
   * If both flags are true, creatingNewPassword wins in OnContinueClick. That happens when a
   * forced change follows the password stage, because showNewPasswordInput does not clear
   * enteringPassword.
   */
  public boolean creatingNewPassword = false;
  public boolean enteringPassword = false;
  /**
   * Replaced on each VerifyProgressEvent, and only the latest dialog is the one dismissProgress
   * can close.
   */
  public ProgressDialog progressDialog;

  public static ValidateMerchantFragment newInstance() {
    return new ValidateMerchantFragment();
  }

  @OnClick(R.id.toolbar_back_button)
  public void OnBackClicked() {
    requireFragmentManager().popBackStackImmediate();
  }

  @OnClick(R.id.base_primary_button)
  public void OnContinueClick() {
    // After a ForcePasswordChangeEvent, a press sends both password fields to changePassword.
    // After an EnterPasswordEvent, only m_Password goes to verifyPassword. Otherwise the account
    // field goes to verifyAccount.
    if (creatingNewPassword) {
      presenter.changePassword(m_Password.getText().toString(),
              m_VerifyPassword.getText().toString());
    } else if (enteringPassword) {
      presenter.verifyPassword(m_Password.getText().toString());
    } else {
      presenter.verifyAccount(m_AccountNumber.getText().toString());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnEnterPasswordEvent(ConfigPresenter.EnterPasswordEvent event) {
    dismissProgress();
    showPasswordInput();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnNextFragment(ConfigPresenter.NextFragmentEvent event) {
    dismissProgress();
    requireFlowActivity().showFragment(PinSetupFragment.newInstance());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnVerifyPasswordError(ConfigPresenter.VerifyPasswordErrorEvent event) {
    // Stays null in the default case, which shows a dialog instead of focusing a field.
    EditText focusOn = null;
    switch (event.error) {
      // Both MATCH_ERROR and PREVIOUS_PASSWORD put the error on the confirmation layout.
      // PREVIOUS_PASSWORD also empties the confirmation field and moves focus back to the first
      // password field.
      case MATCH_ERROR:
        m_VerifyPasswordLayout.setError(getString(R.string.password_not_match_error));
        focusOn = m_VerifyPassword;
        break;
      case PREVIOUS_PASSWORD:
        m_VerifyPassword.setText("");
        m_VerifyPasswordLayout.setError(getString(R.string.same_password_error));
        focusOn = m_Password;
        break;
      // Any other error opens a strong-password dialog whose secondary button is relabeled.
      default:
        Dialog dialog = DialogFactory.createDialog(requireContext(), R.string.use_strong_password_title, R.string.use_strong_password_body);
        Button btn = dialog.findViewById(R.id.base_secondary_button);
        btn.setText(R.string.got_it);
        dialog.show();
        break;
    }
    if (focusOn != null) {
      focusOn.requestFocus();
    }
  }

  /**
   * Editing either password field clears the confirmation error, so an old mismatch message does
   * not stay once the input changes.
   */
  @OnTextChanged(value = R.id.sign_up_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void OnPasswordTextChanged(Editable editable) {
    clearVerifyPasswordError();
  }

  @OnTextChanged(value = R.id.verify_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void OnVerifyPasswordTextChanged(Editable editable) {
    clearVerifyPasswordError();
  }

  public final void clearVerifyPasswordError() {
    m_VerifyPasswordLayout.setError(null);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnForcePasswordChange(ConfigPresenter.ForcePasswordChangeEvent event) {
    dismissProgress();
    showNewPasswordInput();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnVerifyProgress(ConfigPresenter.VerifyProgressEvent event) {
    // A new dialog is built for each progress event. It cannot be cancelled by the user, so it
    // stays open until a result event closes it.
    progressDialog = new ProgressDialog(requireContext());
    progressDialog.setIndeterminate(true);
    progressDialog.setCancelable(false);
    progressDialog.setMessage(getString(R.string.verify_merchant));
    progressDialog.show();
  }

  public void setHeaderAndTitle(int header, int title) {
    m_Header.setText(header);
    m_FieldTitle.setText(title);
  }

  /**
   * Does nothing if no progress event has arrived yet.
   */
  public final void dismissProgress() {
    if (progressDialog != null) {
      progressDialog.cancel();
    }
  }

  /**
   * Resets both flags, so the next press always goes to verifyAccount.
   */
  public void showAccountNumberInput() {
    enteringPassword = false;
    creatingNewPassword = false;
    m_AccountNumberLayout.setVisibility(View.VISIBLE);
    m_AccountNumber.setText("");
    setHeaderAndTitle(R.string.sign_in_note, R.string.email_address_or_merchant_id);
    m_PasswordLayout.setVisibility(View.GONE);
    m_PrimaryButton.setVisibility(View.VISIBLE);
    m_PrimaryButton.setText(R.string.continue_button);
  }

  /**
   * Leaves creatingNewPassword as it is and hides the account field in favour of the password
   * field.
   */
  public void showPasswordInput() {
    enteringPassword = true;
    m_AccountNumberLayout.setVisibility(View.GONE);
    m_AccountNumber.setText("");
    setHeaderAndTitle(R.string.sign_in_enter_password, R.string.password);
    m_PasswordLayout.setVisibility(View.VISIBLE);
    m_PasswordLayout.requestFocus();
    m_PrimaryButton.setText(R.string.continue_button);

  }

  /**
   * Empties the account and password fields and shows the confirmation field. creatingNewPassword
   * is set last, and enteringPassword is left unchanged.
   */
  public void showNewPasswordInput() {
    m_AccountNumberLayout.setVisibility(View.GONE);
    m_AccountNumber.setText("");
    setHeaderAndTitle(R.string.create_new_password_text, R.string.new_password);
    m_Password.setText("");
    m_VerifyPasswordLayout.setVisibility(View.VISIBLE);
    m_confirm_password_title.setVisibility(View.VISIBLE);
    m_PrimaryButton.setText(R.string.continue_button);
    creatingNewPassword = true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_validate_merchant, container, false);
    unbinder = ButterKnife.bind(this, view);
    ComponentProvider.getComponent().inject(this);
    presenter = new ConfigPresenter();
    measureDimension(R.dimen.cardview_signup);
    // Must follow ButterKnife.bind, since it writes to the bound views.
    showAccountNumberInput();
    return view;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onInvalidCredentialsEvent(ConfigPresenter.InvalidCredentialsEvent event) {
    // Dismisses the dialog directly, unlike the other handlers that use dismissProgress. The stage
    // and flags are left unchanged, so the user retries the same input.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    String message = getString(R.string.invalid_credentials_body);
    Dialog dialog = DialogFactory.createTextDialog(requireContext(), getString(R.string.invalid_credentials_header), message);
    Button btn = dialog.findViewById(R.id.base_secondary_button);
    btn.setText(R.string.popup_try_again);
    TextView popupText = dialog.findViewById(R.id.popup_text);
    // Replaces the dialog text with the message, with the help phone title highlighted inside it.
    popupText.setText(DialogFactory.highlight(message, getString(R.string.help_phone_title)));
    dialog.show();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnNetworkErrorEvent(ConfigPresenter.NetworkErrorEvent event) {
    dismissProgress();

    Dialog dialog = DialogFactory.createDialog(requireContext(), R.string.network_error_header, R.string.sign_in_error_user_list);
    Button btn = dialog.findViewById(R.id.base_secondary_button);
    btn.setText(R.string.popup_try_again);
    dialog.show();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The toolbar title is set again on every start.
    m_Title.setText(getString(R.string.reset_pin));
    exitFullScreen();
    presenter.start();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Stopped on every onStop, to match presenter.start in onStart.
    presenter.stop();
  }
}
