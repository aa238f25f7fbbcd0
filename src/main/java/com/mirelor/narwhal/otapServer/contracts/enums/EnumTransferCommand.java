/*
 * Two transfer commands, NEXT_JOB and CLOSE_CONNECTION, at ordinals 0 and 1.
 */
package com.mirelor.narwhal.otapServer.contracts.enums;

public enum EnumTransferCommand {
    NEXT_JOB,
    CLOSE_CONNECTION
}
