/*
 * Edits the user held as ManagementState's selected user. The fields are filled from that user,
 * and saves, deletions and PIN resets go through a UserEventHandler created in onCreateView and
 * registered in onStart. Results come back as EventBus events handled on the main thread. Most
 * handlers close any open dialog and return to UserListFragment. A save normally sends the request
 * built by buildUserRequest through validateUser. When DialogFactory.isAdminUser accepts the user
 * and the email has changed, updateAdminEmail is called first, and the confirmation dialog's
 * button later sends validateUser. Most entry points close the screen when no user is selected.
 */
package com.mirelor.mpos2.management;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import app.di.DialogFactory;
import app.di.KeyboardUtils;
import app.welterel.service.WelteRelDetails;
import app.model.WelteRel;
import app.model.SequenceId;
import app.model.types.SubscriptionType;
import app.mpos.sdk.model.api.enums.UserGroup;
import app.user.pin.ComponentHolder;
import app.user.pin.ManagementState;
import app.user.pin.UserEventHandler;
import app.user.pin.UserPinFragment;

import com.mirelor.mpos2.base.BaseUserFragment;
import com.samsung.android.spaytouch.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditUserFragment extends BaseUserFragment {
    @Inject
    public ManagementState presenter;

    /**
     * Shown only for users whose group value is 1, in place of the spinner, the description and
     * the bottom bar.
     */
    @BindView(R.id.locked_permissions_text_view)
    public TextView m_lockedPermissionsText;

    @BindView(R.id.receipttextView)
    public TextView m_receiptsText;
    @BindView(R.id.reportstextView)
    public TextView m_reportsText;

    /**
     * Created anew in each onCreateView and registered in onStart. Every save, delete and unlock
     * request goes through it.
     */
    public UserEventHandler editPresenter;

    /**
     * Null until the spinner listener runs. buildUserRequest then falls back to the edited user's
     * own group.
     */
    public SequenceId selectedGroup;
    /**
     * Captured when the keyboard's next action is used on a filled name. buildUserRequest
     * always uses the name field's current text, so later edits are kept.
     */
    public String pendingName;

    /**
     * Holds the one dialog this screen shows at a time. dismissDialog closes it before a new one
     * is assigned, so no dialog is left behind when the screen navigates.
     */
    public Dialog dialog;
    public Unbinder unbinder;

    @OnClick(R.id.user_close_button)
    public void OnCloseClicked(){
        // The dialog is dismissed before navigating so it does not outlive this screen.
        dismissDialog();
        returnToUserList();
    }

    @OnEditorAction(R.id.name_edit_text)
    public boolean OnNameClicked(TextView v,int actionId){
        if(actionId == EditorInfo.IME_ACTION_NEXT){
            if(isNameFilled()){
                pendingName = v.getText().toString();
                m_EditTextEmail.requestFocus();
            }
        }
        return true;
    }
    @OnClick(R.id.user_save_button)
    public void OnSaveClicked(){
        clearErrors();
        if(!isNameFilled()){
            showNameError(R.string.error_empty_name);
            return;
        }    else if(!m_EditTextEmail.getText().toString().isEmpty()) {
            if (!isEmailValid()){
                showEmailError(R.string.error_empty_email);
                return;
            }
        }

        if(presenter.getSelectedUser() == null) {
            OnCloseClicked();
            return;
        }

        String newEmail = m_EditTextEmail.getText().toString();
        // The admin path is taken only for a non-empty email that differs from the stored one. An
        // admin saved with an unchanged email goes through validateUser like any other user.
        if (DialogFactory.isAdminUser(presenter.getSelectedUser()) && !TextUtils.isEmpty(newEmail) && !newEmail.equals(presenter.getSelectedUser().email)) {
            editPresenter.updateAdminEmail(presenter.getSelectedUser().ID, newEmail);
        } else {
            WelteRelDetails request = buildUserRequest(presenter.getSelectedUser());
            editPresenter.validateUser(request, presenter.getSelectedUser());
        }

        // Reached only after a request is sent. The early returns above leave the keyboard open so
        // the user can correct the field.
        KeyboardUtils.hideKeyboard(requireActivity(),false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUserEdited(UserEventHandler.EditUserResult event){
        dismissDialog();
        if(event.success){
            Toast.makeText(requireContext(), R.string.edit_user_success, Toast.LENGTH_SHORT).show();
            requireFlowActivity().navigateTo(new UserListFragment());
        } else {
            Toast.makeText(requireContext(), R.string.edit_user_error, Toast.LENGTH_SHORT).show();
            requireFlowActivity().navigateTo(new UserListFragment());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUserDeleted(UserEventHandler.DeleteUserResult event){
        dismissDialog();
        // The message is built from the selected user's name, so a missing user closes the screen
        // instead.
        if(presenter.getSelectedUser() == null) {
            OnCloseClicked();
            return;
        }
        String info;
        String state;
        if(event.success){
            info = getString(R.string.delete_user_success);
            state = getString(R.string.delete_user_success_header);
            info = String.format(info,presenter.getSelectedUser().name);
        } else {
            info = getString(R.string.delete_user_error);
            state = getString(R.string.network_error_header);
            info = String.format(info, presenter.getSelectedUser().name);
        }
        // The dialog is stored in the field before navigation is requested and is shown
        // afterwards.
        dialog = DialogFactory.createDialog(requireContext(), state, info);
        returnToUserList();
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGoBack(UserEventHandler.UserRemovedEvent event){
        dismissDialog();
        returnToUserList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEmailUpdated(UserEventHandler.AdminEmailEvent event){
        dismissDialog();
        dialog = DialogFactory.createDialog(requireContext(),
                getString(R.string.email_updated_title),
                String.format(
                        getString(R.string.email_updated_body),
                        event.email));
        Button ok = dialog.findViewById(R.id.base_primary_button);
        ok.setVisibility(View.VISIBLE);
        ok.setText(R.string.got_it);
        ok.setOnClickListener(it->{
            dialog.dismiss();
            // The follow-up request replaces the field's email with the selected user's stored
            // email, so validateUser never carries the address that updateAdminEmail handled.
            WelteRelDetails request = buildUserRequest(presenter.getSelectedUser());
            request.email = presenter.getSelectedUser().email;
            editPresenter.validateUser(request, presenter.getSelectedUser());
        });
        dialog.show();
    }

    /**
     * Id, login and the lock and password flags are copied from the edited user. Name, email,
     * group and subscriptions come from the screen.
     */
    public final WelteRelDetails buildUserRequest(WelteRel editedUser) {
        WelteRelDetails request = new WelteRelDetails();
        request.id = editedUser.ID.value;
        request.login = editedUser.login;
        request.locked = editedUser.locked;
        request.forceChangePassword = editedUser.forceChangePassword;
        request.resetPassword = editedUser.resetPassword;
        request.email = m_EditTextEmail.getText().toString();

        request.name = m_EditTextName.getText().toString();
        //Check if admin
        if(editedUser.mposGroupId.value.intValue() == UserGroup.Administrator.getValue().intValue()){
            request.mposGroupId = editedUser.mposGroupId;
        } else {
            request.mposGroupId = selectedGroup == null ? editedUser.mposGroupId : selectedGroup;
        }
        applySubscriptions(request);
        return request;
    }

    /**
     * Always replaces the request's list with a new one. It holds RECEIPTS and then REPORTS as
     * their switches are on, and is empty when both are off.
     */
    public final void applySubscriptions(WelteRelDetails request){
        request.subscriptionType = new ArrayList<>();
        if(m_ReceiptsSwitch.isChecked()){
            request.subscriptionType.add(SubscriptionType.RECEIPTS);
        }
        if(m_ReportsSwitch.isChecked()){
            request.subscriptionType.add(SubscriptionType.REPORTS);
        }
    }

    /**
     * Works like AddUserFragment's spinner but also records the chosen group in selectedGroup. No
     * default selection is made here, because populateFields picks one in onStart.
     */
    public void setupSpinner() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(), R.array.user_groups, R.layout.mw_spinner_item);
        adapter.setDropDownViewResource(R.layout.mw_spinner_dropdown_item);

        m_Spinner.setAdapter(adapter);
        m_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> view, View selectedItemView, int position, long id) {
                if(position != 0){
                    // Sales users cannot keep reports, so the switch is cleared together with
                    // hiding its row.
                    m_ReportsSwitch.setChecked(false);
                    selectedGroup = new SequenceId(UserGroup.Sales.getValue());
                    m_Description.setText(R.string.sales_desc);
                    m_ReportsLayout.setVisibility(View.INVISIBLE);
                } else {
                    selectedGroup = new SequenceId(UserGroup.Manager.getValue());
                    m_ReportsLayout.setVisibility(View.VISIBLE);
                    m_ReceiptsLayout.setVisibility(View.VISIBLE);
                    m_Description.setText(R.string.manager_desc);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Any earlier dialog is dismissed first so only this confirmation is shown.
     */
    public void showDeleteDialog() {
        dismissDialog();
        if(presenter.getSelectedUser() == null) {
            OnCloseClicked();
            return;
        }
        String info = getString(R.string.delete_user_body);
        String state = getString(R.string.delete_user_header);
        info = String.format(info,presenter.getSelectedUser().name);
        dialog = DialogFactory.createDialog(requireContext(), state, info);
        // The full request is built only to read its id, which is the selected user's ID value,
        // and that id is passed to editPresenter.loadUser.
        Button del = dialog.findViewById(R.id.base_primary_button);
        del.setVisibility(View.VISIBLE);
        del.setText(R.string.delete);
        del.setOnClickListener(view->{
            WelteRelDetails request = buildUserRequest(presenter.getSelectedUser());
            editPresenter.loadUser(request.id);
            dialog.dismiss();
        });
        // Only the cancel button's text is set here. Its visibility and click handling stay as
        // DialogFactory created them.
        Button cancel = dialog.findViewById(R.id.base_secondary_button);
        cancel.setText(R.string.popup_cancel);
        dialog.show();
    }

    /**
     * Replaces the presenter's form with one holding only the user's id and name. It also sets
     * loading to true and refresh-needed to false before UserPinFragment opens.
     */
    public void resetPin() {
        if(presenter.getSelectedUser() != null) {
            WelteRelDetails request = new WelteRelDetails();
            request.id = presenter.getSelectedUser().ID.value;
            request.name = presenter.getSelectedUser().name;
            presenter.setForm(request);
            presenter.setLoading(true);
            presenter.setRefreshNeeded(false);
            requireFlowActivity().navigateTo(new UserPinFragment());
        } else {
            OnCloseClicked();
        }
    }

    /**
     * Safe to call with no dialog. The field keeps the dismissed dialog until it is replaced.
     */
    public final void dismissDialog(){
        if(dialog != null)
        dialog.dismiss();
    }

    public final void returnToUserList(){
        requireFlowActivity().navigateTo(new UserListFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_add_user, container, false);

        unbinder = ButterKnife.bind(this,v);
        ComponentHolder.getComponent().inject(this);
        // A new handler is created on every view creation. It must exist before onStart calls
        // registerForEvents.
        editPresenter = new UserEventHandler();
        requireFlowActivity().onSessionEnd();
        setupSpinner();
        onItemSelected2(appConfig.stepIndex);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        // setupButtons runs before super.onStart and populateFields runs last. This lets
        // populateFields hide the buttons or the bottom bar that setupButtons had just shown.
        setupButtons();
        super.onStart();
        editPresenter.registerForEvents();
        populateFields();
    }

    /**
     * The primary button resets the PIN and the secondary button deletes the user. populateFields
     * may hide both.
     */
    public final void setupButtons(){
        m_bottomBar.setVisibility(View.VISIBLE);
        m_PrimaryButton.setVisibility(View.VISIBLE);
        m_SecondaryButton.setVisibility(View.VISIBLE);
        m_PrimaryButton.setText(R.string.reset_pin);
        m_SecondaryButton.setText(R.string.delete);
        m_PrimaryButton.setOnClickListener(it->resetPin());
        m_SecondaryButton.setOnClickListener(it->showDeleteDialog());
    }

    public final void populateFields(){
        if(presenter.getSelectedUser() == null){
            OnCloseClicked();
            return;
        }
        m_ToolbarHeader.setText(getString(R.string.edit_user_header));
        m_EditTextName.setText(presenter.getSelectedUser().name);
        m_EditTextEmail.setText(presenter.getSelectedUser().email);
        // When the selected user is the one logged in, both action buttons are hidden, so a user
        // cannot reset their own PIN or delete themselves here.
        if(appConfig.getCurrent().login.equals(presenter.getSelectedUser().login)){
            m_PrimaryButton.setVisibility(View.GONE);
            m_SecondaryButton.setVisibility(View.GONE);
        } else {
            m_PrimaryButton.setVisibility(View.VISIBLE);
        }
        // A group value of 1 gets the locked view with no spinner or bottom bar. A value of 2
        // selects Manager. A value of 3 hides the reports row and falls through to Sales, as all
        // other values do.
        switch (presenter.getSelectedUser().mposGroupId.value){
            case 1:{
                m_Spinner.setVisibility(View.GONE);
                m_bottomBar.setVisibility(View.GONE);
                m_lockedPermissionsText.setVisibility(View.VISIBLE);
                m_Description.setVisibility(View.GONE);
                break;
            }
            case 2:{
                m_Spinner.setSelection(0);
                m_Description.setText(R.string.manager_desc);
                break;
            }
            case 3:{
                m_ReportsLayout.setVisibility(View.INVISIBLE);
                //no break
            }
            default:{
                m_Spinner.setSelection(1);
                m_Description.setText(R.string.sales_desc);
            }
        }
        // Subscriptions only turn switches on. A null list leaves both switches as they are.
        if(presenter.getSelectedUser().subscriptionType != null){
            if(presenter.getSelectedUser().subscriptionType.contains(SubscriptionType.RECEIPTS)){
                m_ReceiptsSwitch.setChecked(true);
            }
            if(presenter.getSelectedUser().subscriptionType.contains(SubscriptionType.REPORTS)){
                m_ReportsSwitch.setChecked(true);
            }
        }
    }


}
