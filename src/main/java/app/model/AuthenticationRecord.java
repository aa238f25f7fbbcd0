/*
 * Immutable pair of an authentication token string and an attestation UUID. Each field is bound to
 * a JSON key by SerializedName, so Gson reads and writes these names even if the Java fields are
 * renamed.
 */
package app.model;

import butterknife.internal.Constants$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class AuthenticationRecord {

    @SerializedName("authenticationToken")
    public final String authenticationToken;

    @SerializedName("attestationToken")
    public final UUID attestationToken;

    public AuthenticationRecord(String authenticationToken, UUID attestationToken) {
        this.authenticationToken = authenticationToken;
        this.attestationToken = attestationToken;
    }

    public UUID getAttestationToken() {
        return attestationToken;
    }

    public String getAuthenticationToken() {
        return authenticationToken;
    }

    @Override
    public String toString() {
        // Joins the simple class name, text from two helper calls and both field values; a null
        // field prints as "null" instead of throwing.
        return AuthenticationRecord.class.getSimpleName() + Constants$1.valueOf(23, "") + authenticationToken + "" + BuildConfig$1.equals(6, 8, "") + attestationToken + "";
    }
}
