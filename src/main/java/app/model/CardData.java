/*
 * Mutable holder for one card's name, PAN, expiry date, integer brand code, track 2 data and
 * service code.
 */
package app.model;

import java.util.Date;

public class CardData {
    public String Name;
    public String PanNumber;
    public Date ExpiryDate;
    /**
     * CardBrand enumeration
     */
    public int CardBrand;
    public String Track2Data;
    public String ServiceCode;
}
