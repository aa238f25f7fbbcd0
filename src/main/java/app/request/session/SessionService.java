/*
 * Runs the blocking session calls against the merchant auth service: login, privilege elevation,
 * merchant validation, password reset and token refresh. It also manages local session state
 * through Session and the preferences. A successful login pops any elevated session and stores the
 * user and tokens. fetchInitialData then starts several configuration requests in parallel and
 * waits on a latch for all of them, collecting any failure in initResult. Each method returns an
 * ApiResult rather than throwing, and Retrofit calls run on the calling thread.
 */
package app.request.session;

import android.content.OperationApplicationException;

import butterknife.ViewCollections$1;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.ErrorCode;
import app.api.SdkManager;
import app.api.service.MerchantAuthApi;
import app.model.AuthenticationRecord;
import app.model.DeviceCredentials;
import app.model.LoginResponse;
import app.model.LoginState;
import app.model.WelteRelCredentials;
import app.model.PasswordUpdateResult;
import app.model.UserCredentials;
import app.model.ValidationResult;
import app.model.enums.AttestationError;
import app.model.enums.LoginStatus;
import app.log.AppLog;
import app.request.AbstractRequest;
import app.request.config.ConfigurationRequest;
import app.model.mapping.ExpiryChecker;
import app.payment.config.PaymentConfigService;
import app.model.response.ServiceResponse;
import app.service.terminal.TerminalService;
import app.service.tips.TipConfigService;
import app.api.client.ServiceRegistry;
import app.settings.AppSettings;
import app.settings.ConfigStore;
import app.text.crypto.StringDecryptor;
import app.util.PreferenceStore;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.mirelor.hivesdk3.authorization.TokenRefreshService;
import com.mirelor.hivesdk3.transaction.ReversalService;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import session.Session;
import session.SessionToken;

public class SessionService extends AbstractRequest<MerchantAuthApi> {

    /**
     * Outcome of the last fetchInitialData run. It stays successful unless a request reported a
     * failure or the wait timed out, and login reads it right after that call.
     */
    public ApiResult initResult;

    public SessionService() throws OperationApplicationException {

        // Checked before the service is set, so a missing setting aborts construction with the
        // exception.
        super.checkSettings();
        setData(ServiceRegistry.getSessionService());
    }

    public ApiResult<Envelope<LoginState>> elevatePrivilege(LoginCredentials loginCredentials) {

        final ApiResult<Envelope<LoginState>> result = new ApiResult<>();

        // When a previous session is already stacked, success is reported locally and no request
        // is sent. The envelope then holds only a SUCCESS state, with no tokens.
        if (Session.hasPrevious()) {

            result.markSuccess();
            final LoginState state = new LoginState();
            state.loginStatus = LoginStatus.SUCCESS;
            result.setData(new Envelope<>(state));

        } else {

            try {

                final UserCredentials request = loginCredentials.toDeviceRequest();

                call = data.ElevatePrivilege(request);
                final Response<Envelope<LoginState>> response = (Response<Envelope<LoginState>>) call.execute();
                result.setResponse(response);

                if (result.isSuccess()) {

                    final Envelope<LoginState> envelope = response.body();
                    result.setData(envelope);

                    if (envelope != null && envelope.getPayload() != null) {
                        // Only a SUCCESS status pushes the new access token as a session. Any
                        // other status returns the payload unchanged.
                        if (LoginStatus.SUCCESS == envelope.getPayload().loginStatus) {
                            final SessionToken sessionToken = new SessionToken(envelope.getPayload().tokens.accessToken);
                            Session.push(sessionToken);
                        }
                    }
                }
            } catch (IOException e) {
                result.setException(e);
            }
        }
        return result;
    }

    public ApiResult<Envelope<ValidationResult>> validateMerchant(app.model.LoginCredentials request) {

        final ApiResult<Envelope<ValidationResult>> result = new ApiResult<>();

        try {

            call = data.ValidateMerchant(request);
            final Response<Envelope<ValidationResult>> response = (Response<Envelope<ValidationResult>>) call.execute();
            result.setResponse(response);

            if (result.isSuccess()) {
                result.setData(response.body());
            }
        } catch (IOException e) {

            // Unlike the other calls, an IOException here is logged as a warning and only its
            // message is kept, not the exception.
            AppLog.warn(this, e.getMessage(), e);
            result.setDetail(e.getMessage());
        }
        return result;
    }

