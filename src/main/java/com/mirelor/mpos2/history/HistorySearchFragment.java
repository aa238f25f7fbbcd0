/*
 * Collects history search criteria (selected terminals, checked transaction types, description and
 * card number) and passes them to a HistoryPresenter. A search click hides the keyboard, shows a
 * progress dialog and calls submitReport. The presenter answers with events: ReceiveListEvent and
 * NoMoreItemsEvent both open HistorySearchListFragment and close the progress dialog.
 * NetworkErrorEvent shows an error dialog instead, and SelectedTransactionTypeEvent checks the
 * matching type boxes. showDialog dismisses whatever the two dialog fields hold before showing the
 * dialog passed in.
 */
package com.mirelor.mpos2.history;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.model.enums.TransactionType;
import app.di.DialogFactory;
import app.di.KeyboardUtils;
import app.core.ui.TransactionFilterPresenter;
import app.history.HistoryPresenter;
import app.history.TransactionScreen;

import com.mirelor.mpos2.base.BaseTransactionFilterFragment;
import com.samsung.android.spaytouch.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistorySearchFragment extends BaseTransactionFilterFragment
{
    @BindView(R.id.desc)
    public EditText m_Description;

    @BindView(R.id.card_number)
    public EditText m_CardNumber;

    @BindView(R.id.purchase_type)
    public CheckBox m_PurchaseCheckBox;

    @BindView(R.id.refund_type)
    public CheckBox m_RefundCheckBox;

    @BindView(R.id.void_type)
    public CheckBox m_VoidCheckBox;

    @BindView(R.id.transactiontype_checkbox)
    public LinearLayout m_TransactionTypeCheckbox;

    /**
     * Created on each search click; dismissed when results arrive, on pause, when the view is
     * destroyed, or when another dialog is shown.
     */
    public ProgressDialog progressDialog;

    /**
     * Holds the dialog created for a network error.
     */
    public Dialog dialog;

    public Unbinder unbinder;


    public static HistorySearchFragment newInstance()
    {
        return new HistorySearchFragment();
    }


    /**
     * showDialog also closes the progress dialog, so loading ends when the network error is
     * reported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNetworkErrorEvent(HistoryPresenter.NetworkErrorEvent event)
    {
        dialog = DialogFactory.createDialog(requireContext());

        showDialog(dialog);
    }


    /**
     * An empty result and a received list take the same path to the result screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNoMoreItems(HistoryPresenter.NoMoreItemsEvent event)
    {
        requireFlowActivity().navigateTo(new HistorySearchListFragment());

        dismissProgressDialog();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReceiveList(HistoryPresenter.ReceiveListEvent event)
    {
        requireFlowActivity().navigateTo(new HistorySearchListFragment());

        dismissProgressDialog();
    }


    @OnClick(R.id.base_primary_button)
    public void OnSearchButtonClick()
    {
        KeyboardUtils.hideKeyboard(getActivity(), false);

        progressDialog = DialogFactory.createProgressDialog(requireContext(), R.string.loading_dialog);
        showDialog(progressDialog);

        // Terminals come from the inherited m_TerminalCheckboxes through the inherited
        // getSelectedTerminals; the list is raw-typed.
        ArrayList terminals = new ArrayList<>(getSelectedTerminals(m_TerminalCheckboxes));
        ArrayList<TransactionType>  types = new ArrayList<>(getCheckedTransactionTypes(m_TransactionTypeCheckbox));

        // The presenter's answer arrives later as one of the events handled above.
        presenter.submitReport(terminals, types, m_Description.getText().toString(),
                m_CardNumber.getText().toString());
    }


    /**
     * Boxes are only ever checked here, never unchecked. The switch has no default, so any other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSelectedTransactionType(HistoryPresenter.SelectedTransactionTypeEvent event)
    {
        for (TransactionType type : event.getTypes())
        {
            switch (type)
            {
                case Purchase:
                    m_PurchaseCheckBox.setChecked(true);
                    break;

                case Refund:
                    m_RefundCheckBox.setChecked(true);
                    break;

                case Void:
                    m_VoidCheckBox.setChecked(true);
            }
        }
    }


    /**
     * Receives terminal list events but does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTerminalsPresent(TransactionFilterPresenter.TerminalListEvent event)
    {
    }


    public final void showDialog(Dialog d)
    {
        dismissDialog();
        dismissProgressDialog();

        d.show();
    }


    /**
     * Maps child position to type value: child i gives TransactionType.forValue(i + 1). If the
     * first and third boxes are checked, the result is forValue(1) then forValue(3). The layout
     * order of the boxes therefore defines the mapping, and every child must be a CheckBox or the
     * cast fails.
     */
    public final ArrayList<TransactionType> getCheckedTransactionTypes(ViewGroup checkBoxes)
    {
        ArrayList<TransactionType> selected = new ArrayList<>();

        for (int i = 0; i < checkBoxes.getChildCount(); i++)
        {
            if (((CheckBox)checkBoxes.getChildAt(i)).isChecked())
            {
                selected.add(TransactionType.forValue(i + 1));
            }
        }

        return selected;
    }


    /**
     * Replaces the activity toolbar with one inflated from a ViewStub. A stub can be inflated only
     * once, so this belongs with view creation.
     */
    public final void setupToolbar(View view)
    {
        requireFlowActivity().hideToolbar();

        ViewStub stub = view.findViewById(R.id.lock_toolbar_stub);

        View toolbar = stub.inflate();

        TextView title = toolbar.findViewById(R.id.toolbar_title);

        title.setText(R.string.history_search_title);

        View backButton = toolbar.findViewById(R.id.toolbar_back_button);

        // The back button pops the back stack rather than finishing the activity.
        backButton.setOnClickListener(v -> goBack());
    }


    public void goBack()
    {
        requireFragmentManager().popBackStack();
    }


    public final void dismissProgressDialog()
    {
        // Null until the first search click.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }


    public final void dismissDialog()
    {
        // Null until the first network error.
        if (dialog != null)
        {
            dialog.dismiss();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_history_search, container, false);

        unbinder = ButterKnife.bind(this, view);

        TransactionScreen.getComponent().inject(this);

        // A new HistoryPresenter is created with every view, after injection.
        presenter = new HistoryPresenter();

        setupToolbar(view);

        // Passes the configured stepIndex to the inherited onItemSelected2.
        onItemSelected2(appConfig.stepIndex);

        return view;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Closes a progress dialog still open when the view goes away.
        dismissProgressDialog();

        unbinder.unbind();
    }


    @Override
    public void onPause()
    {
        super.onPause();

        dismissProgressDialog();

        // Leaving the screen closes the progress dialog and the keyboard.
        KeyboardUtils.hideKeyboard(getActivity());
    }


    @Override
    public void onStart()
    {
        super.onStart();

        // Labels the shared primary button, whose click the binding routes to OnSearchButtonClick.
        showButton(R.string.search_button);
    }
}
