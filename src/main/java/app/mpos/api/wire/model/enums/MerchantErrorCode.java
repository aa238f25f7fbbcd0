/*
 * Merchant error codes; MERCHANT_IS_LOCKED_OR_DELETED (1) is the only one, and forValue returns
 * null for any other code.
 */
package app.mpos.api.wire.model.enums;

public enum MerchantErrorCode {
    MERCHANT_IS_LOCKED_OR_DELETED(1);

    public final int value;

    MerchantErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MerchantErrorCode forValue(int value) {
        for (MerchantErrorCode item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
