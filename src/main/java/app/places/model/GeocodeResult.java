/*
 * One geocode result as Gson reads it: the address components that PlacesAddressConverter turns
 * into an Address, the geometry block, and the type tags that findMatchingResult checks for a
 * direct match.
 */
package app.places.model;

import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeocodeResult {

    @SerializedName("address_components")
    public List<AddressComponent2> addressComponents;
    @SerializedName("geometry")
    public Geometry geometry;
    @SerializedName("types")
    public List<String> types;

    /**
     * Gson leaves this null when the key is absent, and it is handed unchanged to
     * PlacesAddressConverter.fromComponents.
     */
    public List<AddressComponent2> getAddressComponents() {
        return addressComponents;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public List<String> getTypes() {
        return types;
    }

    @Override
    public String toString() {
        // Label text between the fields comes from helper calls; null fields print as null.
        return GeocodeResult.class.getSimpleName() +
                DebouncingOnClickListener$1.endsWith(68, 93, "") + addressComponents +
                ColorGenerator$1.lastIndexOf("", -20, 86) + geometry +
                Utils$1.indexOf(925, "") + types +
                "";
    }
}
