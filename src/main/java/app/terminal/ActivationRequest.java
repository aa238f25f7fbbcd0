/*
 * Holds the identifier and secret used to activate a terminal. It turns them into a
 * TerminalAttestation that also carries a stored hardware id and the device UUID.
 */
package app.terminal;

import butterknife.ButterKnife$1;
import butterknife.internal.DebouncingOnClickListener$1;

import app.api.SdkManager;
import app.model.TerminalAttestation;
import app.model.TerminalId;
import app.util.DeviceUtils;
import app.util.PreferenceStore;
import text.codec.StringDecryptor;

public class ActivationRequest {

    public final String identifier;
    public final String secret;

    public ActivationRequest(String identifier, String secret) {
        this.identifier = identifier;
        this.secret = secret;
    }

    public app.model.TerminalAttestation buildRequest() {
        PreferenceStore prefs = SdkManager.getPrefs();
        // The stored int defaults to 0 when the key is absent, so an unset value yields
        // TerminalId(0).
        int hardwareId = prefs.getInt(DebouncingOnClickListener$1.endsWith(-12, 97, ""), 0);

        return new TerminalAttestation(
                identifier,
                new TerminalId(hardwareId),
                DeviceUtils.getDeviceUuid(),
                secret);
    }

    @Override
    public String toString() {
        // Built from the simple class name, fixed separator strings and both fields.
        return ActivationRequest.class.getSimpleName() + ButterKnife$1.concat("", 407) + identifier + "" + StringDecryptor.decode(72, -91, "") + secret + "";
    }
}
