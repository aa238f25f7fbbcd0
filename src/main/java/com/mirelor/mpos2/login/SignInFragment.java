/*
 * Runs the PIN sign-in screen by reacting to events that a LoginPresenter posts on uiBus; every
 * subscriber method here runs on the main thread. The events switch the layout between an account
 * list, PIN entry for the chosen user and a locked-account notice, or hand control to another
 * fragment or activity. Sticky events are removed once handled, so a later subscriber registration
 * does not replay them. The loading handlers share one ProgressDialog field. The toolbar, its
 * title and its back button are inflated from a stub in onViewCreated, so any handler that touches
 * them needs the view to have been created first.
 */
package com.mirelor.mpos2.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.Constants$1;

import app.di.DialogFactory;
import app.di.KeyboardUtils;
import app.di.Readiness;
import app.core.model.AppState;
import app.core.model.ComponentProvider;
import app.core.model.LoginPresenter;
import app.core.model.PinSetupFragment;
import app.core.ui.PinPresenter;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.MposApplication;
import com.mirelor.mpos2.base.BaseLockFragment;
import com.samsung.android.spaytouch.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen allows user to sign in with PIN
 */

public class SignInFragment extends BaseLockFragment implements Readiness {

    /**
     * Filled by SignInFragment_ViewBinding and given a new adapter on each OnUserList.
     */
    @BindView(R.id.user_list_recycler)
    public RecyclerView m_UserRecyclerView;

    /**
     * Visible only while the account list is up; OnUserSelected and hideLockedViews hide it.
     */
    @BindView(R.id.base_lock_user_list)
    public LinearLayout m_RecyclerLayout;

    @BindView(R.id.lock_lock_background)
    public ImageView m_LockIconBackground;

    @BindView(R.id.lock_bank_logo)
    public ImageView m_LockBankLogo;

    @BindView(R.id.tv_baseLockHeader)
    public TextView tv_baseLockHeader;

    @Inject
    public AppState appState;

    /**
     * Null until the first showProgressDialog; each call replaces it after dismissing the previous
     * dialog.
     */
    public ProgressDialog progressDialog;

    /**
     * Assigned in onViewCreated from the stub and null before that, like toolbarTitle and
     * backButton below.
     */
    public View toolbar;

    public TextView toolbarTitle;
    public ImageView backButton;


    /**
     * The view binding reaches this through a debounced click listener on the bank logo.
     */
    @OnClick(R.id.lock_bank_logo)
    public void OnDebugClick() {
    }

