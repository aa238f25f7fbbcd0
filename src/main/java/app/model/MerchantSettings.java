/*
 * Per-merchant settings resource with option flags, the Hvt checks and limit, a time zone number
 * and the owning merchant.
 */
package app.model;

import app.api.paging.BaseResource;

public class MerchantSettings extends BaseResource<MerchantSettingsId> {
    public boolean allowDuplicateTransactions, isCharity, isHvtCvvEnabled, isHvtEnabled, isHvtPostalCodeEnabled;
    public float hvtLimit;
    /**
     * Boxed Boolean, so unlike the primitive flags it can be null when not supplied.
     */
    public Boolean manualEntry;
    public MerchantId merchantId;
    public int timeZoneId;
    public boolean recordCustomerDetails;
}
