/*
 * Immutable body that pairs a merchant password, a terminal id, an attestation token and a
 * terms-and-conditions version; Gson writes each field under the key named in its annotation. All
 * four values are set once in the constructor, so any changed value needs a new instance. The
 * getters return the same objects as the public fields.
 */
package app.model;

import app.common.StringHelper;
import app.common.crypto.StringDecryptor;

import butterknife.internal.DebouncingOnClickListener$1;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class TerminalAttestation {
    @SerializedName(value = "merchantPassword")
    public final String merchantPassword;

    @SerializedName(value = "terminalId")
    public final TerminalId terminalId;

    @SerializedName(value = "attestationToken")
    public final UUID attestationToken;

    @SerializedName(value = "termsConditionsVersion")
    public final String termsConditionsVersion;

    public TerminalAttestation(String merchantPassword, TerminalId terminalId, UUID attestationToken, String termsConditionsVersion) {
        this.merchantPassword = merchantPassword;
        this.terminalId = terminalId;
        this.attestationToken = attestationToken;
        this.termsConditionsVersion = termsConditionsVersion;
    }

    public UUID getAttestationToken() {
        return attestationToken;
    }

    public String getMerchantPassword() {
        return merchantPassword;
    }

    public TerminalId getTerminalId() {
        return terminalId;
    }

    public String getTermsConditionsVersion() {
        return termsConditionsVersion;
    }

    @Override
    public String toString() {
        // Builds a one-line description from the simple class name followed by the four fields in
        // declaration order, each preceded by a piece returned from a helper call; a null field
        // prints as "null".
        return TerminalAttestation.class.getSimpleName() + StringHelper.decode("", 20, 4) + merchantPassword + ""
                + DebouncingOnClickListener$1.endsWith(-34, 54, "") + terminalId
                + StringHelper.decode("", 121, 5) + attestationToken
                + StringDecryptor.decrypt(63, 6, "") + termsConditionsVersion + "";
    }
}
