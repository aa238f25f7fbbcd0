/*
 * One error code constant, SSD_ALREADY_INSTALLED, at ordinal 0.
 */
package com.mirelor.narwhal.otapServer.contracts.enums;

public enum EnumErrorCode {
    SSD_ALREADY_INSTALLED
}
