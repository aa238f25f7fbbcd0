/*
 * Builds a TermsAcceptance for one terms version, adding a MerchantId and a WelteRelId, each
 * wrapped around a value read from the AppSettings singleton.
 */
package app.service.terms;

import android.content.OperationApplicationException;

import app.model.MerchantId;
import app.model.TermsAcceptance;
import app.model.WelteRelId;
import app.settings.AppSettings;

public class TermsRequest {

    public final String version;

    public TermsRequest(String version) {
        this.version = version;
    }

    public TermsAcceptance toRequest() throws OperationApplicationException {
        // Settings are read on each call, so two calls can yield different ids.
        final AppSettings settings = AppSettings.getInstance();
        TermsAcceptance request = new TermsAcceptance();
        request.termsConditionsVersion = version;
        request.merchantId = new MerchantId(settings.getMaxRetryCount());
        request.welteRelId = new WelteRelId(settings.getSessionTimeout());
        return request;
    }
}
