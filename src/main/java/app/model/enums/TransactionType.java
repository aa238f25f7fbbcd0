/*
 * Transaction kinds by integer code, from Purchase 1 to DependentRefund 4; forValue does a linear
 * scan and returns null for any code with no match.
 */
package app.model.enums;

public enum TransactionType {
    Purchase(1),
    Refund(2),
    Void(3),
    DependentRefund(4);

    public final int value;

    TransactionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static TransactionType forValue(int value) {
        for (TransactionType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
