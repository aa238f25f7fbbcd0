/*
 * Answers login, privilege, token, merchant-check and password-reset calls from other mock
 * services' in-memory data. Users come from the WelteRelMock held by ServiceRegistry, merchant
 * passwords from the TerminalActivationMock returned as its report service, and accepted terms
 * from TermsMock. When the registry holds other implementations, lookups find nothing and logins
 * fail. Failures are built by error as 401 responses, and successes carry tokens from
 * createTokens.
 */
package app.api.client.mock;

import android.util.Base64;

import app.api.Envelope;
import app.api.client.GsonHolder;
import app.api.client.ServiceRegistry;
import app.api.service.MerchantAuthApi;
import app.api.service.TerminalActivationApi;
import app.api.service.TermsApi;
import app.api.service.WelteRelApi;
import app.model.AuthToken;
import app.model.AuthenticationRecord;
import app.model.DeviceCredentials;
import app.model.LoginCredentials;
import app.model.LoginResponse;
import app.model.LoginState;
import app.model.PasswordUpdateResult;
import app.model.TermsAcceptance;
import app.model.UserCredentials;
import app.model.ValidationResult;
import app.model.WelteRel;
import app.model.WelteRelCredentials;
import app.model.WelteRelId;
import app.model.enums.AttestationError;
import app.model.enums.LoginStatus;
import app.model.response.ServiceResponse;

import com.amulyakhare.textdrawable.BuildConfig$1;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.mock.Calls;
import retrofit2.mock.BehaviorDelegate;

public class MerchantAuthMock implements MerchantAuthApi {

    /**
     * One hour in seconds (3600), added to the current time to form each token's exp claim.
     */
    public static final long TOKEN_LIFETIME = TimeUnit.HOURS.toSeconds(1);

    public final BehaviorDelegate<MerchantAuthApi> delegate;

