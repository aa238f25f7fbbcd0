/*
 * Activates and assigns this terminal through the terminal activation service, each with a
 * blocking call that returns an ApiResult. On success it copies the returned payload into the
 * AppSettings singleton, so later requests can read the terminal and merchant identifiers from
 * there. It reaches the inherited data and call through setters and getters rather than the
 * fields. IOExceptions and settings errors are both stored in the result rather than thrown.
 */
package app.terminal;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.client.ServiceRegistry;
import app.api.service.TerminalActivationApi;
import app.model.TerminalAssignmentResult;
import app.model.TerminalLogin;
import app.request.AbstractRequest;
import app.settings.AppSettings;

import java.io.IOException;

import retrofit2.Response;

public class TerminalService extends AbstractRequest<TerminalActivationApi> {

    public TerminalService() {
        setData(ServiceRegistry.getReportService());
    }

    public ApiResult<Envelope<TerminalLogin>> activateTerminal(ActivationRequest request) {
        ApiResult<Envelope<TerminalLogin>> result = new ApiResult<>();

        try {
            // buildRequest reads the stored hardware id and the device UUID at this moment, not
            // when the ActivationRequest was created.
            setCall(getData().TerminalActivation(request.buildRequest()));
            Response<Envelope<TerminalLogin>> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess()) {
                Envelope<TerminalLogin> terminal = response.body();
                result.setData(terminal);
                // This flag is set on every successful response, even when the body or payload is
                // null.
                AppSettings.getInstance().setSoundOnScan(true);
                if (terminal != null && terminal.getPayload() != null) {
                    AppSettings.getInstance().setPrinterName(terminal.getPayload().getTerminalIdentifier());
                    // The merchant id value is converted with intValue() before it is stored.
                    AppSettings.getInstance().setSessionLimit(terminal.getPayload().getMerchantId().getValue().intValue());
                    if (!terminal.getPayload().isForceChangePassword())
                        AppSettings.getInstance().setSoundOnScan(true);
                }
            }
        } catch (OperationApplicationException | IOException e) {
            // If AppSettings fails after setData, the result holds both the data and this
            // exception.
            result.setException(e);
        }

        return result;
    }

    public ApiResult<Envelope<TerminalAssignmentResult>> assignTerminal(DeviceInfo device) {
        ApiResult<Envelope<TerminalAssignmentResult>> result = new ApiResult<>();

        try {
            setCall(getData().TerminalAssignment(device.buildDeviceInfoRequest()));
            Response<Envelope<TerminalAssignmentResult>> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess()) {
                Envelope<TerminalAssignmentResult> terminal = response.body();
                result.setData(terminal);
                if (terminal != null && terminal.getPayload() != null) {
                    // Settings are written only when both ids are present. Otherwise the payload
                    // is still returned in the result, but nothing is stored.
                    if (terminal.getPayload().getTerminalId() != null && terminal.getPayload().getMerchantId() != null) {
                        AppSettings.getInstance().setCurrencyPrecision(terminal.getPayload().getTerminalId().getValue().intValue());
                        AppSettings.getInstance().setSessionLimit(terminal.getPayload().getMerchantId().getValue().intValue());
                        AppSettings.getInstance().setTerminalId(terminal.getPayload().getAccountNumber());
                    }
                }
            }
        } catch (OperationApplicationException | IOException e) {
            result.setException(e);
        }

        return result;
    }
}
