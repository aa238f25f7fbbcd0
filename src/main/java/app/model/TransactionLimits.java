/*
 * Mutable per-merchant transaction limits keyed by MerchantId. Amounts are BigDecimal for exact
 * decimal comparison, the timeout is an int and the manual-settlement flag is boxed.
 */
package app.model;

import java.math.BigDecimal;

import app.api.paging.BaseResource;

public class TransactionLimits extends BaseResource<MerchantId> {

    public BigDecimal minimumPurchaseAmount;
    public BigDecimal minimumSignatureAmount;
    public BigDecimal minimumPinAmount;
    public BigDecimal minimumRefundAmount;
    public BigDecimal maximumPurchaseAmount;
    public BigDecimal maximumRefundAmount;
    /**
     * Primitive int, so it stays 0 when never set.
     */
    public int transactionTimeOut;
    public Boolean manualSettlement;
}
