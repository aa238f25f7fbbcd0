/*
 * Flow error codes 0 to 7, each with an int value that forValue maps back to its constant.
 */
package app.core.ui;

public enum ErrorCode {
    USER(0),
    SESSION_TIMEOUT(1),
    INVALID_COUNTRY(2),
    ATTESTATION_FAILED(3),
    MERCHANT_LOCKED(4),
    TERMINAL_NOT_ACTIVATED(5),
    USER_LOCKED(6),
    ADMIN_LOCKED(7);

    public final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans all constants; an int outside 0 to 7 gives null.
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
