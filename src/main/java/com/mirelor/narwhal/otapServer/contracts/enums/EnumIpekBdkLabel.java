/*
 * One BDK label constant, so values() returns a one-element array.
 */
package com.mirelor.narwhal.otapServer.contracts.enums;

public enum EnumIpekBdkLabel {
    BDK_FROM_TEST_DATA_EXAMPLES_SECTION_A4
}
