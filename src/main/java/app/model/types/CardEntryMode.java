/*
 * Cardholder verification methods by code, from N_A (0) to OBTAIN_SIGNATURE (4); forValue(2)
 * returns ONLINE_PIN, and any unlisted code returns null.
 */
package app.model.types;

public enum CardEntryMode {
    N_A(0),
    NO_CVM(1),
    ONLINE_PIN(2),
    CONFIRMATION_CODE_VERIFIED(3),
    OBTAIN_SIGNATURE(4);

    public final int value;

    CardEntryMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CardEntryMode forValue(int value) {
        for (CardEntryMode item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
