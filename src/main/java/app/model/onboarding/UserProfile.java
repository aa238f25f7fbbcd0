/*
 * Gathers a person's onboarding profile for JSON exchange under the @SerializedName keys. It
 * covers contact email and phone, language code, names, birth date, home Address, time zone,
 * IdentityDocument and primary nationality. Two objects are nested, address and identity, so the
 * JSON has nested objects for them and toString embeds their own toString output. The constructor
 * takes ten arguments and stores each as given, with no checks, and all fields are final.
 */
package app.model.onboarding;

import app.support.text.TextDecoder;
import app.support.text.codec.AspectComputer;
import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class UserProfile {
    @SerializedName("email")
    public final String email;
    @SerializedName("languageCode")
    public final String languageCode;
    @SerializedName("firstName")
    public final String firstName;
    @SerializedName("lastName")
    public final String lastName;
    /**
     * dateOfBirth is a mutable java.util.Date held by reference; getDateOfBirth returns that same
     * instance.
     */
    @SerializedName("dateOfBirth")
    public final Date dateOfBirth;
    @SerializedName("phoneNumber")
    public final String phoneNumber;
    @SerializedName("address")
    public final Address address;
    /**
     * The field is timeZone, but the JSON key is timezone and the getter is getTimezone, so a
     * search for one spelling misses the others.
     */
    @SerializedName("timezone")
    public final String timeZone;
    @SerializedName("identity")
    public final IdentityDocument identity;
    @SerializedName("primaryNationality")
    public final String primaryNationality;

    /**
     * Parameters mirror the field order. Several Strings sit next to each other (email, language
     * code, first and last name), so swapped values still compile.
     */
    public UserProfile(String email, String languageCode, String firstName, String lastName, 
                     Date dateOfBirth, String phoneNumber, Address address, String timeZone, 
                     IdentityDocument identity, String primaryNationality) {
        this.email = email;
        this.languageCode = languageCode;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.phoneNumber = phoneNumber;
        this.address = address;
        this.timeZone = timeZone;
        this.identity = identity;
        this.primaryNationality = primaryNationality;
    }

    public Address getAddress() {
        return address;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPrimaryNationality() {
        return primaryNationality;
    }

    public String getTimezone() {
        return timeZone;
    }

    @Override
    public String toString() {
        // Builds the class name, then each field after its label in declaration order. dateOfBirth
        // uses Date.toString in the JVM default time zone, and a null address or identity prints
        // as null instead of failing.
        return new StringBuilder(UserProfile.class.getSimpleName())
                .append(AspectComputer.decode(124, -20, ""))
                .append(email)
                .append("")
                .append(Constants$1.valueOf(495, ""))
                .append(languageCode)
                .append("")
                .append(AspectComputer.decode(107, 1575, ""))
                .append(firstName)
                .append("")
                .append(ButterKnife$1.concat("", 49))
                .append(lastName)
                .append("")
                .append(ViewCollections$1.substring("", 3))
                .append(dateOfBirth)
                .append(DebouncingOnClickListener$1.endsWith(99, 18, ""))
                .append(phoneNumber)
                .append("")
                .append(DebouncingOnClickListener$1.endsWith(-18, 43, ""))
                .append(address)
                .append(Utils$1.indexOf(243, ""))
                .append(timeZone)
                .append(BuildConfig$1.equals(63, 82, ""))
                .append(identity)
                .append(TextDecoder.decode("", 95, 5))
                .append(primaryNationality)
                .append("")
                .toString();
    }
}
