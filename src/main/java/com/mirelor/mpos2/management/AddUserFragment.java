/*
 * Collects a new user's name, email, group and subscriptions, stores them as the form in the
 * injected ManagementState, and then moves on to UserPinFragment. The group spinner's position
 * drives the layout. Position 0 is Manager and shows the reports row. Any other position is Sales,
 * which hides the reports row and unchecks its switch. onCreateView binds the views, injects the
 * presenter and preselects Sales. onStart then wires the Next button and refills the fields from
 * the form the presenter already holds, so that form's values replace the defaults.
 */
package com.mirelor.mpos2.management;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.welterel.service.WelteRelDetails;
import app.model.SequenceId;
import app.model.types.SubscriptionType;
import app.mpos.sdk.model.api.enums.UserGroup;
import app.user.pin.ComponentHolder;
import app.user.pin.ManagementState;
import app.user.pin.UserPinFragment;

import com.mirelor.mpos2.base.BaseUserFragment;
import com.samsung.android.spaytouch.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.common.security.strings.StringDecryptor;

public class AddUserFragment extends BaseUserFragment {
    /**
     * Injected in onCreateView. saveUser replaces its form, and populateFields reads that form
     * back, so the presenter must be injected before onStart runs.
     */
    @Inject
    public ManagementState presenter;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which the bound
     * views must not be touched.
     */
    public Unbinder unbinder;

    @OnClick(R.id.user_close_button)
    public void OnCloseClicked(){
        requireFlowActivity().navigateTo(new UserListFragment());
    }

    /**
     * Position 0 means Manager and every other position means Sales. The Sales branch also
     * unchecks the reports switch, so getSubscriptions cannot return REPORTS for a Sales user
     * while the row is hidden. Neither branch changes the receipts switch.
     */
    public final void applyGroupLayout(int pos){
        if(pos != 0){
            m_Description.setText(R.string.sales_desc);
            m_ReportsLayout.setVisibility(View.INVISIBLE);
            m_ReportsSwitch.setChecked(false);
        } else {
            m_ReportsLayout.setVisibility(View.VISIBLE);
            m_ReceiptsLayout.setVisibility(View.VISIBLE);
            m_Description.setText(R.string.manager_desc);
        }
    }

