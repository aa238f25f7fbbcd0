/*
 * Immutable snapshot of device and package details: model, Android API level, device identifier,
 * login, package name, OS build and OS version, exchanged as JSON. Every field is a String, so
 * numeric values such as the API level travel as text. The constructor takes seven Strings in a
 * fixed order, so swapping two arguments compiles without error. SerializedName keys fix the JSON
 * names apart from the Java field names.
 */
package app.model;

import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.strings.StringHelper;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    @SerializedName("modelNumber")
    public final String modelNumber;

    @SerializedName("androidApiVersion")
    public final String androidApiVersion;

    @SerializedName("deviceIdentifier")
    public final String deviceIdentifier;

    @SerializedName("login")
    public final String login;

    @SerializedName("packageName")
    public final String packageName;

    @SerializedName("osBuildNumber")
    public final String osBuildNumber;

    @SerializedName("osVersion")
    public final String osVersion;

    /**
     * Arguments are stored without checks. A null value is kept, and Gson by default leaves null
     * fields out when serializing.
     */
    public DeviceInfo(String modelNumber, String androidApiVersion, String deviceIdentifier, String login, String packageName, String osBuildNumber, String osVersion) {
        this.modelNumber = modelNumber;
        this.androidApiVersion = androidApiVersion;
        this.deviceIdentifier = deviceIdentifier;
        this.login = login;
        this.packageName = packageName;
        this.osBuildNumber = osBuildNumber;
        this.osVersion = osVersion;
    }

    public String getAndroidApiVersion() {
        return androidApiVersion;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public String getLogin() {
        return login;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getOsBuildNumber() {
        return osBuildNumber;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public String toString() {
        // Builds the text from the simple class name, seven helper-call strings and the seven
        // field values in declaration order; null fields appear as "null".
        return DeviceInfo.class.getSimpleName() + TextDrawable$2.split("", 4, 35) + modelNumber + "" + DebouncingOnClickListener$1.endsWith(21, 12, "") + androidApiVersion + "" + StringHelper.decode("", 37, 26) + deviceIdentifier + "" + Utils$1.indexOf(585, "") + login + "" + ColorGenerator$1.lastIndexOf("", 2223, 36) + packageName + "" + BuildConfig$1.equals(667, 119, "") + osBuildNumber + "" + ViewCollections$1.substring("", -16) + osVersion + "";
    }
}
