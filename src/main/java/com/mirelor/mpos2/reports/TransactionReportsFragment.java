/*
 * Screen where a merchant asks for a transaction report by email. onCreateView inflates and binds
 * the layout, injects dependencies, creates a ReportsPresenter and sets the toolbar. onStart
 * prefills the email field from a stored preference. Tapping the primary button passes the typed
 * address to the presenter's applyFilter. Results come back as EventBus events handled on the main
 * thread: a report result opens a sent, no-results or error dialog, and filter events show a toast
 * or an inline email error.
 */
package com.mirelor.mpos2.reports;

import android.app.Dialog;
import android.content.OperationApplicationException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.Constants$1;
import butterknife.internal.Utils$1;

import app.log.AppLog;
import app.api.SdkManager;
import app.settings.AppSettings;
import app.di.DialogFactory;
import app.di.KeyboardUtils;
import app.di.InputViews;
import app.core.ui.TransactionFilterPresenter;
import app.reports.di.ReportsInjectable;
import app.core.main.reports.ReportsPresenter;
import com.mirelor.mpos2.base.BaseTransactionFilterFragment;
import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TransactionReportsFragment is the Fragment where everything reports-related happens.
 */
public class TransactionReportsFragment extends BaseTransactionFilterFragment {

    @BindView(R.id.report_email_field)
    public EditText m_EmailField;

    @BindView(R.id.errorFilter_reportEmailField)
    public TextInputLayoutWithoutErrorFilter errorFilter_reportEmailField;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. The bound view fields
     * are null outside that span.
     */
    public Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_reports_layout, container, false);
        // Binding must come before any use of m_EmailField. It uses
        // TransactionReportsFragment_ViewBinding, which also wires the primary button's click to
        // OnSearchButtonClick.
        unbinder = ButterKnife.bind(this, rootView);
        ReportsInjectable.getComponent().inject(this);
        // presenter is inherited from the base fragment and is replaced with a fresh
        // ReportsPresenter each time the view is created.
        presenter = new ReportsPresenter();
        requireFlowActivity().resetToolbar();
        requireFlowActivity().setTitle(getString(R.string.drawer_item_reports));
        onItemSelected2(NavigationIds.REPORTS);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, which nulls the email field and its wrapper and detaches the
        // button listener. The fields must not be touched after this.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the fragment pauses, which covers leaving the screen
        // while the email field has focus.
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a stored address overwrites whatever the user had typed. An
        // empty stored value leaves the field as it is.
        showButton(R.string.email_report_button);

        String defaultMail = SdkManager.getPrefs().getString(Utils$1.indexOf(2501, ""), "");
        if (!defaultMail.isEmpty()) {
            m_EmailField.setText(defaultMail);
        }
    }

    @OnClick(R.id.base_primary_button)
    public void OnSearchButtonClick() {
        // The list passed is empty, because getTransactionCount only sets its initial capacity,
        // and a negative value would make the ArrayList constructor throw. The result arrives
        // later through the subscribed handlers, not from this call.
        presenter.applyFilter(
                new ArrayList<>(getTransactionCount()),
                m_EmailField.getText().toString()
        );
    }

    /**
     * Each status branch builds exactly one dialog, so result_dialog is non-null by the time show
     * is reached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMerchantReportSent(ReportsPresenter.ReportResultEvent event) {

        Dialog result_dialog = null;

        switch (event.status) {
            case REPORT_SENT:
                // If the event carries an empty address, the stored default address is named
                // instead.
                String recipient = getRecipientEmail(event);
                result_dialog = DialogFactory.buildDialog(requireContext(),
                        getString(R.string.report_sent),
                        "",
                        R.string.got_it);
                // The dialog is built with an empty body, and popup_text is filled afterwards,
                // because the message is formatted with the recipient. formatMessage gets the full
                // sentence and the address separately.
                TextView text = result_dialog.findViewById(R.id.popup_text);
                text.setText(DialogFactory.formatMessage(String.format(getString(R.string.report_successful), recipient), recipient));
                break;

            case NO_RESULTS:
                result_dialog = DialogFactory.buildDialog(requireContext(),
                        getString(R.string.report_not_sent),
                        getString(R.string.report_unsuccessful),
                        R.string.got_it);
                break;

            // Any status other than REPORT_SENT and NO_RESULTS falls here and is shown as a
            // network error.
            default:
                result_dialog = DialogFactory.buildDialog(requireContext(),
                        getString(R.string.network_error_header),
                        getString(R.string.error_sending_report),
                        R.string.got_it);
                break;
        }
        result_dialog.show();
    }

    /**
     * Example: an event whose email is "" returns the stored default, and an event with a
     * non-empty address returns it unchanged. event.email must not be null, since isEmpty is
     * called on it.
     */
    public final String getRecipientEmail(ReportsPresenter.ReportResultEvent event) {
        String defaultMail = SdkManager.getPrefs().getString(Constants$1.valueOf(2745, ""), "");
        return event.email.isEmpty() ? defaultMail : event.email;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTerminalError(TransactionFilterPresenter.PlaceholderEvent event) {
        Toast.makeText(requireContext(), R.string.report_terminalerror, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEmailError(TransactionFilterPresenter.InvalidFilterEvent event) {
        // Shows the message through the wrapper layout and moves focus back to the field so the
        // user can correct it.
        InputViews.showError(m_EmailField, errorFilter_reportEmailField, getString(R.string.report_invalid_email));
        m_EmailField.requestFocus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTerminalsPresent(TransactionFilterPresenter.TerminalListEvent event) {
        // Don't need to do anything in the Reports context here
    }

    /**
     * Returns the stored display brightness setting. If reading it throws
     * OperationApplicationException, the error is logged instead of rethrown and 0 is returned.
     */
    public final int getTransactionCount() {
        try {
            return AppSettings.getInstance().getDisplayBrightness();
        } catch (OperationApplicationException e) {
            AppLog.error(this, e.getMessage(), e);
        }
        return 0;
    }
}
