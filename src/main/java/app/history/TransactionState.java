package app.history;

import java.util.Calendar;

public class TransactionState extends HistoryState {

    public Mode mode;
    public Calendar startCalendar = Calendar.getInstance();
    public Calendar endCalendar = Calendar.getInstance();

    public enum Mode {
        VOID,
        REFUND
    }
}
