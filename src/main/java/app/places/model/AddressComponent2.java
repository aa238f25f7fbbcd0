/*
 * Gson maps one address component of a geocode reply onto this class: the long and short forms of
 * the name and the list of type tags that classify it.
 */
package app.places.model;

import butterknife.internal.Constants$1;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lib.util.text.StringHelper;

public class AddressComponent2 {

    @SerializedName("long_name")
    public String longName;
    @SerializedName("short_name")
    public String shortName;
    @SerializedName("types")
    public List<String> types;

    public String getLongName() {
        return longName;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }

    /**
     * Joins the simple class name, label text from helper calls and each field in turn; a null
     * field or list prints as the text null.
     */
    @Override
    public String toString() {
        return AddressComponent2.class.getSimpleName() +
                ColorGenerator$1.lastIndexOf("", 231, 19) + longName + "" +
                Constants$1.valueOf(3, "") + shortName + "" +
                StringHelper.decode("", 37, 371) + types +
                "";
    }
}
