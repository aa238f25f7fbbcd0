/*
 * Simulates assigning a device to a terminal and then activating it, using two in-memory maps.
 * TerminalAssignment derives a terminal ID from the device identifier and remembers the result
 * under that identifier. TerminalActivation must come afterwards: it succeeds only for a terminal
 * ID that was already assigned, and then records the attestation's merchant password under the
 * account number. Deactivation just returns a null body.
 */
package app.api.client.mock;

import app.api.Envelope;
import app.api.service.TerminalActivationApi;
import app.model.DeviceInfo;
import app.model.MerchantId;
import app.model.TerminalAssignmentResult;
import app.model.TerminalAttestation;
import app.model.TerminalId;
import app.model.TerminalLogin;
import app.model.enums.AttestationError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;
import retrofit2.mock.BehaviorDelegate;

public class TerminalActivationMock implements TerminalActivationApi {

    public final BehaviorDelegate<TerminalActivationApi> delegate;
    /**
     * Keyed by String.valueOf of the device identifier, so a null identifier is stored under
     * "null"; a second assignment for the same device replaces the first.
     */
    public final Map<String, TerminalAssignmentResult> assigned = new ConcurrentHashMap<>();
    public final Map<String, String> passwords = new ConcurrentHashMap<>();

    public TerminalActivationMock(BehaviorDelegate<TerminalActivationApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call<Envelope<TerminalLogin>> TerminalActivation(TerminalAttestation terminalAttestation) {
        TerminalAssignmentResult terminal = null;
        // Scans every assignment; if two devices share a terminal ID, the last one met wins.
        for (TerminalAssignmentResult each : assigned.values()) {
            if (each.terminalId.equals(terminalAttestation.getTerminalId())) {
                terminal = each;
            }
        }
        // Without a prior TerminalAssignment, the call fails with TERMINAL_NOT_ACTIVATED instead
        // of returning a login.
        if (terminal == null) {
            return this.delegate.returning(MerchantAuthMock.error(AttestationError.TERMINAL_NOT_ACTIVATED))
                    .TerminalActivation(terminalAttestation);
        }
        passwords.put(terminal.accountNumber, terminalAttestation.getMerchantPassword());
        final TerminalLogin response = new TerminalLogin(terminal.merchantId,
                String.valueOf(terminal.terminalId.getValue()), false);
        return this.delegate.returningResponse(response)
                .TerminalActivation(terminalAttestation);
    }

    @Override
    public Call<Envelope<TerminalAssignmentResult>> TerminalAssignment(DeviceInfo deviceInfo) {
        final TerminalAssignmentResult response = new TerminalAssignmentResult();
        response.terminalId = new TerminalId(terminalIdOf(deviceInfo.getDeviceIdentifier()));
        // Every assigned terminal gets merchant 4, the same merchant as the placeholder built by
        // TerminalMock.GetTerminal.
        response.merchantId = new MerchantId(4);
        response.accountNumber = deviceInfo.getLogin();
        assigned.put(String.valueOf(deviceInfo.getDeviceIdentifier()), response);
        return this.delegate.returningResponse(response)
                .TerminalAssignment(deviceInfo);
    }

    @Override
    public Call<Envelope<Boolean>> TerminalDeactivation(int terminalId) {
        return this.delegate.returningResponse(null)
                .TerminalDeactivation(terminalId);
    }

    /**
     * Maps an identifier into 1..65536 by keeping the low 16 bits of its hash and adding one, so 0
     * never comes out; e.g. "abc" hashes to 96354, masks to 30818 and yields 30819. Different
     * identifiers can produce the same ID.
     */
    public static int terminalIdOf(String deviceIdentifier) {
        return deviceIdentifier == null ? 1 : (deviceIdentifier.hashCode() & 0xffff) + 1;
    }

}
