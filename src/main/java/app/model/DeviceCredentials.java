/*
 * Immutable device login credentials: user name, pin, device identifier and attestation UUID. Each
 * field is mapped to a JSON key by SerializedName, so the wire names stay fixed if the Java names
 * change.
 */
package app.model;

import butterknife.internal.Constants$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class DeviceCredentials {

    @SerializedName("userName")
    public final String userName;

    @SerializedName("pin")
    public final String pin;

    @SerializedName("deviceIdentifier")
    public final String deviceIdentifier;

    @SerializedName("attestationToken")
    public final UUID attestationToken;

    /**
     * The three String parameters sit side by side, so swapping any two of them still compiles;
     * values are stored without checks.
     */
    public DeviceCredentials(String userName, String pin, String deviceIdentifier, UUID attestationToken) {
        this.userName = userName;
        this.pin = pin;
        this.deviceIdentifier = deviceIdentifier;
        this.attestationToken = attestationToken;
    }

    public UUID getAttestationToken() {
        return attestationToken;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public String getPin() {
        return pin;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        // Joins the class name, text from helper calls and all four field values. The pin is
        // printed as stored, while UserCredentials masks its pin.
        return DeviceCredentials.class.getSimpleName() + Utils$1.indexOf(63, "") + userName + "" + Constants$1.valueOf(3111, "") + pin + "" + TextDrawable$2.split("", 217, 33) + deviceIdentifier + "" + Utils$1.indexOf(649, "") + attestationToken + "";
    }
}
