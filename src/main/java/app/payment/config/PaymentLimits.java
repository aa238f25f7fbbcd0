/*
 * Holds the minimum and maximum purchase amounts copied from a TransactionLimits object, exposed
 * as public mutable fields.
 */
package app.payment.config;

import app.model.TransactionLimits;

import java.math.BigDecimal;

public class PaymentLimits {

    public BigDecimal minPurchaseAmount;
    public BigDecimal maxPurchaseAmount;

    /**
     * The argument must be non-null. Both amounts are copied as references, so a null bound in the
     * source stays null here.
     */
    public PaymentLimits(TransactionLimits transactionLimits) {
        // Only the purchase bounds are kept; the other limits are read but not stored
        BigDecimal minPinAmount = transactionLimits.minimumPinAmount;
        BigDecimal minSignatureAmount = transactionLimits.minimumSignatureAmount;
        minPurchaseAmount = transactionLimits.minimumPurchaseAmount;
        maxPurchaseAmount = transactionLimits.maximumPurchaseAmount;
        BigDecimal minRefundAmount = transactionLimits.minimumRefundAmount;
        BigDecimal maxRefundAmount = transactionLimits.maximumRefundAmount;
        Boolean manualSettlement = transactionLimits.manualSettlement;
        Integer.valueOf(transactionLimits.transactionTimeOut);
    }
}
