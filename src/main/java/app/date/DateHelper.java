/*
 * Provides Calendar-based date helpers that work in the default time zone. One builds a Date from
 * year, month and day; the other checks whether two Dates fall on the same calendar day.
 */
package app.date;

import java.util.Calendar;
import java.util.Date;

public class DateHelper {

    public Date parseDateParts(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Callers pass months 1 to 12, but Calendar counts from 0, so 1 becomes JANUARY. Hour,
        // minute and second keep the current time. A lenient calendar rolls day 32 of month 1 into
        // the first day of the next month.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    public static boolean isSameDay(Date first, Date second) {
        Calendar firstDay = Calendar.getInstance();
        firstDay.setTime(first);
        Calendar secondDay = Calendar.getInstance();
        secondDay.setTime(second);
        // Any two times on the same day compare equal. Era is compared as well, so equal year
        // numbers in different eras do not match.
        return firstDay.get(Calendar.ERA) == secondDay.get(Calendar.ERA)
                && firstDay.get(Calendar.YEAR) == secondDay.get(Calendar.YEAR)
                && firstDay.get(Calendar.DAY_OF_YEAR) == secondDay.get(Calendar.DAY_OF_YEAR);
    }

}
