/*
 * Password reset outcomes keyed by integer code; forValue scans the constants for a matching code
 * and returns null for any other code, such as 2.
 */
package app.model;

public enum PasswordResetResult {
    NO_ERROR(0),
    UNKNOWN_ERROR(1);

    public final int value;

    PasswordResetResult(int value) {
        this.value = value;
    }

    public static PasswordResetResult forValue(int value) {
        for (PasswordResetResult item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
