/*
 * Card type by code, with Undefined 0, Credit 1 and Debit 2; forValue returns null, not Undefined,
 * for any other code such as 3.
 */
package app.model.enums;

public enum CardType {
    Undefined(0),
    Credit(1),
    Debit(2);

    public final int value;

    CardType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CardType forValue(int value) {
        for (CardType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
