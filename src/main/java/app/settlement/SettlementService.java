/*
 * Requests settlement of transactions from the settlement service, covering either a list of
 * terminals, the whole merchant, or the current terminal alone. Each call runs synchronously and
 * returns an ApiResult holding the response, the body on success, or an IOException. Unlike the
 * other request classes here, the constructor does not call checkSettings.
 */
package app.settlement;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.client.ServiceRegistry;
import app.api.service.SettlementApi;
import app.log.AppLog;
import app.model.TerminalId;
import app.request.AbstractRequest;
import app.settings.AppSettings;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

public class SettlementService extends AbstractRequest<SettlementApi> {
    public SettlementService() {
        data = ServiceRegistry.getMerchantConfigService();
    }

    public ApiResult<Envelope<Boolean>> settleTerminalTransactions(ArrayList<TerminalId> terminals) {
        ApiResult<Envelope<Boolean>> result = new ApiResult<>();

        try {
            // The list is passed as given, so an empty list is still sent.
            call = data.SettlementByTerminal(terminals);
            Response<Envelope<Boolean>> response = call.execute();
            result.setResponse(response);
            if (result.isSuccess()) {
                result.setData(response.body());
            }
        } catch (IOException e) {
            result.setException(e);
        }

        return result;
    }

    public ApiResult<Envelope<Boolean>> settleMerchantTransactions() {
        ApiResult<Envelope<Boolean>> result = new ApiResult<>();

        try {
            call = data.SettleMerchantTransactions();
            Response<Envelope<Boolean>> response = call.execute();
            result.setResponse(response);
            if (result.isSuccess()) {
                result.setData(response.body());
            }
        } catch (IOException e) {
            result.setException(e);
        }

        return result;
    }

    public ApiResult<Envelope<Boolean>> settleCurrentTerminal() {
        ArrayList<TerminalId> terminals = new ArrayList<>();
        // Starts at 0, so when the settings cannot be read the request still goes out with a
        // one-element list holding TerminalId(0).
        int precision = 0;
        try {
            // The value returned by getDisplayBrightness becomes the terminal id number.
            precision = AppSettings.getInstance().getDisplayBrightness();
        } catch (OperationApplicationException e) {
            AppLog.error(this, e.getMessage(), e);
        }
        terminals.add(new TerminalId(precision));

        return settleTerminalTransactions(terminals);
    }
}
