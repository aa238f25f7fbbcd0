package app.model;

import app.api.paging.BaseResource;

import java.util.Date;

public class ScheduledSettings extends BaseResource<MerchantId> {
    /**
     * Date of the next settlement closure
     */
    public Date nextSettlementDate;
    /**
     * Repeat rate of the settlement
     */
    public int repeatEvery;
}
