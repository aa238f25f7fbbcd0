/*
 * Sixteen constants; only their names are defined here, with no values or behaviour attached.
 */
package app.history.money;

public enum TransactionAction {
    AMOUNT,
    CART,
    TIP,
    TIP_CUSTOM,
    TAP_CARD,
    SIGNATURE,
    HVT,
    HVT_PAYMENT_METHOD,
    RECEIPT,
    TRANSACTION_PROGRESS,
    CANCEL_TRANSACTION,
    LOCK_MANUAL_ENTRY,
    MANUAL_ENTRY,
    LOCK_REFUND,
    LOCK_VOID,
    SETTLE_NOW
}
