/*
 * Drives a screen that filters transactions by a start and end date-time and by a set of
 * terminals. Tapping one of the four date or time labels opens a picker that starts from the
 * presenter's start or end Calendar, and the picked value is handed to a presenter setter. The
 * presenter then posts label events, which the EventBus subscribers here apply to the text views
 * on the main thread. Terminal checkboxes are matched to presenter.terminals by child position.
 * The presenter must be assigned before the first click and before onStart, which forwards the
 * lifecycle to it.
 */
package com.mirelor.mpos2.base;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.ui.BaseScreenFragment;
import app.core.ui.TransactionFilterPresenter;
import app.model.TerminalId;

import com.samsung.android.spaytouch.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseTransactionFilterFragment extends BaseScreenFragment {
    /**
     * Holds the start and end calendars and the terminal list that every picker and checkbox
     * method reads. It must be non-null before onStart, onStop or any click handler runs.
     */
    public TransactionFilterPresenter presenter;

    @BindView(R.id.base_primary_button)
    public Button m_Button;

    @BindView(R.id.from_date)
    public TextView m_FromDate;

    @BindView(R.id.from_time)
    public TextView m_FromTime;

    @BindView(R.id.to_date)
    public TextView m_ToDate;

    @BindView(R.id.to_time)
    public TextView m_ToTime;

    @SuppressWarnings("unused")
    @OnClick(R.id.from_date)
    public void OnFromDateClicked(View view) {
        Context context = view.getContext();
        // The start date has no lower bound (null) and its upper bound is the current end
        // calendar, so a start date after the end date cannot be picked.
        showDatePicker(context, presenter.startCalendar, null, presenter.endCalendar,
                (view1, year, month, dayOfMonth) -> presenter.setStartDate(year, month, dayOfMonth));
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.from_time)
    public void OnFromTimeClicked(View view) {
        Context context = view.getContext();
        showTimePicker(context, presenter.startCalendar,
                (timePicker, hour, minute) -> presenter.setStartTime(hour, minute));
    }

    /**
     * Both handlers share one name and are told apart by their parameter type, which is how
     * EventBus routes each event. MAIN delivery keeps the setText calls on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSetDate(TransactionFilterPresenter.DateLabelsEvent event) {
        m_FromDate.setText(event.getStartDate());
        m_ToDate.setText(event.getEndDate());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSetDate(TransactionFilterPresenter.TimeLabelsEvent event) {
        m_FromTime.setText(event.getStartLabel());
        m_ToTime.setText(event.getEndLabel());
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.to_date)
    public void OnToDateClicked(View view) {
        Context context = view.getContext();
        // The end date is bounded below by the current start calendar and above by
        // TransactionFilterPresenter.now, so it cannot fall before the start or after that moment.
        showDatePicker(context, presenter.endCalendar, presenter.startCalendar, TransactionFilterPresenter.now,
                (view1, year, month, dayOfMonth) -> presenter.setEndDate(year, month, dayOfMonth));
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.to_time)
    public void OnToTimeClicked(View view) {
        Context context = view.getContext();
        showTimePicker(context, presenter.endCalendar,
                (timePicker, hour, minute) -> presenter.setEndTime(hour, minute));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSelectedTerminal(TransactionFilterPresenter.TerminalsUpdatedEvent event) {
        // Checkbox i is paired with presenter.terminals entry i. The container must hold only
        // CheckBox children, in the same order and no more of them than there are terminals, or
        // the cast or the get fails. Boxes are only ever checked here and never cleared, so a box
        // whose ID is missing from event.groups keeps its earlier state.
        for (int childCount = 0; childCount < m_TerminalCheckboxes.getChildCount(); childCount++) {
            CheckBox view = (CheckBox) m_TerminalCheckboxes.getChildAt(childCount);
            if (event.groups.contains(presenter.terminals.get(childCount).ID)) {
                view.setChecked(true);
            }
        }
    }

    /**
     * Uses the same position pairing as the terminal event handler. For example, with three boxes
     * where the first and third are checked, it returns the IDs of terminals 0 and 2. When nothing
     * is checked, it returns an empty list.
     */
    public ArrayList<TerminalId> getSelectedTerminals(ViewGroup viewGroup) {
        ArrayList<TerminalId> allowedTerminals = new ArrayList<>();
        for (int childCount = 0; childCount < viewGroup.getChildCount(); childCount++) {
            CheckBox value = (CheckBox) viewGroup.getChildAt(childCount);
            if (value.isChecked()) {
                allowedTerminals.add(presenter.terminals.get(childCount).ID);
            }
        }
        return allowedTerminals;
    }

    @BindView(R.id.terminal_checkbox)
    public LinearLayout m_TerminalCheckboxes;

    @BindView(R.id.terminals)
    public TextView m_TerminalHeader;

    public void showTimePicker(Context context, Calendar initial, TimePickerDialog.OnTimeSetListener listener) {
        // The clock style follows the device's 12- or 24-hour setting rather than a fixed format.
        boolean is24HourFormat = DateFormat.is24HourFormat(context);
        TimePickerDialog mTimePicker = new TimePickerDialog(context,
                listener, initial.get(Calendar.HOUR_OF_DAY), initial.get(Calendar.MINUTE), is24HourFormat);
        mTimePicker.show();
    }

    public void showDatePicker(Context context, Calendar initial, Calendar startDate, Calendar endDate, DatePickerDialog.OnDateSetListener listener) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context, R.style.TimePickerTheme, listener, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        // The lower bound is optional, and null leaves the start unbounded. The upper bound is
        // always applied, so endDate must not be null.
        if (startDate != null) {
            datePickerDialog.getDatePicker().setMinDate(startDate.getTime().getTime());
        }

        datePickerDialog.getDatePicker().setMaxDate(endDate.getTime().getTime());

        datePickerDialog.show();
    }

    /**
     * The argument is a string resource ID, because setText(int) resolves it as a resource.
     */
    public void showButton(int i) {
        m_Button.setVisibility(View.VISIBLE);
        m_Button.setText(i);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }
}
