/*
 * Carries a latitude and longitude as strings, serialized by Gson under lat and lng, and formats
 * them into the single coordinate text the time zone request sends.
 */
package app.places.model;

import butterknife.ButterKnife$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.google.gson.annotations.SerializedName;

import lib.util.text.StringHelper;

public class Location {

    @SerializedName("lat")
    public final String lat;

    @SerializedName("lng")
    public final String lng;

    public Location(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Result is lat, then separator text from a helper call, then lng, so coordinates 45.5 and
     * -73.6 give "45.5" + separator + "-73.6".
     */
    public String toCoordinateString() {
        return lat + BuildConfig$1.equals(713, 86, "") + lng;
    }

    @Override
    public String toString() {
        return Location.class.getSimpleName() +
                ButterKnife$1.concat("", 46) + lat + "" +
                StringHelper.decode("", 12, 129) + lng + "" +
                "";
    }
}
