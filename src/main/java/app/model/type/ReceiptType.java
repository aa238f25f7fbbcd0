/*
 * Receipt kinds; GLOBAL_PAYMENT is the only constant.
 */
package app.model.type;

public enum ReceiptType {
    GLOBAL_PAYMENT
}
