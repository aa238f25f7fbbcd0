/*
 * Hands out date and time formatters for the app's three display patterns, each built in the
 * device's default locale.
 */
package app.di;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {

    public static final String DATE_PATTERN = "MMM d, yyyy";
    public static final String HEADER_PATTERN = "EEEE, MMMM d, yyyy";
    public static final String TRANSACTION_PATTERN = "h:mm a";

    public DateFormats() {
    }

    /**
     * Each call builds a new formatter, because SimpleDateFormat keeps mutable state and is not
     * safe to share across threads.
     */
    public static SimpleDateFormat create() {
        return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
    }

    public static SimpleDateFormat headerFormat() {
        return new SimpleDateFormat(HEADER_PATTERN, Locale.getDefault());
    }

    public static SimpleDateFormat transactionFormat() {
        return new SimpleDateFormat(TRANSACTION_PATTERN, Locale.getDefault());
    }
}
