/*
 * Mocks tip configuration. The getter returns fixed settings for merchant 4; the setter and delete
 * each log a message and reply with a null body without storing or clearing anything, so a later
 * get still returns the same values.
 */
package app.api.client.mock;

import app.api.Envelope;
import app.api.service.TipConfigApi;
import app.log.AppLog;
import app.model.MerchantId;
import app.model.TipSettings;
import app.strings.codec.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;

import retrofit2.Call;
import retrofit2.mock.BehaviorDelegate;

public class TipMock implements TipConfigApi {

    public BehaviorDelegate<TipConfigApi> delegate;

    public TipMock(BehaviorDelegate<TipConfigApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call<Envelope<TipSettings>> GetMerchantTipConfiguration() {
        final TipSettings tipSettings = new TipSettings();
        tipSettings.ID = new MerchantId(4);
        // The default index is 1, with three options of 5, 10 and 15 percent. tipsEnabled is
        // false, so tips start switched off in mock mode even though the options are filled in.
        tipSettings.defaultIndex = 1;
        tipSettings.option1Percent = 5;
        tipSettings.option2Percent = 10;
        tipSettings.option3Percent = 15;
        tipSettings.tipsEnabled = false;
        AppLog.log(this, BuildConfig$1.equals(68, 73, ""));
        return this.delegate.returningResponse(tipSettings)
                .GetMerchantTipConfiguration();
    }

    @Override
    public Call<Envelope<Boolean>> SetMerchantTipConfiguration(TipSettings tipSettings) {
        AppLog.log(this, StringDecryptor.decrypt(76, 5, ""));
        return this.delegate.returningResponse(null)
                .SetMerchantTipConfiguration(tipSettings);
    }

    @Override
    public Call<Envelope<Boolean>> DeleteMerchantTipConfiguration() {
        AppLog.log(this, StringDecryptor.decrypt(124, 605, ""));
        return this.delegate.returningResponse(null)
                .DeleteMerchantTipConfiguration();
    }

}
