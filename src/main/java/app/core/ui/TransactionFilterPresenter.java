/*
 * Backs a filter screen for transaction searches and reports: it keeps a start and an end Calendar
 * and the chosen terminals and types, and turns them into background tasks on the executor.
 * Results and display values reach the view as events on the UI bus, and terminal lists come back
 * on the task bus to OnGetTerminals. onStart registers on the task bus, loads terminals,
 * republishes the selected groups and resets the range to a full day, and onStop unregisters. The
 * injected fields must be filled before onStart.
 */
package app.core.ui;

import android.text.format.DateUtils;

import api.report.SalesReportParams;
import app.history.task.TransactionListTask;
import app.model.TerminalId;
import app.model.TerminalRegistration;
import app.model.enums.TransactionType;
import app.reports.di.task.ReportLoadTask;
import app.tasks.OrderStatusTask;
import app.transaction.search.TransactionSearchRequest;

import app.di.DateFormats;
import app.di.InputViews;

import com.mirelor.mpos2.MposApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class TransactionFilterPresenter {

    @Inject
    @Named("UI")
    public EventBus uiBus;
    @Inject
    @Named("Task")
    public EventBus taskBus;
    @Inject
    public ExecutorService executor;

    /**
     * Starts empty and holds the last text passed to applyFilter.
     */
    public String filterText = "";

    /**
     * Static, so it is set once when the class is initialised and is shared by all instances.
     */
    public static final Calendar now = Calendar.getInstance();
    /**
     * Both calendars start at creation time and are changed in place by the setters, and onStart
     * resets their times to a full day.
     */
    public Calendar startCalendar = Calendar.getInstance();
    public Calendar endCalendar = Calendar.getInstance();

    public ArrayList<TerminalRegistration> terminals = new ArrayList<>();

    /**
     * Null until submitReport is called.
     */
    public List<TransactionType> selectedItems;
    /**
     * Null until applyFilter or submitReport runs, and publishSelectedGroups checks for that.
     */
    public ArrayList<TerminalId> terminalGroups;

    /**
     * SimpleDateFormat is not thread-safe, so this instance should be used from one thread only.
     */
    public SimpleDateFormat dateFormat = DateFormats.create();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetTerminals(OrderStatusTask.OrderStatusEvent event) {
        // The cached list is replaced, so a later loadTerminals publishes it without a new
        // request.
        terminals = event.getItems();
        publishTerminals();
    }

    public final void loadTerminals() {
        // An empty list starts a fetch whose result comes back to OnGetTerminals, and a non-empty
        // list is published at once. If a fetch returns an empty list, the next call fetches
        // again.
        if (terminals.isEmpty()) {
            executor.submit(new OrderStatusTask(taskBus));
        } else {
            publishTerminals();
        }
    }

    public void setStartTime(int hour, int minute) {
        // Only hour and minute change here, and the seconds keep their earlier value, for example
        // 0 after setFullDay.
        startCalendar.set(Calendar.HOUR_OF_DAY, hour);
        startCalendar.set(Calendar.MINUTE, minute);
        updateTimeLabels();
    }

    public void setStartDate(int year, int monthOfYear, int dayOfMonth) {
        // The three-argument Calendar.set keeps the time of day, and monthOfYear is zero-based as
        // in Calendar, so 0 is January.
        startCalendar.set(year, monthOfYear, dayOfMonth);
        updateDateLabels();
    }

    public void applyFilter(ArrayList<TerminalId> terminalGroups, String filterText) {
        // Both fields are stored before validation, so an invalid text is kept as well.
        this.terminalGroups = terminalGroups;
        this.filterText = filterText;

        // The filter text must be a valid email. If it is, it becomes the report's email and a
        // ReportLoadTask is queued; otherwise only InvalidFilterEvent is posted.
        if (isValid(filterText)) {
            SalesReportParams request = new SalesReportParams();
            // getTime returns new Date objects, so later changes to the calendars do not affect
            // the queued request.
            request.endDate = endCalendar.getTime();
            request.startDate = startCalendar.getTime();
            request.email = filterText;
            executor.submit(new ReportLoadTask(request));

            uiBus.post(new FilterAppliedEvent());
        } else {
            uiBus.post(new InvalidFilterEvent());
        }
    }

    public void submitReport(ArrayList<TerminalId> terminalGroups, ArrayList<TransactionType> selectedItems, String filterText, String pan) {
        this.terminalGroups = terminalGroups;
        this.selectedItems = selectedItems;

        // Unlike applyFilter, this method does no validation and does not store filterText: the
        // text goes in as the description, pan goes in as a partial PAN, and the task is always
        // submitted.
        TransactionSearchRequest request = new TransactionSearchRequest();
        request.processedBefore = endCalendar.getTime();
        request.processedAfter = startCalendar.getTime();
        request.terminalIds = terminalGroups;
        request.transactionTypes = selectedItems;
        request.description = filterText;
        request.partialPan = pan;

        executor.submit(new TransactionListTask(request, false));
        uiBus.post(new FilterAppliedEvent());
    }


    public final boolean isValid(String filterText) {
        return InputViews.isValidEmail(filterText);
    }

    public void publishTerminals() {
        // The event copies the list into its own ArrayList, so later changes to terminals do not
        // reach subscribers.
        uiBus.post(new TerminalListEvent(terminals));
    }

    public void setEndTime(int hour, int minute) {
        endCalendar.set(Calendar.HOUR_OF_DAY, hour);
        endCalendar.set(Calendar.MINUTE, minute);
        updateTimeLabels();
    }

    public void setEndDate(int year, int monthOfYear, int dayOfMonth) {
        endCalendar.set(year, monthOfYear, dayOfMonth);
        updateDateLabels();
    }

    /**
     * The start becomes 00:00:00 and the end 23:59:59 on their current dates. Milliseconds are not
     * reset, so they keep whatever the calendars held.
     */
    public void setFullDay() {
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);

        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);

        updateDateLabels();
        updateTimeLabels();
    }

    public final void publishSelectedGroups() {
        // Nothing is posted while no groups have been chosen.
        if (terminalGroups != null && !terminalGroups.isEmpty()) {
            uiBus.post(new TerminalsUpdatedEvent(terminalGroups));
        }
    }

    public void onStart() {
        // Registering before loadTerminals lets the OrderStatusTask result reach OnGetTerminals.
        // setFullDay runs last and posts both label events, so the view receives labels for the
        // reset range.
        taskBus.register(this);
        loadTerminals();
        publishSelectedGroups();
        setFullDay();
    }

    public final void updateDateLabels() {
        String startDate = dateFormat.format(startCalendar.getTime());
        String endDate = dateFormat.format(endCalendar.getTime());
        uiBus.post(new DateLabelsEvent(startDate, endDate));
    }

    public final void updateTimeLabels() {
        // The application context lets DateUtils apply the device's 12- or 24-hour setting, and
        // only the time of day is shown.
        String startTime = DateUtils.formatDateTime(MposApplication.getInstance(), startCalendar.getTime().getTime(), DateUtils.FORMAT_SHOW_TIME);
        String endTime = DateUtils.formatDateTime(MposApplication.getInstance(), endCalendar.getTime().getTime(), DateUtils.FORMAT_SHOW_TIME);

        uiBus.post(new TimeLabelsEvent(startTime, endTime));
    }

    public void onStop() {
        taskBus.unregister(this);
    }

    public static class TerminalListEvent {
        public final ArrayList<TerminalRegistration> terminals = new ArrayList<>();

        public TerminalListEvent(ArrayList<TerminalRegistration> terminals) {
            // Throws NullPointerException if the list passed in is null.
            this.terminals.addAll(terminals);
        }
    }

    public static class InvalidFilterEvent {
    }

    public static class PlaceholderEvent {
    }

    public static class DateLabelsEvent {
        public final String startDate;
        public final String endDate;

        public DateLabelsEvent(String startDate, String endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }

    public static class TimeLabelsEvent {
        public final String startLabel;
        public final String endLabel;

        public TimeLabelsEvent(String startLabel, String endLabel) {
            this.startLabel = startLabel;
            this.endLabel = endLabel;
        }

        public String getStartLabel() {
            return startLabel;
        }

        public String getEndLabel() {
            return endLabel;
        }

    }

    public static class FilterAppliedEvent {

        public FilterAppliedEvent() {
        }
    }

    public static class TerminalsUpdatedEvent {
        public final ArrayList<TerminalId> groups;

        public TerminalsUpdatedEvent(ArrayList<TerminalId> terminalIds) {
            // The caller's list reference is kept, unlike TerminalListEvent, which copies its
            // list.
            this.groups = terminalIds;
        }
    }
}
