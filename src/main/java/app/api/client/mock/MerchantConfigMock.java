/*
 * Keeps merchant receipt branding and settings in memory for the mock API. Setters store what they
 * receive; getters return the stored value or, when nothing is stored, a freshly built default
 * that is not kept.
 */
package app.api.client.mock;

import app.api.Envelope;
import app.api.service.MerchantConfigApi;
import app.model.MerchantBranding;
import app.model.MerchantId;
import app.model.MerchantSettings;
import app.model.MerchantSettingsId;
import app.model.WelteRelId;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;
import retrofit2.mock.BehaviorDelegate;

public class MerchantConfigMock implements MerchantConfigApi {

    public final BehaviorDelegate<MerchantConfigApi> delegate;
    public final Map<String, MerchantBranding> brandings = new ConcurrentHashMap<>();
    public MerchantSettings settings;

    public MerchantConfigMock(BehaviorDelegate<MerchantConfigApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call<Envelope<Boolean>> SetReceiptConfiguration(MerchantBranding mpos) {
        // Keys by the text of welteRelId's value, so id 12 is stored under "12" and a null id
        // under "null"; a later call for the same id replaces the earlier entry.
        brandings.put(String.valueOf(mpos.welteRelId == null ? null : mpos.welteRelId.getValue()), mpos);
        return this.delegate.returningResponse(null)
                .SetReceiptConfiguration(mpos);
    }

    @Override
    public Call<Envelope<MerchantSettings>> GetMerchantConfiguration() {
        MerchantSettings response = settings;
        if (response == null) {
            response = new MerchantSettings();
            // This default applies until UpdateMerchantConfiguration has run: settings and
            // merchant id 4, with manual entry allowed.
            response.ID = new MerchantSettingsId(4);
            response.merchantId = new MerchantId(4);
            response.manualEntry = true;
        }
        return this.delegate.returningResponse(response)
                .GetMerchantConfiguration();
    }

    @Override
    public Call<Envelope<MerchantBranding>> GetReceiptConfiguration(String id) {
        // ConcurrentHashMap rejects null keys, so a null id throws NullPointerException here.
        MerchantBranding response = brandings.get(id);
        if (response == null) {
            response = new MerchantBranding();
            response.merchantId = new MerchantId(4);
            response.receipts = false;
            // The default branding takes its welteRelId from an integer string, so "12" gives 12;
            // other text, such as "null", leaves welteRelId null.
            try {
                response.welteRelId = new WelteRelId(Integer.valueOf(id));
            } catch (NumberFormatException e) {
                response.welteRelId = null;
            }
        }
        return this.delegate.returningResponse(response)
                .GetReceiptConfiguration(id);
    }

    @Override
    public Call<Envelope<Boolean>> UpdateMerchantConfiguration(MerchantSettings request) {
        settings = request;
        return this.delegate.returningResponse(null)
                .UpdateMerchantConfiguration(request);
    }

}
