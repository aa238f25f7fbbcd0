/*
 * Four country constants, with OTHER declared last at ordinal 3.
 */
package com.mirelor.narwhal.otapServer.contracts.enums;

public enum EnumCountry {
    CANADA,
    AUSTRALIA,
    POLAND,
    OTHER
}
