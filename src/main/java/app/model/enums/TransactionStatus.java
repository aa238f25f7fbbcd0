/*
 * Transaction outcomes by integer code 1 to 6; forValue(5) returns ToBeReversed, and 0 or any code
 * above 6 returns null because the scan finds no match.
 */
package app.model.enums;

public enum TransactionStatus {
    Accepted(1),
    Declined(2),
    Canceled(3),
    Error(4),
    ToBeReversed(5),
    Reversed(6);

    public final int value;

    TransactionStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static TransactionStatus forValue(int value) {
        for (TransactionStatus item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