    public ApiResult<Envelope<PasswordUpdateResult>> resetPassword(WelteRelCredentials credentials, int welteRelId) {

        final ApiResult<Envelope<PasswordUpdateResult>> result = new ApiResult<>();

        try {

            call = data.resetPassword(welteRelId, credentials);
            final Response<Envelope<PasswordUpdateResult>> response = (Response<Envelope<PasswordUpdateResult>>) call.execute();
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
     * Stores the user name and the id under preference keys, then starts the session with the
     * login tokens. A null access token throws before the session changes, but the preferences
     * have already been written.
     */
    public final void saveUserData(LoginCredentials loginCredentials, LoginState loginState) throws OperationApplicationException {

        final PreferenceStore prefStore = SdkManager.getPrefs();

        prefStore.putString(ViewCollections$1.substring("", 74), loginCredentials.getUserName());
        prefStore.putInt(BuildConfig$1.equals(-76, 77, ""), loginState.welteRelId.value);

        saveTokens(loginState.tokens.accessToken, loginState.tokens.refreshToken);
    }

    public final void saveTokens(String accessToken, String fallbackId) throws OperationApplicationException {

        // Checked first, so Session.start never receives a null token.
        if (accessToken == null) {
            throw new OperationApplicationException(BuildConfig$1.equals(189, 73, ""));
        }
        Session.start(accessToken);
        // At both call sites, the second argument stored as the fallback id is the refresh token.
        Session.setFallbackId(fallbackId);
    }

    public final boolean isLoginSuccessful(LoginResult result) {
        return result.loginStatus == LoginStatus.SUCCESS;
    }

    public ApiResult<Envelope<LoginResult>> login(LoginCredentials loginCredentials) {

        final ApiResult<Envelope<LoginResult>> result = new ApiResult<>();

        try {

            final PreferenceStore prefStore = SdkManager.getPrefs();
            // A missing stored id defaults to 0 and is sent as "0".
            final String merchantId = String.valueOf(prefStore.getInt(StringDecryptor.decrypt(111, 11, ""), 0));

            final DeviceCredentials request = loginCredentials.toRequest();
            final ConfigStore configStore = SdkManager.getConfig();

            // Without an attestation token, login is attempted only while the config store reports
            // an active session. Otherwise buildLoginError is returned and nothing is sent.
            if (request.getAttestationToken() == null &&
                    !configStore.isSessionActive()) {

                return buildLoginError();
            }

            call = data.Login(merchantId, request);

            final Response<Envelope<LoginState>> response = (Response<Envelope<LoginState>>) call.execute();
            result.setResponse(response);

            if (!result.isSuccess()) {
                return result;
            }

            final Envelope<LoginState> envelope = response.body();

            if (envelope == null || envelope.getPayload() == null) {
                return result;
            }

            // The LoginState payload is narrowed to the status and terms version before it is
            // handed back.
            final Envelope<LoginResult> loginEnvelope = new Envelope<>(new LoginResult(envelope.getPayload()));
            result.setData(loginEnvelope);

            if (loginEnvelope.getPayload() == null || !isLoginSuccessful(loginEnvelope.getPayload())) {
                return result;
            }

            // Any elevated session is popped before saveUserData starts the new one. The initial
            // data requests run only after the new tokens are stored.
            clearSession();
            saveUserData(loginCredentials, envelope.getPayload());
            fetchInitialData();

            // The result keeps the login data, but its detail and status are replaced by those of
            // the failed or timed-out initialisation result.
            if (initResult == null || !initResult.isSuccess()) {

                result.setDetail(initResult == null ? null : initResult.getMessage());
                result.setStatus(initResult == null ? null : initResult.getStatus());

                return result;
            }

            // Background token refresh and reversals are scheduled only when the config store has
            // no active session.
            if (!SdkManager.getConfig().isSessionActive()) {

                TokenRefreshService.scheduleAlarm();
                ReversalService.scheduleReversals();
            }
        } catch (OperationApplicationException e) {
            result.setDetail(e.getMessage());
        } catch (IOException | InterruptedException e) {
            result.setException(e);
        }
        return result;
    }

    /**
     * Pops at most one level; with no previous session, nothing changes.
     */
    public void clearSession() {

        if (Session.hasPrevious()) {
            Session.pop();
        }
    }

    /**
     * Builds a failed result without a network call. The envelope has no payload and carries a
     * ServiceResponse holding the error code and name for an invalid device identifier or
     * attestation token.
     */
    public final ApiResult<Envelope<LoginResult>> buildLoginError() {

        final ApiResult<Envelope<LoginResult>> result = new ApiResult<>();
        final ServiceResponse serviceResponse = new ServiceResponse(
                ViewCollections$1.substring("", 123),
                AttestationError.INVALID_DEVICE_IDENTIFIER_OR_ATTESTATION_TOKEN.getValue(),
                null,
                AttestationError.INVALID_DEVICE_IDENTIFIER_OR_ATTESTATION_TOKEN.toString());

        result.setData(new Envelope<>(null, serviceResponse, null));
        result.markError();
        return result;
    }

    /**
     * Needs a current session token, and a null token throws UnsupportedOperationException.
     * UUID.fromString throws IllegalArgumentException when the merchant id setting is not in UUID
     * form, and refreshToken does not catch that.
     */
    public final AuthenticationRecord buildRefreshRequest() throws OperationApplicationException, UnsupportedOperationException {

        final String sessionToken = Session.getToken();

        if (sessionToken == null) {
            throw new UnsupportedOperationException(BuildConfig$1.equals(1121, 124, ""));
        }
        final String merchantId = AppSettings.getInstance().getMerchantId();
        return new AuthenticationRecord(sessionToken, UUID.fromString(merchantId));
    }

    /**
     * Starts all the initial configuration requests without waiting between them, then blocks for
     * up to 30 seconds for their callbacks. Each callback counts the latch down whether it
     * succeeded or not. A failed callback replaces initResult, so when several fail, the last one
     * to finish is kept.
     */
    public final void fetchInitialData() throws OperationApplicationException, InterruptedException {

        initResult = new ApiResult<>();
        initResult.markSuccess();

        final boolean pinRequired = AppSettings.getInstance().isPinRequired();
        // One count for each request started below
        final int latchCount = pinRequired ? 7 : 5;
        final CountDownLatch latch = new CountDownLatch(latchCount);

        if (pinRequired) {

            AppSettings.getInstance().setAutoPrint(false);

            PaymentConfigService configService = new PaymentConfigService();
            configService.fetchMerchantCredential(result -> {

                if (!result.isSuccess()) {
                    initResult = result;
                }
                latch.countDown();
            });

            TipConfigService tipService = new TipConfigService();
            tipService.getTipConfiguration(result -> {

                if (!result.isSuccess()) {
                    initResult = result;
                }
                latch.countDown();
            });
        }

        new ConfigurationRequest().fetchMerchantConfig(result -> {

            if (!result.isSuccess()) {
                initResult = result;
            }
            latch.countDown();
        });

        new ConfigurationRequest().fetchReceiptConfig(result -> {

            if (!result.isSuccess()) {
                initResult = result;
            }
            latch.countDown();
        });

        new ExpiryChecker().checkExpiry(result -> {

            if (!result.isSuccess()) {
                initResult = result;
            }
            latch.countDown();
        });


        new PaymentConfigService().fetchPaymentConfig(result -> {

            if (!result.isSuccess()) {
                initResult = result;
            }
            latch.countDown();
        });

        new TerminalService().getTerminalNameAsync(result -> {

            if (!result.isSuccess()) {
                initResult = result;
            }
            latch.countDown();
        });

        // On timeout, initResult becomes a fresh result with SERVER_TIMEOUT status, replacing any
        // failure already recorded.
        if (!latch.await(30, TimeUnit.SECONDS)) {
            initResult = new ApiResult<>();
            initResult.setStatus(ErrorCode.SERVER_TIMEOUT);
        }
    }

    /**
     * Clears the session and cancels the scheduled token refresh. The reversal scheduling is left
     * untouched.
     */
    public void logout() {

        Session.reset();
        TokenRefreshService.cancelAlarm();
    }

    /**
     * Exchanges the current token for a new pair and, on a SUCCESS status, stores them through
     * saveTokens. A missing current token or a null new access token ends up as the result detail,
     * not as a thrown exception.
     */
    public ApiResult<Envelope<LoginResponse>> refreshToken() {

        final ApiResult<Envelope<LoginResponse>> result = new ApiResult<>();

        try {

            final AuthenticationRecord request = buildRefreshRequest();

            call = data.RefreshToken(request);

            final Response<Envelope<LoginResponse>> response = (Response<Envelope<LoginResponse>>) call.execute();
            result.setResponse(response);

            if (result.isSuccess()) {

                final Envelope<LoginResponse> envelope = response.body();
                result.setData(envelope);

                if (envelope != null && envelope.getPayload() != null && envelope.getPayload().loginStatus == LoginStatus.SUCCESS) {
                    saveTokens(envelope.getPayload().tokens.accessToken, envelope.getPayload().tokens.refreshToken);
                }
            }
        } catch (OperationApplicationException | UnsupportedOperationException e) {
            result.setDetail(e.getMessage());
        } catch (IOException e) {
            result.setException(e);
        }
        return result;
    }
}
