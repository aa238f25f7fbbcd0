package app.api.client.mock;

import app.api.Envelope;
import app.api.service.TerminalActivationApi;
import app.model.DeviceInfo;
import app.model.MerchantId;
import app.model.TerminalAssignmentResult;
import app.model.TerminalAttestation;
import app.model.TerminalId;
import app.model.TerminalLogin;

import retrofit2.Call;
import retrofit2.mock.BehaviorDelegate;

public class TerminalActivationMock implements TerminalActivationApi {

    public final BehaviorDelegate<TerminalActivationApi> delegate;

    public TerminalActivationMock(BehaviorDelegate<TerminalActivationApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call<Envelope<TerminalLogin>> TerminalActivation(TerminalAttestation terminalAttestation) {
        final TerminalId terminalId = terminalAttestation.getTerminalId();
        final TerminalLogin response = new TerminalLogin(new MerchantId(4),
                terminalId == null ? null : String.valueOf(terminalId.getValue()), false);
        return this.delegate.returningResponse(response)
                .TerminalActivation(terminalAttestation);
    }

    @Override
    public Call<Envelope<TerminalAssignmentResult>> TerminalAssignment(DeviceInfo deviceInfo) {
        final TerminalAssignmentResult response = new TerminalAssignmentResult();
        response.terminalId = new TerminalId(terminalIdOf(deviceInfo.getDeviceIdentifier()));
        response.merchantId = new MerchantId(4);
        response.accountNumber = deviceInfo.getLogin();
        return this.delegate.returningResponse(response)
                .TerminalAssignment(deviceInfo);
    }

    @Override
    public Call<Envelope<Boolean>> TerminalDeactivation(int terminalId) {
        return this.delegate.returningResponse(null)
                .TerminalDeactivation(terminalId);
    }

    public static int terminalIdOf(String deviceIdentifier) {
        return deviceIdentifier == null ? 1 : (deviceIdentifier.hashCode() & 0xffff) + 1;
    }

}
