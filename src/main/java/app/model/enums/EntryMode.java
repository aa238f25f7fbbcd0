/*
 * Entry modes by integer code; ContactLess (1) is the only one, so forValue(1) returns it and
 * every other code returns null.
 */
package app.model.enums;

public enum EntryMode {
    ContactLess(1);

    public final int value;

    EntryMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static EntryMode forValue(int value) {
        for (EntryMode item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
