/*
 * Names four attestation failures with the integer codes 1 to 4.
 */
package app.model;

public enum AttestationStatus {
    TERMINAL_ATTESTATION_VERIFICATION_FAILED(1),
    LAST_TERMINAL_ATTESTATION_FAILED(2),
    INVALID_TERMINAL_PARAMETERS(3),
    INVALID_ATTESTATION_TOKEN(4);

    public final int value;

    AttestationStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans values() in order; any code outside 1 to 4 returns null, so callers must check the
     * result.
     */
    public static AttestationStatus forValue(int value) {
        for (AttestationStatus item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
