package app.model;

import app.api.paging.BaseResource;

/**
 * Summary: This entity indicates what the list of tips will be given on the MPOS app.
 * It also indicates whether or not the merchant offers the ability to add a tip or not.
 */
public class TipSettings extends BaseResource<MerchantId> {
    /**
     * identifies the merchant for whom the tip options have been configured.
     */
    public MerchantId merchantId;
    /**
     * Indicates whether the option to add a tip is offered on the MPOS
     */
    public Boolean tipsEnabled;
    /**
     * Identifies the default index that will be shown when the screen for adding a tip appears. This allows the client to decide the value of the first tip option that is offered to the user. A value of 1 indicates that the 1st of the max 3 possible options to be shown is the default value. A value of 2 indicates that the 2nd of the max 3 possible options to be shown is the default value. A value of 3 indicates that the 3rd of the max 3 possible options to be shown is the default value.
     */
    public Integer defaultIndex;
    /**
     * Indicates the percent that should correspond to the first tip option.
     */
    public Integer option1Percent;
    /**
     * Indicates the percent that should correspond to the second tip option.
     */
    public Integer option2Percent;
    /**
     * Indicates the percent that should correspond to the third tip option.
     */
    public Integer option3Percent;

    public TipSettings() {
        merchantId = new MerchantId(0);
    }
}
