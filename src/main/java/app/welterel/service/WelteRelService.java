package app.welterel.service;

import android.content.OperationApplicationException;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.service.WelteRelApi;
import app.model.EmailUpdateRequest;
import app.model.WelteRel;
import app.model.WelteRelId;
import app.model.WelteRelPasswordRequest;
import app.model.PasswordChangeRequest;
import app.request.AbstractRequest;
import app.api.client.ServiceRegistry;
import app.settings.AppSettings;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

public class WelteRelService extends AbstractRequest<WelteRelApi> {
    /**
     * Init class
     */
    public WelteRelService() {
        data = ServiceRegistry.getPaymentProcessorCredentialService();
    }

    /**
     * Updates existing MPOS user
     *
     * @param user MPOS user to update
     * @return api result
     */
    public ApiResult<Envelope<Boolean>> updateUser(WelteRelDetails user) {
        ApiResult<Envelope<Boolean>> result = new ApiResult<>();
        try {
            call = data.UpdateWelteRel(user.id, user.toModel());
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

    /**
     * Gets MPOS user by {@param id}
     *
     * @param userId MPOS user's identifier
     * @return api result
     */
    public ApiResult<Envelope<WelteRel>> getUser(int userId) {
        ApiResult<Envelope<WelteRel>> result = new ApiResult<>();
        try {
            call = data.GetWelteRel(userId);
            Response<Envelope<WelteRel>> response = call.execute();
            result.setResponse(response);

            if (result.isSuccess()) {
                result.setData(response.body());
            }
        } catch (IOException e) {
            result.setException(e);
        }
        return result;
    }

    /**
     * Updates MPOS user password
     *
     * @param userId MPOS user's identifier
     * @param changePassword password model
     * @return API result
     */
    public ApiResult<Envelope<Boolean>> updatePassword(WelteRelPasswordRequest changePassword, int userId) {
        ApiResult<Envelope<Boolean>> result = new ApiResult<>();
        try {
            call = data.UpdateWelteRelPassword(userId, changePassword);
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

    /**
     * Updates MPOS user email
     *
     * @param request Email update request
     * @return API result
     */
    public ApiResult<Envelope<Boolean>> updateEmail(EmailUpdateRequest request) {
        ApiResult<Envelope<Boolean>> result = new ApiResult<>();
        try {
            call = data.UpdateEmail(request);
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

    /**
     * Resets another MPOS user's password
     *
     * @param passwordChangeRequest MPOS user to update with the new password
     * @param userId MPOS identifier
     * @return API result
     */
    public ApiResult<Envelope<Boolean>> resetPassword(PasswordChangeRequest passwordChangeRequest, int userId) {
        ApiResult<Envelope<Boolean>> result = new ApiResult<>();
        try {
            call = data.ResetWelteRelPassword(userId, passwordChangeRequest);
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

    /**
     * Creates a new MPOS user
     *
     * @param user MPOS user to create
     * @return api result
     */
    public ApiResult<Envelope<WelteRelId>> createUser(WelteRelDetails user) {
        ApiResult<Envelope<WelteRelId>> result = new ApiResult<>();
        try {
            call = data.CreateWelteRel(user.toModel());
            Response<Envelope<WelteRelId>> response = call.execute();
            result.setResponse(response);

            if (result.isSuccess()) {
                result.setData(response.body());
            }
        } catch (IOException e) {
            result.setException(e);
        }
        return result;
    }

    /**
     * Removes MPOS user by {@param id}
     *
     * @param userId MPOS user's identifier
     * @return API result
     */
    public ApiResult<Envelope<Boolean>> deleteUser(int userId) {
        ApiResult<Envelope<Boolean>> result = new ApiResult<>();
        try {
            call = data.DeleteWelteRel(userId);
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

    //region GetUsers

    /**
     * Creates Api Result for getting MPOS users related with merchant
     *
     * @return API result
     */
    public ApiResult<Envelope<ArrayList<WelteRel>>> getUsersForMerchant() {
        ApiResult<Envelope<ArrayList<WelteRel>>> result = new ApiResult<>();
        try {
            int displayBrightness = AppSettings.getInstance().getDisplayBrightness();
            String appVersion = AppSettings.getInstance().getAppVersion();
            call = data.GetMposUsersForMerchant(displayBrightness, appVersion);
            Response<Envelope<ArrayList<WelteRel>>> response = call.execute();
            result.setResponse(response);

            if (result.isSuccess()) {
                result.setData(response.body());
            }
        } catch (OperationApplicationException | IOException e) {
            result.setException(e);
        }
        return result;
    }
    //endregion
}
