/*
 * Calls the merchant service for password changes, the merchant image URL and the merchant
 * profile, each as a blocking Retrofit call stored on the AbstractRequest base. Identifiers are
 * read from the AppSettings singleton at call time rather than passed in, so those settings must
 * be populated before these methods run. buildRequest gathers them into the DeviceAttestation that
 * getImageUrl sends. Transport and settings failures are captured in the ApiResult, and the image
 * and profile calls also log them through AppLog.
 */
package api.merchant;

import android.content.OperationApplicationException;
import android.os.Build;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.service.MerchantApi;
import app.log.AppLog;
import app.model.DeviceAttestation;
import app.model.DeviceInfo2;
import app.model.ImageInfo;
import app.model.MerchantId;
import app.model.MerchantProfile;
import app.model.PasswordChangeRequest;
import app.model.PasswordUpdateResult2;
import app.model.TerminalId;
import app.api.client.ServiceRegistry;
import app.request.AbstractRequest;
import app.settings.AppSettings;
import app.util.DeviceUtils;

import java.io.IOException;

import retrofit2.Response;

/**
 * Client for merchant account requests.
 */
public class MerchantClient extends AbstractRequest<MerchantApi>
{
    /**
     * No checkSettings call is made here and the constructor declares no checked exception;
     * settings problems surface later as OperationApplicationException inside each request method.
     */
    public MerchantClient() { super.setData(ServiceRegistry.getMerchantService()); }

    /**
     * Updates the password for this merchant's account
     * @param pwRequest the password update request
     * @return the result of the request
     */
    public ApiResult<Envelope<PasswordUpdateResult2>> updatePassword(PasswordChangeRequest pwRequest)
    {
        ApiResult<Envelope<PasswordUpdateResult2>> result = new ApiResult<>();

        try {
            // The value read from getMaxRetryCount is the one sent as the merchant identifier;
            // reading it can throw OperationApplicationException, which is caught below together
            // with IOException.
            int merchantId = AppSettings.getInstance().getMaxRetryCount();

            setCall(getData().UpdatePassword(merchantId, pwRequest));
            Response<Envelope<PasswordUpdateResult2>> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess())
                result.setData(response.body());
        }
        catch (OperationApplicationException | IOException exception) { result.setException(exception); }

        return result;
    }

    /**
     * Retrieves this merchant's image info
     * @return the result of the request
     */
    public ApiResult<Envelope<ImageInfo>> getImageUrl()
    {
        ApiResult<Envelope<ImageInfo>> result = new ApiResult<>();

        try {
            setCall(getData().GetMerchantImageUrl(buildRequest()));
            final Response<Envelope<ImageInfo>> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess()) {
                result.setData(response.body());
            }
        }
        catch (IOException| OperationApplicationException exception) {
            AppLog.logFailure(this, exception.getMessage(), exception);
            result.setException(exception);
        }

        return result;
    }

    /**
     * Retrieves this merchant's MerchantProfile, sending the device model and fingerprint details
     * @return ApiResult - merchant profile object
     */
    public ApiResult<Envelope<MerchantProfile>> getProfile()
    {
        ApiResult<Envelope<MerchantProfile>> result = new ApiResult<>();

        try {
            // Strips the manufacturer prefix from the model name, e.g. a MODEL of "Foo X1" with
            // MANUFACTURER "Foo" becomes "X1"; a MODEL without that prefix is sent unchanged.
            final String model = Build.MODEL.replace(Build.MANUFACTURER + " ", "");
            final DeviceInfo2 settings = new DeviceInfo2(model, DeviceUtils.getFingerprintRelease(), DeviceUtils.getFingerprintVersion());

            setCall(getData().GetMerchantProfile(AppSettings.getInstance().getMaxRetryCount(), settings));
            final Response<Envelope<MerchantProfile>> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess()) {
                result.setData(response.body());
            }
        }
        catch (IOException| OperationApplicationException exception) {
            AppLog.logFailure(this, exception.getMessage(), exception);
            result.setException(exception);
        }

        return result;
    }

    /**
     * Builds the request identifying this merchant and terminal from the stored settings.
     * @return a request
     */
    public final DeviceAttestation buildRequest() throws OperationApplicationException
    {
        final AppSettings prefs = AppSettings.getInstance();
        // Combines getMerchantId, a MerchantId built from getMaxRetryCount, a TerminalId built
        // from getDisplayBrightness, and the app version, all read from the same AppSettings
        // instance.
        return new DeviceAttestation(prefs.getMerchantId(),
                new MerchantId(prefs.getMaxRetryCount()),
                new TerminalId(prefs.getDisplayBrightness()),
                prefs.getAppVersion());
    }
}
