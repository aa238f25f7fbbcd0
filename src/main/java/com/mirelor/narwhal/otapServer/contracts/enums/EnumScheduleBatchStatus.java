/*
 * Three batch statuses: IN_PROGRESS, COMPLETED and ERROR, in ordinal order.
 */
package com.mirelor.narwhal.otapServer.contracts.enums;

public enum EnumScheduleBatchStatus {
    IN_PROGRESS,
    COMPLETED,
    ERROR
}
