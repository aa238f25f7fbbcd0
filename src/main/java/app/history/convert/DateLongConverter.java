package app.history.convert;

import java.util.Date;

public final class DateLongConverter {

    /**
     * Converts a {@link Date} to a {@link Long}
     *
     * @param value Input date
     * @return Converted output Long value
     */
    public static Long toLong(Date value) {
        return value == null ? null : value.getTime();
    }

    /**
     * Converts a {@link Long} to a {@link Date}
     *
     * @param value Input long
     * @return Converted output date
     */
    public static Date toDate(Long value) {
        return value == null ? null : new Date(value);
    }
}
