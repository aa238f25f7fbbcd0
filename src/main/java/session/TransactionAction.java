/*
 * Gives each action a fixed int code. forValue scans values() for a matching code, so forValue(3)
 * returns VOID and an unlisted code such as 0 returns null.
 */
package session;

public enum TransactionAction {
    SALE(1),
    REFUND(2),
    VOID(3),
    MANUAL_SETTLEMENT(4),
    EDIT_MERCHANT_SETTINGS(5),
    CREATE_USER_REPORT(6),
    EDIT_USER(7);

    public final int value;

    TransactionAction(int value) {
        this.value = value;
    }

    public static TransactionAction forValue(int value) {
        for (TransactionAction item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
