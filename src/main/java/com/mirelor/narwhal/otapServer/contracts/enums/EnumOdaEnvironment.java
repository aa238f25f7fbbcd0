/*
 * One environment constant, DEVELOP; valueOf throws for any other name.
 */
package com.mirelor.narwhal.otapServer.contracts.enums;

public enum EnumOdaEnvironment {
    DEVELOP
}
