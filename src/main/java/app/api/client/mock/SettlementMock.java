/*
 * Mocks the settlement configuration API. The getter returns a schedule for merchant 1002 that
 * repeats every 24; the setter only logs and returns a null body, keeping nothing it was given, so
 * a later get is unchanged.
 */
package app.api.client.mock;

import butterknife.internal.Utils$1;

import app.api.Envelope;
import app.api.service.SettlementConfigApi;
import app.log.AppLog;
import app.model.MerchantId;
import app.model.ScheduledSettings;

import com.amulyakhare.textdrawable.TextDrawable$2;

import java.util.Date;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.mock.BehaviorDelegate;

public class SettlementMock implements SettlementConfigApi {


    public BehaviorDelegate<SettlementConfigApi> delegate;

    public SettlementMock(BehaviorDelegate<SettlementConfigApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call<Envelope<ScheduledSettings>> GetMerchantSettlementConfiguration() {
        final ScheduledSettings scheduledSettings = new ScheduledSettings();
        // The next settlement date is taken at call time, so each call returns a later date than
        // the one before.
        scheduledSettings.ID = new MerchantId(1002);
        scheduledSettings.nextSettlementDate = new Date();
        scheduledSettings.repeatEvery = 24;
        AppLog.log(this, TextDrawable$2.split("", 141, 118));
        return this.delegate.returningResponse(scheduledSettings)
                .GetMerchantSettlementConfiguration();
    }

    @Override
    public Call<Envelope<Boolean>> SetMerchantSettlementConfiguration(@Body ScheduledSettings scheduledSettings) {
        AppLog.log(this, Utils$1.indexOf(1197, ""));
        // returningResponse(null) gives a Call whose body is null rather than a Boolean, so
        // callers must cope with a null result.
        return this.delegate.returningResponse(null)
                .SetMerchantSettlementConfiguration(scheduledSettings);
    }

}
