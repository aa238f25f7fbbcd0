/*
 * Immutable terminal registration payload. It pairs an attestation statement string with a
 * TerminalId and a registration id, each bound to a JSON key by SerializedName.
 */
package app.model;

import butterknife.internal.Constants$1;
import butterknife.internal.Utils$1;

import com.google.gson.annotations.SerializedName;

public class TerminalRegistration2 {

    @SerializedName("attestationStatement")
    public final String attestationStatement;

    @SerializedName("terminalId")
    public final TerminalId terminalId;

    @SerializedName("registrationId")
    public final String registrationId;

    /**
     * Arguments are stored in the order given. Both String parameters share a type, so swapping
     * attestationStatement and registrationId still compiles.
     */
    public TerminalRegistration2(String attestationStatement, TerminalId terminalId, String registrationId) {
        this.attestationStatement = attestationStatement;
        this.terminalId = terminalId;
        this.registrationId = registrationId;
    }

    public String getAttestationStatement() {
        return attestationStatement;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public TerminalId getTerminalId() {
        return terminalId;
    }

    @Override
    public String toString() {
        // Joins the class name, helper-call text and all three fields; terminalId prints through
        // its own toString.
        return TerminalRegistration2.class.getSimpleName() + Constants$1.valueOf(5, "") + attestationStatement + "" + Constants$1.valueOf(20, "") + terminalId + Utils$1.indexOf(1485, "") + registrationId + "";
    }
}
