/*
 * Result codes, each with an int value; forValue maps an int back to its constant by linear
 * search.
 */
package app.core.sdk.client.api.model;

public enum ErrorCode {
    NO_ERROR(0),
    /**
     * This is the only negative value; the rest run from 0 to 8.
     */
    NETWORK_DOWN_OR_SERVER_TIMEOUT(-2),
    INVALID_CREDENTIALS(1),
    PASSWORD_EXPIRED(2),
    MERCHANT_ALREADY_EXISTS(3),
    INCOMPLETE_PERSONAL_INFORMATION(4),
    INCOMPLETE_BUSINESS_INFORMATION(5),
    INCOMPLETE_BANKING_INFORMATION(6),
    CREATE_DOCUMENT_PACKET_FAILED(7),
    SETTLEMENT_BATCH_IS_EMPTY(8);

    public final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A value with no matching constant, such as -1 or 9, gives null rather than an exception.
     */
    public static ErrorCode forValue(int value) {
        for (ErrorCode item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