    /**
     * Opens a non-cancelable dialog; OnUsersLoaded, OnErrorGettingList and the other outcome
     * handlers close it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoadingUsers(final LoginPresenter.LoadUsersEvent event) {
        showProgressDialog(getString(R.string.sign_in_loading_users));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Reflective runtime check; the screen refuses to start if it reports true or cannot run
        boolean blocked;
        // Looks up a class and a static no-argument method by name and invokes it. A null result
        // fails the unboxing to boolean and a non-Boolean result fails the cast; both throw, land
        // in the catch and count as blocked.
        try {
            blocked = (Boolean) Class.forName(TextDrawable$2.split("", -32, 19))
                    .getMethod(ColorGenerator$1.lastIndexOf("", 4, 11)).invoke(null);
        } catch (Exception e) {
            blocked = true;
        }
        if (blocked) {
            // The error carries an empty stack trace and is not caught here, so onCreateView
            // returns no view.
            StackOverflowError error = new StackOverflowError();
            error.setStackTrace(new StackTraceElement[0]);
            throw error;
        }

        // Injection runs before the presenter is built, so appState is filled before
        // OnResetPinAdmin can write to it.
        resetInput();
        ComponentProvider.getComponent().inject(this);
        presenter = new LoginPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInvalidPin(PinPresenter.ClearPinEvent event) {
        // Also closes the "logging in" dialog that OnLoginProgress opened.
        super.onInvalidPin(event);
        dismissProgressDialog();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnUserList(LoginPresenter.AccountListEvent event) {
        // Switches to the multi-account list: it hides the keypad, PIN entry, buttons and toolbar,
        // and shows the list.
        tv_baseLockHeader.setText(R.string.multi_sign_in_header);

        hideKeypad();
        KeyboardUtils.hideKeyboard(getActivity(), false);
        clearPinFields();

        //field visibility
        m_RecyclerLayout.setVisibility(View.VISIBLE);

        forgotPinBottomAction.setVisibility(View.GONE);
        m_PrimaryButton.setVisibility(View.GONE);

        backButton.setVisibility(View.GONE);
        lyt_accountLockedNote.setVisibility(View.GONE);

        m_Text.setText("");
        toolbarTitle.setText("");

        tv_pinEntryErrorMessage.setText("");

        toolbar.setVisibility(View.GONE);
        m_LockBankLogo.setVisibility(View.VISIBLE);
        m_LockIconBackground.setVisibility(View.GONE);
        include_enterPin.setVisibility(View.GONE);

        // Create a FlexibleAdapter for the accounts
        FlexibleAdapter adapter = new FlexibleAdapter<>(event.getAccounts());

        // Clearing the pool and calling swapAdapter with true keeps view holders from the previous
        // account list from being reused for the new adapter.
        m_UserRecyclerView.getRecycledViewPool().clear();
        m_UserRecyclerView.swapAdapter(adapter,true);

        // A new layout manager is set on every list event; setHasFixedSize tells RecyclerView that
        // changes to the items do not resize it.
        m_UserRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(requireContext()));
        m_UserRecyclerView.setHasFixedSize(true);
        uiBus.removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUserSelected(LoginPresenter.UserSelectedEvent event) {
        // Moves from the list to PIN entry for the chosen user, whose name becomes the toolbar
        // title; showBackButton(true) lets them return to the list.
        refreshLayout();

        //field visibility
        m_bankLogo.setVisibility(View.VISIBLE);

        tv_baseLockHeader.setText(R.string.sign_in_header);
        m_RecyclerLayout.setVisibility(View.GONE);
        include_enterPin.setVisibility(View.VISIBLE);

        m_SecondaryButton.setVisibility(View.VISIBLE);

        // showForgotPinButton hides m_SecondaryButton again, so it ends GONE even though the line
        // above made it visible.
        showForgotPinButton();

        toolbarTitle.setText(event.userName);
        toolbar.setVisibility(View.VISIBLE);
        m_LockBankLogo.setVisibility(View.VISIBLE);

        showBackButton(true);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnSingleUser(LoginPresenter.ContinueLoginEvent event) {
        // Handles the single-account case: it focuses PIN entry straight away and shows no list.
        m_LockBankLogo.setVisibility(View.VISIBLE);
        uiBus.removeStickyEvent(event);

        hideKeypad();
        focusPinInput();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnProvisionBeeEvent(LoginPresenter.InstallRequiredEvent event) {
        requireFlowActivity().navigateTo(new ProvisionBeeFragment(), false);

        uiBus.removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnAccountLocked(LoginPresenter.AccountLockedEvent event) {
        // Both branches show the lock note with the same heading. Only canLogin also calls
        // showAccountLockedState, which shows a reset-PIN primary button and replaces the user
        // name in the toolbar title with the locked header.
        dismissProgressDialog();

        KeyboardUtils.hideKeyboard(getActivity());
        toolbarTitle.setText(event.userName);

        showBackButton(event.multipleAccounts);
        hideKeypad();
        hideLockedViews();
        // The listener is set even when showBackButton(false) has just hidden the button.
        backButton.setOnClickListener(view -> onBackButtonClicked());


        if (event.canLogin) {
            lyt_accountLockedNote.setVisibility(View.VISIBLE);
            m_InfoText.setText(R.string.you_ve_exceeded_your_pin_entry_attempts);
            m_InfoText_note.setText(R.string.account_locked_admin);
            showAccountLockedState();
        } else {
            lyt_accountLockedNote.setVisibility(View.VISIBLE);
            m_InfoText.setText(R.string.you_ve_exceeded_your_pin_entry_attempts);
            m_InfoText_note.setText(R.string.ask_your_administrator);
        }

        tv_pinEntryErrorMessage.setText("");

        uiBus.removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNextFragment(LoginPresenter.EulaRequiredEvent event) {
        dismissProgressDialog();
        // The progress dialog is closed before the EULA screen replaces this one.
        requireFlowActivity().navigateTo(new NewEULAFragment());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnUsersLoaded(LoginPresenter.UserListLoadedEvent event) {
        dismissProgressDialog();
        uiBus.removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoginProgress(LoginPresenter.LoadingStartedEvent event) {
        showProgressDialog(getString(R.string.sign_in_logging_in));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNextFragment(LoginPresenter.EulaAcceptedEvent event) {
        dismissProgressDialog();

        KeyboardUtils.hideKeyboard(getActivity());

        // The cast throws ClassCastException if the host flow activity is not a LoginActivity.
        LoginActivity loginActivity = ((LoginActivity) requireFlowActivity());
        loginActivity.openMainActivity();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNoInternetEvent(final PinPresenter.NetworkErrorEvent event) {
        dismissProgressDialog();

        // Network failures close any progress dialog and show the shared no-internet dialog.
        Dialog alertDialog = DialogFactory.createNoInternetDialog(requireContext());
        alertDialog.show();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUnhandledErrorEvent(final PinPresenter.PinRejectedEvent event) {
        dismissProgressDialog();

        Dialog alertDialog = DialogFactory.createUnhandledErrorDialog(requireContext());
        alertDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUnsupportedEvent(final LoginPresenter.AttestationFailedEvent event) {
        // Relaunches LoginActivity as a new task and clears the current one, passing a true
        // boolean extra under the key that the helper returns.
        Intent intent = new Intent();
        intent.setClass(requireContext(), LoginActivity.class);
        intent.setAction(LoginActivity.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Constants$1.valueOf(46, ""), true);
        startActivity(intent);
    }

    /**
     * Event to handle terminal deactivation
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTerminalDeactivatedEvent(LoginPresenter.TerminalNotActivatedEvent event) {
        dismissProgressDialog();
        // The dialog is built from the flow activity rather than the plain context.
        Dialog dialog = DialogFactory.createTerminalDeactivatedDialog(requireFlowActivity());
        dialog.show();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnErrorGettingList(LoginPresenter.UserListErrorEvent event) {
        dismissProgressDialog();

        // The dialog cannot be cancelled and its primary button exits the app, so leaving the app
        // is the only way forward.
        Dialog dialog = DialogFactory.createDialog(requireContext(), R.string.network_error_header,
                R.string.sign_in_error_user_list);
        dialog.setCancelable(false);

        Button button = dialog.findViewById(R.id.base_primary_button);
        button.setOnClickListener(view -> requireFlowActivity().exitApp());
        dialog.show();

        uiBus.removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnResetView(LoginPresenter.UnusedLoginEvent event) {
        // Restores the default PIN-entry layout without a list or a toolbar.
        resetLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSessionExpired(LoginPresenter.SessionTimeoutEvent event) {
        setBodyText(R.string.session_expired);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnResetPin(LoginPresenter.NoUserEvent event) {
        // The primary button is relabelled but gets no listener here.
        Dialog dialog = DialogFactory.createDialog(requireContext(),
                R.string.sign_in_forgot_pin_title,
                R.string.forgot_pin_user_body);
        Button button2 = dialog.findViewById(R.id.base_primary_button);
        button2.setText(R.string.got_it);
        dialog.show();
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnResetPinAdmin(LoginPresenter.LoginSuccessEvent event) {
        Dialog dialog = DialogFactory.createDialog(requireContext(),
                R.string.sign_in_forgot_pin_title,
                R.string.forgot_pin_body);
        Button button = dialog.findViewById(R.id.base_primary_button);

        // The reset button records reset mode in the shared AppState before navigating, and the
        // dialog is dismissed first so it does not stay over the new screen.
        button.setText(R.string.sign_in_reset_pin);
        button.setVisibility(View.VISIBLE);

        button.setOnClickListener(view -> {
            dialog.dismiss();

            // set mode
            appState.resetPending = true;

            requireFlowActivity().navigateTo(ValidateMerchantFragment.newInstance());
        });

        dialog.show();
        uiBus.removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnResetPinFragmentEvent(LoginPresenter.PasswordRequiredEvent event) {
        // passwordRequired leads to merchant validation; otherwise it goes straight to PIN setup.
        if (event.passwordRequired) {
            requireFlowActivity().navigateTo(ValidateMerchantFragment.newInstance());
        } else {
            requireFlowActivity().navigateTo(PinSetupFragment.newInstance());
        }
        uiBus.removeStickyEvent(event);
    }

    /**
     * Event triggered when a Merchant account is locked
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnMerchantLockedEvent(LoginPresenter.MerchantLockedEvent event) {
        // A merchant lock leaves this screen for the locked fragment, and the sticky event is
        // cleared.
        dismissProgressDialog();
        requireFlowActivity().navigateTo(new MerchantLockedFragment());
        uiBus.removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnExitAppEvent(LoginPresenter.PasswordChangeRequiredEvent event) {
        // A required password change closes the dialog and exits the app.
        dismissProgressDialog();
        requireFlowActivity().exitApp();
    }

    @Override
    public boolean isReady() {
        requireFlowActivity().exitApp();
        return true;
    }


    public final void showProgressDialog(String message) {
        // The previous dialog is dismissed first so that at most one tracked dialog is on screen;
        // setCancelable(false) means only the handlers here close it.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public final void dismissProgressDialog() {
        // The field keeps its reference after dismissal, so later calls dismiss the same dialog
        // again.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * With false, the input is also reset and the whole toolbar is hidden, as on a single-account
     * screen.
     */
    public final void showBackButton(boolean isMultiAccount) {
        if (isMultiAccount) {
            toolbar.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(view -> onBackButtonClicked());
        } else {
            resetInput();
            toolbar.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
        }
    }

