/*
 * Body for the SSD create and delete calls, giving the country, CPLC data, device identifier,
 * model number and app signature.
 */
package com.mirelor.narwhal.otapServer.contracts;

import com.mirelor.narwhal.otapServer.contracts.enums.EnumCountry;

public final class SsdRequest {
    public EnumCountry Country;

    public String CplcData;
    public String DeviceIdentifier;
    public String ModelNumber;
    public String AppSignature;
}
