package app.history;

import java.util.Calendar;

public class TransactionState extends HistoryState {

    public Kind kind;
    public Calendar startCalendar = Calendar.getInstance();
    public Calendar endCalendar = Calendar.getInstance();

    public enum Kind {
        VOID
    }
}
