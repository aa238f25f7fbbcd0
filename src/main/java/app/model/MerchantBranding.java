/*
 * Mutable holder of a merchant's banner image, colour, three text lines, URL and footer, plus an
 * email and a nullable receipts flag.
 */
package app.model;

public class MerchantBranding {
    public MerchantId merchantId;
    public WelteRelId welteRelId;
    public String bannerImagePath;
    public Boolean receipts;
    public String bannerColor;
    public String bannerText1;
    public String bannerText2;
    public String bannerText3;
    public String bannerMerchantUrl;
    public String bannerFooterText;
    public String email;
}
