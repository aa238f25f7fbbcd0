/*
 * Date helpers that shift an instant by the default zone's offset, and format dates as ISO-style
 * text in UTC.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeUtils {

    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private TimeUtils() {
    }

    public static Date now() {
        return new Date();
    }

    public static Date nowLocal() {
        return toLocalTime(now());
    }

    public static Date toLocalTime(Date utcTime) {
        if (utcTime == null) {
            return null;
        }
        long time = utcTime.getTime();
        // Adds the zone offset in force at that instant, so UTC wall time reads as local time.
        // With an offset of +2 h, 10:00 UTC becomes a Date at 12:00 UTC. The result is a shifted
        // instant, not a zone-aware value.
        return new Date(time + TimeZone.getDefault().getOffset(time));
    }

    public static Date toUtcTime(Date localTime) {
        if (localTime == null) {
            return null;
        }
        long time = localTime.getTime();
        // Subtracts the offset looked up at the given instant.
        return new Date(time - TimeZone.getDefault().getOffset(time));
    }

    public static String formatDate(Date date) {
        // A new formatter is built on each call, so no SimpleDateFormat is shared between threads.
        // Setting the zone to UTC makes the output independent of the device zone.
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
