/*
 * Converts two kinds of address-component lists, the app's AddressComponent2 and the Places SDK
 * AddressComponent, into an Address. Both methods run the same scan: each component is tested
 * against a fixed sequence of type strings and fills at most one local value, and a street-number
 * match also forces valid to true. After the scan, a null valid becomes false, the country code
 * goes through toIso3Country, and street number and name are joined with a space. Any value never
 * matched stays an empty string.
 */
package app.model.address.places;

import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.model.address.Address;
import app.places.model.AddressComponent2;

import text.codec.StringHelper;
import text.codec.cipher.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.android.libraries.places.api.model.AddressComponent;

import java.util.List;
import java.util.Locale;

public class PlacesAddressConverter {
    /**
     * A null list returns null. An empty list yields an Address whose street is a single space,
     * whose other text fields are empty apart from country, which comes from toIso3Country(""),
     * and whose valid is the argument or false.
     */
    public static Address fromComponents(List<AddressComponent2> list, Boolean valid) {
        if (list == null) {
            return null;
        }

        String streetNumber = "";
        String streetName = "";
        String city = "";
        String administrativeArea = "";
        String postalCode = "";
        String premise = "";
        String countryCode = "";

        // Each component fills at most one field: the first matching type wins.
        for(AddressComponent2 component : list) {
            if(component.getTypes().contains(Utils$1.indexOf(27, ""))) {
                streetNumber = component.getShortName();
                // A street-number component overrides the caller's valid argument, so a passed
                // false becomes true; this reassignment changes only this call's parameter.
                valid = true;
                continue;
            }
            if(component.getTypes().contains(StringHelper.decode("", 31, 3))) {
                streetName = component.getLongName();
                continue;
            }
            if(component.getTypes().contains(StringDecryptor.decrypt(10, 176, ""))) {
                city = component.getLongName();
                continue;
            }
            if(component.getTypes().contains(DebouncingOnClickListener$1.endsWith(44, 123, ""))) {
                // The short name is stored for the state, unlike the long names used for street
                // name, city, zip and premise.
                administrativeArea = component.getShortName();
                continue;
            }
            if(component.getTypes().contains(ColorGenerator$1.lastIndexOf("", 49, 1))) {
                postalCode = component.getLongName();
                continue;
            }
            if(component.getTypes().contains(ColorGenerator$1.lastIndexOf("", 112, 36))) {
                premise = component.getLongName();
                continue;
            }
            if(component.getTypes().contains(BuildConfig$1.equals(16, 86, ""))) {
                countryCode = component.getShortName();
            }
        }

        Boolean _valid = valid;
        // A null argument that no street-number component replaced becomes false, so an Address
        // built here never holds a null valid.
        if(_valid == null) {
            _valid = Boolean.FALSE;
        }

        Address address = new Address();
        address.setValid(_valid);
        String country = toIso3Country(countryCode);
        // The join is unconditional: a missing number gives a leading space, as in " Main St", and
        // missing both gives " ", which Address.isStreetValid rejects because it is blank after
        // trimming.
        address.setStreetNumberName(streetNumber + " " + streetName);
        address.setAptUnit(premise);
        address.setState(administrativeArea);
        address.setCity(city);
        address.setCountry(country);
        address.setZipCode(postalCode);

        return address;
    }

    public static String toIso3Country(String isoCode) {
        // Builds a Locale with only the country set and reads its three-letter code.
        // getISO3Country throws MissingResourceException when the code has no three-letter
        // equivalent, and both converters let that exception propagate.
        Locale locale = new Locale("", isoCode);
        return locale.getISO3Country();
    }

    /**
     * Runs the same scan as fromComponents but for Places SDK components, reading getName where
     * fromComponents reads getLongName and using its own type-string lookups.
     */
    public static Address fromPlaces(List<AddressComponent> list, Boolean valid) {
        if (list == null) {
            return null;
        }

        String streetNumber = "";
        String streetName = "";
        String city = "";
        String administrativeArea = "";
        String postalCode = "";
        String premise = "";
        String countryCode = "";

        // Each component fills at most one field: the first matching type wins.
        for(AddressComponent component : list) {
            if(component.getTypes().contains(ViewCollections$1.substring("", 161))) {
                streetNumber = component.getShortName();
                // As in fromComponents, a street-number component forces valid to true.
                valid = true;
                continue;
            }
            if(component.getTypes().contains(Utils$1.indexOf(89, ""))) {
                streetName = component.getName();
                continue;
            }
            if(component.getTypes().contains(BuildConfig$1.equals(319, 88, ""))) {
                city = component.getName();
                continue;
            }
            if(component.getTypes().contains(BuildConfig$1.equals(34, 37, ""))) {
                administrativeArea = component.getShortName();
                continue;
            }
            if(component.getTypes().contains(Utils$1.indexOf(77, ""))) {
                postalCode = component.getName();
                continue;
            }
            if(component.getTypes().contains(Utils$1.indexOf(5, ""))) {
                premise = component.getName();
                continue;
            }
            if(component.getTypes().contains(BuildConfig$1.equals(5, 100, ""))) {
                countryCode = component.getShortName();
            }
        }

        Boolean _valid = valid;
        if(_valid == null) {
            _valid = Boolean.FALSE;
        }

        Address address = new Address();
        address.setValid(_valid);
        String country = toIso3Country(countryCode);
        address.setStreetNumberName(streetNumber + " " + streetName);
        address.setAptUnit(premise);
        address.setState(administrativeArea);
        address.setCity(city);
        address.setCountry(country);
        address.setZipCode(postalCode);

        return address;
    }
}
