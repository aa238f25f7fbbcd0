/*
 * Data-only merchant resource with contact details, account and store identifiers, currency,
 * category and payment-processor links, an amount cap and a deletion flag; callers read and write
 * its public fields directly.
 */
package app.model;

import app.api.paging.BaseResource;

import java.math.BigDecimal;

public class Merchant extends BaseResource<MerchantId> {

    public BigDecimal MaximumAmount;
    public String ContactEmail;
    public String StoreId;
    public PaymentProcessorId PaymentProcessorId;
    public String Password;
    public MerchantPaymentProcessorCredentialId MerchantPaymentProcessorCredentialId;
    public MerchantCategoryCodeId MerchantCategoryCodeId;
    public String ContactName;
    public String AccountNumber;
    public String Name;
    /**
     * Currency is held twice, as a CurrencyId link and as the CurrencyCode string, and nothing
     * here keeps the two in agreement.
     */
    public CurrencyId CurrencyDefinitionId;
    public String CurrencyCode;
    public Boolean IsDeleted;
}
