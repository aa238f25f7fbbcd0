/*
 * Serves fixed MerchantApi results in mock mode. Each method builds a result object and hands it
 * to the Retrofit BehaviorDelegate, whose returningResponse yields a Call for the same method and
 * arguments. The arguments are passed through but never change the result.
 */
package app.api.client.mock;

import butterknife.ButterKnife$1;

import app.api.Envelope;
import app.api.service.MerchantApi;
import app.model.DeviceAttestation;
import app.model.DeviceInfo2;
import app.model.ImageInfo;
import app.model.MerchantProfile;
import app.model.PasswordChangeRequest;
import app.model.PasswordUpdateResult2;
import app.model.type.ResultType;
import app.strings.codec.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;

import retrofit2.Call;
import retrofit2.http.Path;
import retrofit2.mock.BehaviorDelegate;

public class MerchantMock implements MerchantApi {

    public final BehaviorDelegate<MerchantApi> delegate;

    public MerchantMock(BehaviorDelegate<MerchantApi> delegate) {
        this.delegate = delegate;
    }

    /**
     * The profile comes from a single constant string, whatever customerId or device info is
     * given.
     */
    @Override
    public Call<Envelope<MerchantProfile>> GetMerchantProfile(
            @Path("id") int customerId, DeviceInfo2 deviceInfo2) {
        final MerchantProfile response = new MerchantProfile(StringDecryptor.decrypt(60, 96, ""));
        return this.delegate.returningResponse(response)
                .GetMerchantProfile(customerId, deviceInfo2);
    }

    @Override
    public Call<Envelope<ImageInfo>> GetMerchantImageUrl(DeviceAttestation attestation) {
        final ImageInfo response = new ImageInfo(
                ButterKnife$1.concat("", 44));
        return this.delegate.returningResponse(response)
                .GetMerchantImageUrl(attestation);
    }

    /**
     * Always reports ResultType.SUCCESS with a fixed message, whatever id or request is given, so
     * the result never signals a failed password change.
     */
    @Override
    public Call<Envelope<PasswordUpdateResult2>> UpdatePassword(int id, PasswordChangeRequest request) {
        final PasswordUpdateResult2 response = new PasswordUpdateResult2(ResultType.SUCCESS, BuildConfig$1.equals(3249, 52, ""));
        return this.delegate.returningResponse(response)
                .UpdatePassword(id, request);
    }

}
