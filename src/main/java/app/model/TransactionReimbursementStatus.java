/*
 * Enum with no constants, so a field of this type can only hold null.
 */
package app.model;

public enum TransactionReimbursementStatus {
}