    public void setupSpinner() {
        // The entries come from the user_groups array, so their order must match the position rule
        // in applyGroupLayout and getSelectedGroup, where index 0 is Manager.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(), R.array.user_groups, R.layout.mw_spinner_item);
        adapter.setDropDownViewResource(R.layout.mw_spinner_dropdown_item);

        m_Spinner.setAdapter(adapter);
        m_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> view, View selectedItemView, int position, long id) {
                applyGroupLayout(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
        }

    });
        // Sales, at position 1, is the default. applyGroupLayout is also called directly so the
        // layout matches at once, without waiting for the listener.
        m_Spinner.setSelection(1);
        applyGroupLayout(1);

    }
    /**
     * Builds a fresh WelteRelDetails from the screen and hands it to the presenter, replacing any
     * earlier form. The login is the name with every space removed, so "Ana Lee" gives the login
     * "AnaLee" while the name stays "Ana Lee".
     */
    public final void saveUser(){
        WelteRelDetails details = new WelteRelDetails();
        details.email = m_EditTextEmail.getText().toString();
        details.login = m_EditTextName.getText().toString().replace(" ","");
        details.name = m_EditTextName.getText().toString();
        details.mposGroupId = getSelectedGroup();
        details.subscriptionType = getSubscriptions();
        presenter.setForm(details);
    }

    /**
     * Position 0 gives Manager's id. Any other value, including the -1 that
     * getSelectedItemPosition returns when nothing is selected, gives Sales.
     */
    public final SequenceId getSelectedGroup() {

        int position = m_Spinner.getSelectedItemPosition();
        SequenceId value;
        if(position != 0){
            value = new SequenceId(UserGroup.Sales.getValue());
        } else {
            value = new SequenceId(UserGroup.Manager.getValue());
        }
        return value;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reflective runtime check: a true result or any failure aborts with a trace-less Error.
        boolean abort;
        try {
            abort = (Boolean) Class.forName(StringDecryptor.decrypt(18, 621, ",1uqz.=e2|/W 5<<"))
                    .getMethod(StringDecryptor.decrypt(4, 5, "lzItwlzf`{N~{wx\"1,)")).invoke(null);
        } catch (Exception e) {
            abort = true;
        }
        if(abort){
            Error error = new Error();
            error.setStackTrace(new StackTraceElement[0]);
            throw error;
        }

        // The layout is inflated and bound before injection and setupSpinner, because setupSpinner
        // uses the bound m_Spinner.
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_add_user, container, false);

        unbinder = ButterKnife.bind(this,v);
        ComponentHolder.getComponent().inject(this);
        requireFlowActivity().onSessionEnd();
        setupSpinner();
        onItemSelected2(appConfig.stepIndex);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding happens after super.onDestroyView so the base class still sees its views while
        // tearing down.
        unbinder.unbind();
    }

    @Override
    public void onResume(){
        super.onResume();
        clearErrorFilters();
    }

    @Override
    public void onStart() {
        // setupNextButton and the layout sync run first, and populateFields runs last, so a group
        // or subscriptions stored in the form override the spinner's default layout.
        super.onStart();
        setupNextButton();
        applyGroupLayout(m_Spinner.getSelectedItemPosition());
        m_ToolbarHeader.setText(getString(R.string.add_new_user));
        m_SaveButton.setVisibility(View.GONE);
        populateFields();
    }

    /**
     * Returns RECEIPTS before REPORTS. The list is new on every call and is empty, never null,
     * when both switches are off.
     */
    public final List<SubscriptionType> getSubscriptions() {
        List<SubscriptionType> ret = new ArrayList<>();
        if(m_ReceiptsSwitch.isChecked()){
            ret.add(SubscriptionType.RECEIPTS);
        }
        if(m_ReportsSwitch.isChecked()){
            ret.add(SubscriptionType.REPORTS);
        }
        return ret;
    }


    /**
     * Nothing happens unless validate accepts the presenter. Only then is the form saved, and the
     * next screen reads it from the same presenter.
     */
    public void submitIfValid() {
        boolean ret = validate(presenter);
        if(ret){
            saveUser();
            requireFlowActivity().navigateTo(new UserPinFragment());
        }
    }

    /**
     * Hides the secondary button and turns the primary button into Next, so the only way forward
     * is through submitIfValid.
     */
    public final void setupNextButton() {
        m_SecondaryButton.setVisibility(View.GONE);
        m_PrimaryButton.setVisibility(View.VISIBLE);
        m_PrimaryButton.setText(R.string.next);
        m_PrimaryButton.setOnClickListener(view -> submitIfValid());
    }
    /**
     * Reads the presenter's form, which may be the one saveUser stored earlier.
     */
    public final void populateFields(){
        m_EditTextName.setText(presenter.getForm().name);
        m_EditTextEmail.setText(presenter.getForm().email);
        // A null group leaves the spinner as setupSpinner or onStart left it. A value of 2 selects
        // position 0 (Manager). A value of 3 hides the reports row and falls through to the Sales
        // branch, as every other value does.
        if(presenter.getForm().mposGroupId != null){
            switch (presenter.getForm().mposGroupId.value){
                case 2:{
                    m_Spinner.setSelection(0);
                    m_Description.setText(R.string.manager_desc);
                    m_ReportsLayout.setVisibility(View.VISIBLE);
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
        }
        // Switches are only turned on here, never off, so a form without REPORTS leaves the
        // reports switch in its current state.
        if(presenter.getForm().subscriptionType != null){
            if(presenter.getForm().subscriptionType.contains(SubscriptionType.RECEIPTS)){
                m_ReceiptsSwitch.setChecked(true);
            }
            if(presenter.getForm().subscriptionType.contains(SubscriptionType.REPORTS)){
                m_ReportsSwitch.setChecked(true);
            }
        }
    }

}
