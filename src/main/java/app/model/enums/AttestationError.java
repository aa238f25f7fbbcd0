/*
 * Attestation and login failure codes from 1 to 9. forValue scans the constants for a matching
 * code, so forValue(4) gives TERMINAL_NOT_ACTIVATED, while 0, 10 or any other unlisted code gives
 * null, which callers must check.
 */
package app.model.enums;

public enum AttestationError {
    INVALID_LOGIN_PASSWORD(1),
    USER_ACCOUNT_LOCKED(2),
    MERCHANT_ACCOUNT_LOCKED(3),
    TERMINAL_NOT_ACTIVATED(4),
    INVALID_DEVICE_IDENTIFIER_OR_ATTESTATION_TOKEN(5),
    ATTESTATION_CLAIMED(6),
    ATTESTATION_EXPIRED(7),
    ATTESTATION_NOT_SUCCESSFUL(8),
    INVALID_COUNTRY_DETECTED(9);

    public final int value;

    AttestationError(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static AttestationError forValue(int value) {
        for (AttestationError item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
