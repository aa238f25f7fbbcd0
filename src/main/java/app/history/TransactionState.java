/*
 * Adds a void or refund mode and a search range that starts as today's full day.
 */
package app.history;

import java.util.Calendar;

public class TransactionState extends HistoryState {

    public Mode mode;
    public Calendar startCalendar = today(0, 0, 0);
    public Calendar endCalendar = today(23, 59, 59);

    /**
     * Only hour, minute and second are set; the date and milliseconds stay those of the current
     * time.
     */
    public static Calendar today(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        return calendar;
    }

    public enum Mode {
        VOID,
        REFUND
    }
}
