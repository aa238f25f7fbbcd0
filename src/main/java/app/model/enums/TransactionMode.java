/*
 * Transaction flow modes as plain constants, with no numeric codes and no lookup.
 */
package app.model.enums;

public enum TransactionMode {
    TAP_CARD,
    MANUAL_ENTRY,
    HVT_PURCHASE,
    REFUND,
    MANUAL_REFUND,
    VOID,
    VERIFIED_VOID
}
