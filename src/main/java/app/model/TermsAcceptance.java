/*
 * Records the accepted terms version together with a merchant and a WelteRel id.
 */
package app.model;

public class TermsAcceptance {
    public String termsConditionsVersion;
    public MerchantId merchantId;
    public WelteRelId welteRelId;
}
