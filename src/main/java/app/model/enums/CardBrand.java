/*
 * Card brands by integer code, with Undefined at 0; forValue(2) returns Visa, and a code outside 0
 * to 4 returns null rather than Undefined.
 */
package app.model.enums;

public enum CardBrand {
    Undefined(0),
    MasterCard(1),
    Visa(2),
    AMEX(3),
    Interac(4);

    public final int value;

    CardBrand(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CardBrand forValue(int value) {
        for (CardBrand item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