    public MerchantAuthMock(BehaviorDelegate<MerchantAuthApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call<Envelope<LoginState>> ElevatePrivilege(UserCredentials request) {
        final WelteRel user = findUser(request.getUserName());
        // A user whose password is null accepts any pin. A missing or deleted login and a wrong
        // pin both give the same invalid-password error.
        if (user == null || user.password != null && !user.password.equals(request.getPin())) {
            return this.delegate.returning(error(AttestationError.INVALID_LOGIN_PASSWORD))
                    .ElevatePrivilege(request);
        }
        final LoginState response = new LoginState();
        response.loginStatus = LoginStatus.SUCCESS;
        response.welteRelId = user.ID;
        response.tokens = createTokens(null, response.welteRelId);
        return this.delegate.returningResponse(response)
                .ElevatePrivilege(request);
    }

    @Override
    public Call<Envelope<LoginState>> Login(String merchantId, DeviceCredentials credentials) {
        final WelteRel user = findUser(credentials.getUserName());
        // The lock is checked before the pin, so a locked user gets USER_ACCOUNT_LOCKED even with
        // a wrong pin.
        if (user != null && Boolean.TRUE.equals(user.locked)) {
            return this.delegate.returning(error(AttestationError.USER_ACCOUNT_LOCKED))
                    .Login(merchantId, credentials);
        }
        if (user == null || user.password != null && !user.password.equals(credentials.getPin())) {
            return this.delegate.returning(error(AttestationError.INVALID_LOGIN_PASSWORD))
                    .Login(merchantId, credentials);
        }
        final TermsApi terms = ServiceRegistry.getTermsService();
        final TermsAcceptance accepted = terms instanceof TermsMock ? ((TermsMock) terms).accepted : null;
        final LoginState response = new LoginState();
        response.loginStatus = LoginStatus.SUCCESS;
        response.welteRelId = user.ID;
        // The terms version is reported only when the acceptance TermsMock holds belongs to this
        // same user; otherwise it is null.
        response.termsConditionsVersion = accepted != null && user.ID.equals(accepted.welteRelId)
                ? accepted.termsConditionsVersion : null;
        response.tokens = createTokens(merchantId, response.welteRelId);
        return this.delegate.returningResponse(response)
                .Login(merchantId, credentials);
    }

    @Override
    public Call<Envelope<LoginResponse>> RefreshToken(AuthenticationRecord request) {
        final LoginResponse response = new LoginResponse();
        response.loginStatus = LoginStatus.SUCCESS;
        // A refresh issues a new access token with null merchant and user claims. It hands back
        // the caller's own authentication token as the refresh token, so that value stays the same
        // across refreshes.
        response.tokens = createTokens(null, null);
        response.tokens.refreshToken = request.getAuthenticationToken();
        return this.delegate.returningResponse(response)
                .RefreshToken(request);
    }

    @Override
    public Call<Envelope<ValidationResult>> ValidateMerchant(LoginCredentials request) {
        final TerminalActivationApi terminals = ServiceRegistry.getReportService();
        // The password is looked up by login in the terminal mock's passwords map. A null login,
        // or a registry holding another report service, gives null, and null never validates.
        final String password = request.getLogin() == null || !(terminals instanceof TerminalActivationMock)
                ? null : ((TerminalActivationMock) terminals).passwords.get(request.getLogin());
        final boolean valid = password != null && password.equals(request.getPassword());
        final ValidationResult response = new ValidationResult(valid, false);
        return this.delegate.returningResponse(response)
                .ValidateMerchant(request);
    }

    @Override
    public Call<Envelope<PasswordUpdateResult>> resetPassword(int welteRelId, WelteRelCredentials request) {
        // Any non-empty new password counts as updated, and the result says so even when no mock
        // user has that id.
        final boolean updated = request.getWelteRelNewPassword() != null
                && !request.getWelteRelNewPassword().isEmpty();
        final WelteRelApi users = ServiceRegistry.getPaymentProcessorCredentialService();
        final WelteRel user = users instanceof WelteRelMock ? ((WelteRelMock) users).users.get(welteRelId) : null;
        if (updated && user != null) {
            // Changes the stored user in place, so the next Login or ElevatePrivilege for that
            // user checks against the new password.
            user.password = request.getWelteRelNewPassword();
        }
        final PasswordUpdateResult response = new PasswordUpdateResult(updated, false);
        return this.delegate.returningResponse(response)
                .resetPassword(welteRelId, request);
    }

    /**
     * Returns the first non-deleted user whose login matches exactly, in the map's iteration
     * order. A null login, or a user service that is not the mock, gives null.
     */
    public static WelteRel findUser(String login) {
        final WelteRelApi users = ServiceRegistry.getPaymentProcessorCredentialService();
        if (login != null && users instanceof WelteRelMock) {
            for (WelteRel user : ((WelteRelMock) users).users.values()) {
                if (login.equals(user.login) && !Boolean.TRUE.equals(user.isDeleted)) {
                    return user;
                }
            }
        }
        return null;
    }

    /**
     * Builds a finished call holding a 401 response whose JSON body is an Envelope with only its
     * middle part set, to a ServiceResponse carrying the error's value and string form. Callers
     * pass it to delegate.returning, so the mock's network behavior still applies.
     */
    public static <T> Call<T> error(AttestationError error) {
        final ServiceResponse answer = new ServiceResponse("login", error.getValue(), null, error.toString());
        final String body = GsonHolder.gson().toJson(new Envelope<>(null, answer, null));
        return Calls.response(Response.error(401, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    public static AuthToken createTokens(String merchantId, WelteRelId welteRelId) {
        // A LinkedHashMap keeps insertion order, so the JSON payload lists MerchantID, WelteRelID,
        // MposPermissionNames and exp in that order.
        final Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("MerchantID", merchantId);
        claims.put("WelteRelID", welteRelId == null ? null : String.valueOf(welteRelId.getValue()));
        claims.put("MposPermissionNames", new String[0]);
        // The claim is seconds since the epoch plus TOKEN_LIFETIME, stored as text; at 1,000,000 s
        // now, exp is "1003600".
        claims.put("exp", String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + TOKEN_LIFETIME));
        final AuthToken tokens = new AuthToken();
        // The header and the claims are each encoded, and each is followed by the value of
        // BuildConfig$1.equals(54, 23, ""); nothing is appended after the second one.
        tokens.accessToken = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + BuildConfig$1.equals(54, 23, "")
                + encode(GsonHolder.gson().toJson(claims)) + BuildConfig$1.equals(54, 23, "");
        tokens.refreshToken = UUID.randomUUID().toString();
        return tokens;
    }

    public static String encode(String json) {
        // Uses the URL-safe alphabet on one line with no trailing '=', so for example "ab" becomes
        // "YWI" rather than "YWI=".
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

}
