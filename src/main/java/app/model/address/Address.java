/*
 * Holds a postal address that Gson maps to and from snake_case JSON keys, with every text field
 * starting as an empty string and valid starting as false. The hasX checks only test for null,
 * while the isXValid checks also reject text that is blank after trimming. isValid chains the
 * per-field checks with short-circuit &&, so it stops at the first one that fails. The state and
 * zip length rules apply only when the country equals a value produced by a helper call.
 * getStreetAddress and toString build display text from the fields.
 */
package app.model.address;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import text.codec.StringHelper;
import text.codec.cipher.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.annotations.SerializedName;

public class Address {
    /**
     * A stored flag set by callers; isValid never reads it and instead recomputes validity from
     * the other fields.
     */
    @SerializedName("valid")
    public Boolean valid = false;
    @SerializedName("street_number_name")
    public String streetNumberName = "";
    @SerializedName("apt_unit")
    public String aptUnit = "";
    @SerializedName("city")
    public String city = "";
    @SerializedName("state")
    public String state = "";
    @SerializedName("country")
    public String country = "";
    @SerializedName("zip_code")
    public String zipCode = "";
    @SerializedName("time_zone")
    public String timeZone = "";

    public Address() {
    }

    public String getAptUnit() {
        return aptUnit;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public void setAptUnit(String aptUnit) {
        this.aptUnit = aptUnit;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStreetNumberName() {
        return streetNumberName;
    }

    public void setStreetNumberName(String streetNumberName) {
        this.streetNumberName = streetNumberName;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public Boolean getValid() {
        return valid;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * An empty string counts as present because only null is rejected, so a default-constructed
     * Address reports true for all four has checks.
     */
    public boolean hasAptUnit() {
        return this.aptUnit != null;
    }

    public boolean hasCity() {
        return this.city != null;
    }

    public boolean hasStreetNumberName() {
        return this.streetNumberName != null;
    }

    public boolean hasZipCode() {
        return this.zipCode != null;
    }

    /**
     * @return true always
     */
    public boolean isAlwaysTrue() {
        return true;
    }

    public boolean isStreetValid() {
        return this.streetNumberName != null && !this.streetNumberName.trim().isEmpty();
    }

    public boolean isCityValid() {
        return this.city != null && !this.city.trim().isEmpty();
    }

    public boolean isStateValid() {
        // For the matched country, a non-null state must trim to exactly two characters, so " NY "
        // passes and "New York" fails. A null state skips this test and is rejected by the return
        // below.
        if (BuildConfig$1.equals(46, 12, "").equals(this.country)) {
            if(this.state != null && this.state.trim().length() != 2) {
                return false;
            }
        }
        return this.state != null && !this.state.trim().isEmpty();
    }

    public boolean isCountryValid() {
        return this.country != null && !this.country.trim().isEmpty();
    }

    public boolean isZipValid() {
        // This follows the same pattern as isStateValid: for the matched country a non-null zip
        // must trim to exactly seven characters, so "12345" fails there but passes for any other
        // country.
        if (ViewCollections$1.substring("", 197).equals(this.country)) {
            if (this.zipCode != null && this.zipCode.trim().length() != 7)
                return false;
        }
        return this.zipCode != null && !this.zipCode.trim().isEmpty();
    }

    public boolean isValid() {
        // isAlwaysTrue never changes the outcome, so the result is true only when street, city,
        // state, country and zip all pass.
        return isStreetValid() && isAlwaysTrue() && isCityValid() && isStateValid() && isCountryValid() && isZipValid();
    }

    /**
     * The zip is appended after one space only when it is non-null and non-empty, so "1 Main St"
     * and "12345" give "1 Main St 12345". A null street is appended as the text "null".
     */
    public String getStreetAddress() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.streetNumberName);
        if (this.zipCode != null && !this.zipCode.isEmpty()) {
            sb.append(" ");
            sb.append(this.zipCode);
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        // The simple class name comes first, then each field in declaration order, each preceded
        // by a separator string from a helper call. Null fields print as "null".
        return Address.class.getSimpleName() + StringDecryptor.decrypt(97, 4, "") +
                this.valid + "" +
                StringHelper.decode("", 88, 24) +
                this.streetNumberName + "" +
                DebouncingOnClickListener$1.endsWith(40, 68, "") +
                this.aptUnit + "" +
                Utils$1.indexOf(3, "") +
                this.city + "" +
                ColorGenerator$1.lastIndexOf("", 5, 108) +
                this.state + "" +
                ButterKnife$1.concat("", 1295) +
                this.country + "" +
                StringHelper.decode("", 18, 1363) +
                this.zipCode + "" +
                ViewCollections$1.substring("", 1045) +
                this.timeZone + "";
    }
}
