/*
 * Makes blocking calls to the terminal attestation service: one fetches a nonce and one validates
 * an attestation. Each method runs its Call on the calling thread and records the response in a
 * new ApiResult. The body is kept only when the result counts as a success. An exception is logged
 * and stored on the result instead of being thrown, and the Call stays in the inherited call
 * field.
 */
package app.request.attestation;

import android.content.OperationApplicationException;

import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.service.AttestationApi;
import app.log.AppLog;
import app.model.NonceResponse;
import app.model.StatusResponse;
import app.model.TerminalRegistration2;
import app.request.AbstractRequest;
import app.api.client.ServiceRegistry;
import app.settings.AppSettings;
import app.text.StringHelper;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;

import java.io.IOException;
import java.util.Locale;

import retrofit2.Response;

public class AttestationRequest extends AbstractRequest<AttestationApi> {

    public AttestationRequest() {

        setData(ServiceRegistry.getTerminalAttestationService());
    }

    public ApiResult<Envelope<StatusResponse>> validateAttestation(TerminalRegistration2 request) {

        final ApiResult<Envelope<StatusResponse>> result = new ApiResult<>();

        try {

            call = data.ValidateTerminalAttestation(request);
            // execute() is synchronous, so the caller waits for the whole network round trip.
            final Response<Envelope<StatusResponse>> response = (Response<Envelope<StatusResponse>>) call.execute();
            result.setResponse(response);

            // A non-success response leaves only the response on the result, and data stays unset.
            if (result.isSuccess()) {
                result.setData(response.body());
            }
        } catch (IOException e) {

            AppLog.error(this, String.format(Locale.ENGLISH, TextDrawable$2.split("", 403, 67), 3) + DebouncingOnClickListener$1.endsWith(220, 83, "") + e.getMessage(), e);
            result.setException(e);
        }
        return result;
    }

    public ApiResult<Envelope<NonceResponse>> fetchAttestationNonce() {

        final ApiResult<Envelope<NonceResponse>> result = new ApiResult<>();

        try {

            final String version = AppSettings.getInstance().getAppVersion();
            final int deviceId = AppSettings.getInstance().getDisplayBrightness();

            call = data.GetTerminalAttestationNonce(version, deviceId);
            final Response<Envelope<NonceResponse>> response = (Response<Envelope<NonceResponse>>) call.execute();
            result.setResponse(response);

            if (result.isSuccess()) {
                result.setData(response.body());
            }
        } catch (IOException e) {

            AppLog.error(this, String.format(Locale.ENGLISH, StringHelper.decode("", 13, 56), 1) + BuildConfig$1.equals(-74, 73, "") + e.getMessage(), e);
            result.setException(e);

        } catch (OperationApplicationException e) {
            AppLog.error(this, String.format(Locale.ENGLISH, Utils$1.indexOf(81, ""), 1) + e.getMessage(), e);
            result.setException(e);
        }
        return result;
    }
}
