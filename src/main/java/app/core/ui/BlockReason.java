/*
 * Names four lock and attestation states as plain constants that carry no values.
 */
package app.core.ui;

public enum BlockReason {
    ADMIN_LOCKED,
    ATTESTATION_FAILED,
    MERCHANT_LOCKED,
    USER_LOCKED
}
