/*
 * Enum without constants, so a field of this type can only hold null.
 */
package app.model.enums;

public enum SettlementBatchState {
}
