/*
 * Holds a postal address as seven string parts that Gson maps to and from JSON under the keys
 * given in each @SerializedName. The constructor stores every argument as given, with no checks,
 * so any part may be null. The fields are final, so an instance does not change after
 * construction. BusinessInfo and UserProfile both embed an Address, and their toString output
 * includes this class's toString.
 */
package app.model.onboarding;

import app.support.text.codec.AspectComputer;
import butterknife.internal.Constants$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.google.gson.annotations.SerializedName;

public class Address {
    @SerializedName("streetNumber")
    public final String streetNumber;
    @SerializedName("streetName")
    public final String streetName;
    @SerializedName("line2")
    public final String line2;
    @SerializedName("city")
    public final String city;
    @SerializedName("stateCode")
    public final String stateCode;
    @SerializedName("postalCode")
    public final String postalCode;
    @SerializedName("countryCode")
    public final String countryCode;

    /**
     * Takes the parts in street-number-first order. All seven are Strings, so swapping two
     * arguments still compiles, and callers must keep this order.
     */
    public Address(
            String streetNumber,
            String streetName,
            String line2,
            String city,
            String stateCode,
            String postalCode,
            String countryCode
    ) {
        this.streetNumber = streetNumber;
        this.streetName = streetName;
        this.line2 = line2;
        this.city = city;
        this.stateCode = stateCode;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLine2() {
        return line2;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    @Override
    public String toString() {
        // Builds the text as the simple class name followed, for each field in declaration order,
        // by a label from a helper call and then the value. A null field is written as the word
        // null by StringBuilder.append.
        return new StringBuilder(Address.class.getSimpleName()).append(Constants$1.valueOf(4, ""))
                .append(streetNumber)
                .append("")
                .append(AspectComputer.decode(122, -60, ""))
                .append(streetName)
                .append("")
                .append(BuildConfig$1.equals(162, 35, ""))
                .append(line2)
                .append("")
                .append(Constants$1.valueOf(3, ""))
                .append(city)
                .append("")
                .append(BuildConfig$1.equals(6, 108, ""))
                .append(stateCode)
                .append("")
                .append(BuildConfig$1.equals(3, 25, ""))
                .append(postalCode)
                .append("")
                .append(TextDrawable$2.split("", 110, 36))
                .append(countryCode)
                .append("").toString();
    }
}
