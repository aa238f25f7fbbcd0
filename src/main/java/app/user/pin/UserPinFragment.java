/*
 * Pin entry screen that finishes adding a user or resetting a user's pin. It injects the shared
 * ManagementState, creates its own UserPinPresenter, and reacts on the main thread to events that
 * presenter posts. These cover the entry and confirm steps, progress while a user is sent, and the
 * final outcome, which shows a dialog or toast and returns to the user list. The toolbar is
 * inflated from a stub in onViewCreated, and onStart fills the title and prompt from the state's
 * form name.
 */
package app.user.pin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import app.di.DialogFactory;
import app.di.KeyboardUtils;
import app.core.ui.BaseFragmentActivity;
import app.core.ui.BaseScreenFragment;

import com.mirelor.mpos2.base.BaseLockFragment;
import com.mirelor.mpos2.management.AddUserFragment;
import com.mirelor.mpos2.management.EditUserFragment;
import com.mirelor.mpos2.management.UserListFragment;
import com.samsung.android.spaytouch.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserPinFragment extends BaseLockFragment {

    @Inject
    public ManagementState userState;

    public Dialog progressDialog;

    public TextView toolbarTitle;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ConfirmNewPin(UserPinPresenter.ConfirmPinEvent event) {
        clearPinFields();
        m_Header.setText(R.string.confirm_pin);
        tv_pinEntryErrorMessage.setText("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDifferentPinDialog(UserPinPresenter.DifferentPinEvent event) {
        tv_pinEntryErrorMessage.setText(R.string.reset_pin_different_pin_header);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUserCreated(UserPinPresenter.UserCreatedEvent event) {
        dismissProgressDialog();
        KeyboardUtils.hideKeyboard(getActivity());

        Dialog dialog;
        if (event.success) {
            String body = String.format(getString(R.string.body_user_management), event.userName, event.userDetail);
            dialog = DialogFactory.createMessageDialog(requireContext(), getString(R.string.header_user_management),
                    body);
            getBaseActivity().navigateTo(new UserListFragment());
        } else {
            dialog = DialogFactory.createMessageDialog(requireContext(), R.string.header_user_management_error,
                    R.string.body_user_management_error);
            getBaseActivity().navigateTo(new UserListFragment());
        }

        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPinUpdateFailed(UserPinPresenter.PinUpdateFailedEvent event) {
        Toast.makeText(requireContext(), R.string.unlock_failed, Toast.LENGTH_SHORT).show();
        showUserList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPinUpdated(UserPinPresenter.PinUpdatedEvent event) {
        showPinResultDialog();
        showUserList();
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enterNewPin(UserPinPresenter.EnterNewPinEvent event) {
        clearPinFields();
        m_Header.setText(R.string.create_new_pin);
        m_Text.setText(getString(R.string.lock_pin_user, userState.getForm().name));
        m_Text.setVisibility(View.VISIBLE);
    }

    public final void showUserList() {
        getBaseActivity().navigateTo(new UserListFragment());
    }

    /**
     * Kept in a field so that dismissProgressDialog can close it when OnUserCreated arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddingUser(UserPinPresenter.AddingUserEvent event) {
        progressDialog = DialogFactory.createProgressDialog(requireContext(), R.string.sending_request);
        progressDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackClicked(UserPinPresenter.BackClickedEvent event) {
        BaseFragmentActivity activity = getBaseActivity();
        BaseScreenFragment fragment = null;
        if (userState.isRefreshNeeded() && userState.isLoading()) {
            fragment = new UserListFragment();
        } else {
            if (!userState.isRefreshNeeded() && userState.isLoading()) {
                fragment = new EditUserFragment();
            } else {
                fragment = new AddUserFragment();
            }
        }
        activity.navigateTo(fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injects userState and creates a new presenter before delegating to the base class, so
        // both exist by the time the base view is built; each view creation gets a new presenter.
        ComponentHolder.getComponent().injectUserPinFragment(this);
        presenter = new UserPinPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // toolbarTitle is assigned in onViewCreated, which the fragment lifecycle runs before
        // onStart. getForm must not return null here, since its name is read three times.
        toolbarTitle.setText(userState.getForm().name);

        m_Header.setText(R.string.create_new_pin);
        m_Text.setText(getString(R.string.lock_pin_user, userState.getForm().name));
        m_Text.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBaseActivity().onSessionEnd();
        // The toolbar comes from a stub in the layout, and inflating it replaces the stub, so this
        // runs once per created view.
        ViewStub toolbarStub = view.findViewById(R.id.lock_toolbar_stub);
        View toolbar = toolbarStub.inflate();
        View toolbarBackButton = toolbar.findViewById(R.id.toolbar_back_button);

        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);

        hideKeypad();

        // The toolbar back button only clears the pin fields through the presenter; it does not
        // leave the screen.
        toolbarBackButton.setOnClickListener(v -> {
            presenter.clearPinFields();
        });
    }

    public final void showPinResultDialog() {
        Context context = requireContext();
        Dialog dialog;
        // Needing a refresh selects the unlocked header and body; otherwise the pin reset texts
        // are used. In both cases the form name fills the body format.
        if (userState.isRefreshNeeded()) {
            String user = getString(R.string.user_unlocked_header);
            String format = getString(R.string.user_unlocked_body);

            String body = String.format(format, userState.getForm().name);
            dialog = DialogFactory.createButtonDialog(context, user, body, R.string.popup_done);
        } else {
            String user = getString(R.string.pin_reset_header);
            String format = getString(R.string.pin_reset_body);
            String body = String.format(format, userState.getForm().name);
            dialog = DialogFactory.createButtonDialog(context, user, body, R.string.popup_done);
        }
        dialog.setCancelable(false);
        dialog.show();
    }

    public final void dismissProgressDialog() {
        // Null until an AddingUserEvent has arrived, so OnUserCreated can run even when no
        // progress dialog was ever shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
