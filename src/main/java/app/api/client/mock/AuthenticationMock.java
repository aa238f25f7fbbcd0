/*
 * Stands in for ThreeDsApi in mock mode but gives no canned data: each of its three methods throws
 * a RuntimeException as soon as it is called, so no Call is ever returned.
 */
package app.api.client.mock;

import butterknife.internal.Utils$1;

import app.api.Envelope;
import app.api.service.ThreeDsApi;
import app.model.AuthenticateResponse;
import app.model.ConfirmPurchaseRequest;
import app.model.EnrollmentCheckResponse;
import app.model.ThreeDsAuthRequest;
import app.model.TransactionRequest;
import app.strings.StringHelper;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import retrofit2.Call;
import retrofit2.mock.BehaviorDelegate;

public class AuthenticationMock implements ThreeDsApi {

    /**
     * The delegate argument is not stored, so nothing here can produce a mocked Call.
     */
    public AuthenticationMock(BehaviorDelegate<ThreeDsApi> delegate) {
    }

    @Override
    public Call<Envelope<Object>> ConfirmPurchase(ConfirmPurchaseRequest enrollmentCheckRequest) {
        throw new RuntimeException(
                Utils$1.indexOf(5, ""));
    }

    @Override
    public Call<Envelope<EnrollmentCheckResponse>> CheckEnrollment(TransactionRequest checkEnrollmentRequest) {
        throw new RuntimeException(
                ColorGenerator$1.lastIndexOf("", 120, 14));
    }

    @Override
    public Call<Envelope<AuthenticateResponse>> Authenticate(ThreeDsAuthRequest threeDsAuthRequest) {
        throw new RuntimeException(
                StringHelper.decrypt("", 76, 113));
    }

}
