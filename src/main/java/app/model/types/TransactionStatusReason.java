/*
 * Enum with no constants, so a field of this type can only be null.
 */
package app.model.types;

public enum TransactionStatusReason {
}
