/*
 * Gson fills this from a time zone reply: a status string, the zone name that reverseGeocode reads
 * when the status matches one value, and an error message it logs when the status matches another.
 */
package app.places.model;

import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;

import com.google.gson.annotations.SerializedName;

public class TimeZoneResponse {
    @SerializedName("errorMessage")
    public String errorMessage;
    @SerializedName("status")
    public String status;
    @SerializedName("timeZoneName")
    public String timeZoneName;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeZoneName() {
        return timeZoneName;
    }

    /**
     * Each field follows label text from a helper call; fields absent from the reply print as
     * null.
     */
    @Override
    public String toString() {
        return TimeZoneResponse.class.getSimpleName() +
                ViewCollections$1.substring("", 915) + status + "" +
                Constants$1.valueOf(106, "") + timeZoneName + "" +
                DebouncingOnClickListener$1.endsWith(138, 95, "") + errorMessage + "" +
                "";
    }
}