    public final void hideSecondaryActions() {
        forgotPinBottomAction.setVisibility(View.GONE);
        m_SecondaryButton.setVisibility(View.GONE);
    }

    /**
     * The primary button becomes "forgot PIN" and calls the presenter (cast to LoginPresenter) to
     * choose between login and setup.
     */
    public final void showForgotPinButton() {
        forgotPinBottomAction.setVisibility(View.VISIBLE);
        m_PrimaryButton.setVisibility(View.VISIBLE);
        m_SecondaryButton.setVisibility(View.GONE);

        m_PrimaryButton.setText(R.string.sign_in_forgot_pin);
        m_PrimaryButton.setOnClickListener(view -> ((LoginPresenter) presenter)
                .proceedToLoginOrSetup());
    }

    public final void showAccountLockedState() {
        forgotPinBottomAction.setVisibility(View.VISIBLE);

        toolbar.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.sign_in_account_locked_header);
        // Only onViewCreated turns all-caps off again, so toolbar titles set later by other
        // handlers stay in capitals.
        toolbarTitle.setAllCaps(true);

        m_PrimaryButton.setVisibility(View.VISIBLE);
        m_PrimaryButton.setText(R.string.sign_in_reset_pin);
    }

    public final void resetLayout() {
        // Hides the info text, clears the PIN and restores the header and the forgot-PIN button.
        m_InfoText.setVisibility(View.GONE);
        clearPinFields();
        m_LockBankLogo.setVisibility(View.VISIBLE);

        toolbar.setVisibility(View.GONE);
        m_LockIconBackground.setVisibility(View.GONE);
        setHeaderText(R.string.sign_in_header);
        showForgotPinButton();
    }

    public final void hideLockedViews() {
        // Hides the logo, PIN entry, list, error text, header and secondary actions; callers then
        // show the lock note.
        m_LockBankLogo.setVisibility(View.GONE);
        include_enterPin.setVisibility(View.GONE);
        m_RecyclerLayout.setVisibility(View.GONE);
        tv_pinEntryErrorMessage.setVisibility(View.GONE);
        m_Header.setVisibility(View.GONE);

        hideSecondaryActions();
    }


    public final void onBackButtonClicked() {
        // Clears the input, then asks the presenter to reload the accounts.
        resetInput();
        LoginPresenter myPresenter = (LoginPresenter) presenter;
        myPresenter.refreshAccounts();
    }

    @Override
    public void onStart() {
        super.onStart();

        // If the application has not finished initialising, the whole process restarts instead of
        // showing sign-in.
        if (!MposApplication.initialized) {
            MposApplication.restartProcess();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A ViewStub inflates only once, so this runs once per view. The toolbar starts hidden
        // with all-caps off, and the forgot-PIN button is the default action.
        ViewStub stub = view.findViewById(R.id.lock_toolbar_stub);
        stub.setLayoutResource(R.layout.toolbar_back);
        toolbar = stub.inflate();
        backButton = toolbar.findViewById(R.id.toolbar_back_button);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setAllCaps(false);
        toolbar.setVisibility(View.GONE);
        setHeaderText(R.string.sign_in_header);
        showForgotPinButton();
    }
}
