/*
 * Card processing modes as plain constants, from CONTACTLESS_EMV to THREE_D_SECURE.
 */
package app.model.types;

public enum CvmProcessingMode {
    CONTACTLESS_EMV,
    CONTACTLESS_MAG_STRIPE,
    MANUAL_ENTRY,
    HVT_CVV,
    THREE_D_SECURE
}
