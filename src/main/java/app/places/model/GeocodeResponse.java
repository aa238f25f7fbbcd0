/*
 * Gson fills this from a geocode reply with the service's status string and the list of results,
 * which GeocodeViewModel scans for one that agrees with the requested address.
 */
package app.places.model;

import butterknife.internal.Constants$1;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeocodeResponse {

    @SerializedName("results")
    public List<GeocodeResult> results;
    @SerializedName("status")
    public String status;

    public List<GeocodeResult> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A key missing from the reply leaves its field null, and it then prints as null.
     */
    @Override
    public String toString() {
        return GeocodeResponse.class.getSimpleName() +
                Constants$1.valueOf(55, "lj|inpim\"") + results +
                Constants$1.valueOf(137, "") + status +
                "'}";
    }
}
